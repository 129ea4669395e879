package shelves;

import app.adapter.Callback;

/** The click callback of the shelf rows MultiTypeItemAdapter (kind 2) makes. */
public interface ShelfItemCallback extends Callback {
}

package bib;

import app.adapter.Callback;

/** The click callback of the search-result rows MultiTypeItemAdapter (kind 1) makes. */
public interface BibItemCallback extends Callback {
}

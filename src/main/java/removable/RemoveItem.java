package removable;

import java.util.Objects;

/** A row that can be removed from its list; the label names it and is what the row shows. */
public final class RemoveItem {
    public final String label;

    public RemoveItem(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RemoveItem && Objects.equals(label, ((RemoveItem) other).label);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(label);
    }
}

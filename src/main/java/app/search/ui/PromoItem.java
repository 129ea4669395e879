/*
 * Search event wrapping a PromosModel, with equality and hash taken from that model alone.
 */
package app.search.ui;

import app.library.support.SearchEvent;

import com.selsanex.core.datamodels.requestmodel.PromosModel;

import java.util.Objects;

public final class PromoItem extends SearchEvent {
    public final PromosModel promos;

    public PromoItem(PromosModel promosModel) {
        super();
        this.promos = promosModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromoItem)) {
            return false;
        }
        return Objects.equals(this.promos, ((PromoItem) obj).promos);
    }

    @Override
    public final int hashCode() {
        // promos must be non-null here, whereas equals tolerates null through Objects.equals.
        return this.promos.hashCode();
    }

    @Override
    public final String toString() {
        return "PromosObject(promos=" + this.promos + ")";
    }
}

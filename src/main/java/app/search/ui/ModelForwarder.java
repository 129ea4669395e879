/*
 * Callback that re-sends each incoming search event to a SearchEventRouter as a fresh object. With
 * $r8$classId 0 it expects a BibItem and copies its data, format and isAction flag. With any other
 * value it expects a PromoItem and rewraps its promos. A value of the wrong type makes the cast
 * throw ClassCastException.
 */
package app.search.ui;

import app.common.Callback;
import app.search.SearchEventRouter;

import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.core.datamodels.requestmodel.PromosModel;

public final class ModelForwarder implements Callback {
    public final int $r8$classId;
    public final SearchEventRouter target;

    public ModelForwarder(SearchEventRouter searchEventRouter, int i) {
        this.$r8$classId = i;
        this.target = searchEventRouter;
    }

    @Override
    public final void accept(Object obj) {
        SearchEventRouter searchEventRouter = this.target;
        switch (this.$r8$classId) {
            case 0:
                BibItem bibItem = (BibItem) obj;
                SearchBibData searchBibData = bibItem.searchBibData;
                // The copy equals the input by BibItem.equals, since all three fields carry over.
                searchEventRouter.accept(new BibItem(searchBibData, bibItem.bibAvailabilityFormat, bibItem.isAction));
                break;
            default:
                PromoItem promoItem = (PromoItem) obj;
                PromosModel promosModel = promoItem.promos;
                searchEventRouter.accept(new PromoItem(promosModel));
                break;
        }
    }
}

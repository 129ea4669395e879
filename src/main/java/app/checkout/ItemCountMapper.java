/*
 * Maps values for the checkout scanner screen, with the tag choosing the step. Tags 0 and 1 take a
 * map, look up the entry for preferenceStorage's current key and return a copy of that list or its
 * size, giving an empty list or 0 when the key has no entry. Tag 2 and the default take that count
 * and pick a title or a text: a count above 0 uses the items strings, while 0 or less uses the
 * no-items strings.
 */
package app.checkout;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;


import kotlin.Pair;

import java.util.List;
import java.util.Map;

import app.strings2.CheckoutStringKey;

import app.library.support.StringFormatter;

public final class ItemCountMapper implements Function1 {
    public final int tag;
    public final CheckoutScannerViewModel viewModel;

    public ItemCountMapper(CheckoutScannerViewModel viewModel, int tag) {
        this.tag = tag;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object it) {
        switch (tag) {
            case 0: {
                List recentItems = (List) ((Map) it).get(viewModel.preferenceStorage.getCurrentKey());
                return ((recentItems != null) ? CollectionsKt.toList((Iterable) recentItems) : EmptyList.INSTANCE);
            }
            case 1: {
                List recentItems = (List) ((Map) it).get(viewModel.preferenceStorage.getCurrentKey());
                return ((recentItems != null) ? recentItems.size() : 0);
            }
            case 2: {
                int itemCount = (Integer) it;
                CheckoutScannerViewModel scannerViewModel = this.viewModel;
                return ((itemCount > 0) ? (String) scannerViewModel.itemsTitle.getValue() : (String) scannerViewModel.noItemsTitle.getValue());
            }
            default: {
                int itemCount = (Integer) it;
                CheckoutScannerViewModel scannerViewModel = this.viewModel;
                // For a count of 3, the CHECKOUT_ITEM_MANY string is formatted with count set to
                // "(3)", parentheses included.
                String str = itemCount > 0 ? StringFormatter.format(scannerViewModel, CheckoutStringKey.CHECKOUT_ITEM_MANY.getKey(), MapsKt.hashMapOf(new Pair[]{new Pair("count", "(" + itemCount + ")")})) : (String) scannerViewModel.noItemsText.getValue();
                return str;
            }
        }
    }
}

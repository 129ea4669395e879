/*
 * Supplies one piece of localized checkout error text on demand. The index fixed at construction
 * selects which string key is resolved through the view model, and the last key also gets a
 * library name filled in.
 */
package app.checkout.error;

import app.strings2.CheckoutStringKey;

import app.library.support.StringFormatter;

import kotlin.Pair;


public final class CheckoutErrorMessageLambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    /**
     * Despite its name, this field holds the view model that resolves the strings.
     */
    public final CheckoutErrorViewModel fragment;

    public CheckoutErrorMessageLambda(CheckoutErrorViewModel checkoutErrorViewModel, int i) {
        this.index = i;
        this.fragment = checkoutErrorViewModel;
    }

    /**
     * Nothing is cached here, so every call asks the view model again.
     */
    @Override
    public final Object invoke() {
        String text;
        switch (this.index) {
            case 0:
                String key = CheckoutStringKey.CHECKOUT_VIEW_ERROR_TEXT.getKey();
                CheckoutErrorViewModel viewModel = this.fragment;
                text = viewModel.getStringForKey(key);
                break;
            case 1:
                text = this.fragment.getStringForKey(CheckoutStringKey.CHECKOUT_SECURITY_ERROR_TITLE.getKey());
                break;
            case 2:
                String key2 = CheckoutStringKey.CHECKOUT_SECURITY_ERROR_DESCRIPTION.getKey();
                CheckoutErrorViewModel viewModel2 = this.fragment;
                text = viewModel2.getStringForKey(key2);
                break;
            case 3:
                text = this.fragment.getStringForKey(CheckoutStringKey.CHECKOUT_ERROR_TITLE.getKey());
                break;
            case 4:
                String key3 = CheckoutStringKey.CHECKOUT_ERROR_DETAIL_TITLE.getKey();
                CheckoutErrorViewModel viewModel3 = this.fragment;
                text = viewModel3.getStringForKey(key3);
                break;
            // Indexes 0 to 4 map to fixed keys. Any other index, including a negative one, lands
            // here and fills the libraryName placeholder with the view model's full library name.
            default:
                String key4 = CheckoutStringKey.CHECKOUT_ERROR_MESSAGE.getKey();
                CheckoutErrorViewModel viewModel4 = this.fragment;
                Pair[] pairs = new Pair[] {new Pair("libraryName", viewModel4.getLibraryFullName())};
                text = StringFormatter.formatStringResource(viewModel4, key4, kotlin.collections.MapsKt.hashMapOf(pairs));
                break;
        }
        return text;
    }
}

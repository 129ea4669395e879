package app.checkout2;

import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutFragment;

/**
 * step picks the source returned; any value above 2 returns the fragment itself.
 */
public final class CheckoutViewModelProvider extends F9.l_2 implements E9.a_2 {

    public final int step;

    public final RFIDCheckoutFragment fragment;

    public CheckoutViewModelProvider(RFIDCheckoutFragment fragment, int i) {
        super(0);
        step = i;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        switch (step) {
            case 0:
                // Steps 0 to 2 need the fragment attached, since requireActivity throws otherwise.
                return fragment.requireActivity().j();
            case 1:
                return fragment.requireActivity().i();
            case 2:
                return fragment.requireActivity().h();
            default:
                return fragment;
        }
    }
}

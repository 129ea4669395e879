/*
 * Drives the RFID checkout screen from a CheckoutViewModel. setViewModel marks the binding fully
 * dirty and asks for a rebind. executeBindings then observes the view model's checkout state and
 * instruction LiveData, and maps the current state to the visible step buttons and the instruction
 * text. Changes to either LiveData come in through onFieldChange. That sets only the state bit, so
 * later passes redraw visibility and the instruction without setting the fixed texts again. The
 * dirty flags are read and written only inside synchronized(this).
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.selsanex.R;

import app.checkout2.CheckoutEvent;
import app.checkout2.CheckoutViewModel;
import app.checkout2.ClearScanEvent;
import app.checkout2.ConfirmCheckoutEvent;
import app.checkout2.ReadModeEvent;
import app.checkout2.ResetCheckoutEvent;
import app.checkout2.RetryCheckoutEvent;
import app.checkout2.ShowHelpEvent;
import app.strings2.CheckoutStringKey;

/**
 * Binding of fragment_rfid_checkout, the RFID checkout: its toolbar (title, rescan item), the
 * step's instruction (slot 1) and the buttons of each step, shown by the view model's checkout
 * state (slot 0): find the tag (start, retry), check the item out, deactivate its security, then
 * another item, finish or view the items.
 */
public final class FragmentRfidCheckoutBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView instructionText;
    public final MaterialButton findTagButton;
    public final MaterialButton checkoutItemButton;
    public final MaterialButton deactivateSecurityButton;
    public final MaterialButton checkoutAnotherItemButton;
    public final MaterialButton checkoutFinishButton;
    public final MaterialButton viewCheckedOutItemsButton;
    /**
     * Null until setViewModel is called. While it is null, executeBindings returns early and the
     * views stay as the layout inflated them.
     */
    private CheckoutViewModel viewModel;
    /** Bit 1: the state changed; bit 2: a full rebind. */
    private long dirtyFlags = 2L;

    public FragmentRfidCheckoutBinding(View view) {
        // Two observable slots: 0 for the checkout state LiveData and 1 for the instruction
        // LiveData, matching the ids passed to updateLiveDataRegistration below.
        super(null, view, 2);
        toolbar = view.findViewById(R.id.toolbar);
        instructionText = view.findViewById(R.id.instruction_text);
        findTagButton = view.findViewById(R.id.find_tag_button);
        checkoutItemButton = view.findViewById(R.id.checkout_item_button);
        deactivateSecurityButton = view.findViewById(R.id.deactivate_security_button);
        checkoutAnotherItemButton = view.findViewById(R.id.checkout_another_item_button);
        checkoutFinishButton = view.findViewById(R.id.checkout_finish_button);
        viewCheckedOutItemsButton = view.findViewById(R.id.view_checked_out_items_button);
        setRootTag(view);
    }

    public static FragmentRfidCheckoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_rfid_checkout, root, attachToRoot);
    }

    public CheckoutViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
        // Resets the flags to the full bit and schedules a rebind, so a newly set view model gets
        // its title and labels applied.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in either observed LiveData sets bit 1. Returning true tells the base class to
        // schedule a rebind, and any other slot id is ignored.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CheckoutViewModel vm = viewModel;
        // The flags were already cleared, so a pass without a view model drops them.
        // setViewModel's invalidateAll sets bit 2 again later.
        if (vm == null) {
            return;
        }
        LiveData<CheckoutEvent> stateLiveData = vm.getCheckoutState();
        // The observers are registered on every pass, so they follow whatever LiveData instance
        // the view model returns now.
        updateLiveDataRegistration(0, stateLiveData);
        // This can be null before the state is first set. Null matches no step, so all step
        // buttons are hidden and the instruction comes from the instruction LiveData.
        CheckoutEvent state = stateLiveData.getValue();
        LiveData<String> instruction = vm.getScanInstructionText();
        updateLiveDataRegistration(1, instruction);
        // The labels are set only on a full rebind. For example, flags 1 from a state change skip
        // this block, while flags 3 (invalidate plus a change) run it.
        if ((flags & 2L) != 0L) {
            toolbar.setTitle(vm.getTitleMessage());
            findTagButton.setText(vm.getStringForKey(CheckoutStringKey.CHECKOUT_BEGIN_TITLE.getKey()));
            checkoutItemButton.setText(vm.getStringForKey(CheckoutStringKey.CHECKOUT_ITEM.getKey()));
            deactivateSecurityButton.setText(vm.getStringForKey(CheckoutStringKey.CHECKOUT_DEACTIVATE_SECURITY.getKey()));
            checkoutAnotherItemButton.setText(vm.getStringForKey(CheckoutStringKey.CHECKOUT_ANOTHER_ITEM.getKey()));
            checkoutFinishButton.setText(vm.getStringForKey(CheckoutStringKey.CHECKOUT_FINISH_TITLE.getKey()));
            viewCheckedOutItemsButton.setText(vm.getStringForKey(CheckoutStringKey.CHECKOUT_VIEW_ITEMS.getKey()));
        }
        // The state picks the step. ClearScan or Retry shows the find tag button, ConfirmCheckout
        // shows check out item, ResetCheckout shows deactivate security, and ShowHelp shows the
        // three finishing buttons. For example, ResetCheckoutEvent leaves only
        // deactivateSecurityButton visible.
        boolean findTag = state == ClearScanEvent.INSTANCE || state == RetryCheckoutEvent.INSTANCE;
        boolean done = state == ShowHelpEvent.INSTANCE;
        // ReadMode and ResetCheckout show the fixed scan help text. Every other state, including
        // null, shows the instruction LiveData's current value, which may itself be null.
        instructionText.setText(state == ReadModeEvent.INSTANCE || state == ResetCheckoutEvent.INSTANCE
                ? vm.getStringForKey(CheckoutStringKey.CHECKOUT_SCAN_HELP_TEXT.getKey())
                : instruction.getValue());
        findTagButton.setVisibility(findTag ? View.VISIBLE : View.GONE);
        checkoutItemButton.setVisibility(state == ConfirmCheckoutEvent.INSTANCE ? View.VISIBLE : View.GONE);
        deactivateSecurityButton.setVisibility(state == ResetCheckoutEvent.INSTANCE ? View.VISIBLE : View.GONE);
        checkoutAnotherItemButton.setVisibility(done ? View.VISIBLE : View.GONE);
        checkoutFinishButton.setVisibility(done ? View.VISIBLE : View.GONE);
        viewCheckedOutItemsButton.setVisibility(done ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending while any bit is set: 2 right after construction or
            // invalidateAll, 1 after an observed change.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // invalidations close together lead to one pass.
        requestRebind();
    }
}

/*
 * Fragment result listener for the unregister-account screen, where the tag fixes which boolean
 * flag it reads from the result bundle. Tags 0 and 1 react to accountSettingSwitched and
 * isCardSwitched in the same way: they refresh the cards view model and launch LoadCardInfo on it.
 * Any other tag reacts to isDismissed by calling the fragment's O(). A false flag does nothing,
 * and every branch returns Unit.INSTANCE.
 */
package app.cynelix;

import android.os.Bundle;

import androidx.lifecycle.T_2;

import kotlin.jvm.functions.Function2;

import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import app.util.BundleHelper;

public final class UnregisterResultListener implements Function2 {
    public final int tag;
    public final UnregisterAccountFragment fragment;

    public UnregisterResultListener(UnregisterAccountFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object requestKey, final Object result) {
        int tag = this.tag;
        String key = (String) requestKey;
        Bundle bundle = (Bundle) result;
        switch (tag) {
            case 0:
                // BundleHelper receives the request key and bundle, their names and the flag name;
                // the key itself plays no part in choosing the branch.
                if (BundleHelper.getBundleBoolean(
                        key, "<unused var>", bundle, "bundle", "accountSettingSwitched")) {
                    LibraryCardsViewModel vm = this.fragment.getUnregisterAccountViewModel();
                    // refresh() runs before LoadCardInfo is launched, in the same order for tag 0
                    // and tag 1.
                    vm.refresh();
                    CoroutineLauncher.launch(
                            T_2.h(vm),
                            null,
                            null,
                            new LoadCardInfo(
                                    vm, null),
                            3);
                }
                return Unit.INSTANCE;
            case 1:
                if (BundleHelper.getBundleBoolean(
                        key, "<unused var>", bundle, "bundle", "isCardSwitched")) {
                    LibraryCardsViewModel vm = this.fragment.getUnregisterAccountViewModel();
                    vm.refresh();
                    CoroutineLauncher.launch(
                            T_2.h(vm),
                            null,
                            null,
                            new LoadCardInfo(
                                    vm, null),
                            3);
                }
                return Unit.INSTANCE;
            default:
                if (BundleHelper.getBundleBoolean(
                        key, "<unused var>", bundle, "bundle", "isDismissed")) {
                    this.fragment.O();
                }
                return Unit.INSTANCE;
        }
    }
}

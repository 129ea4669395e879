/*
 * Reacts to tab selection for five kinds of target, fixed by the constructor: 0 an
 * OnboardingFragment, 1 a WebContentFragment, 2 a LibraryCardFragment, 3 a ViewPager, and any
 * other value a ViewPager2. For kinds 0 and 2, selecting a tab swaps its view's background
 * drawable and tints it with the branding's primary color; unselecting swaps in another drawable
 * with a fixed color tint. Kind 1 pushes a sort order into the web-content view model, and the
 * pager kinds move to the tab's position.
 */
package app.presentation;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.library.support.ViewUtils;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.core.datamodels.webcontent.SortingOrder;
import com.selsanex.ui.activities.onboarding.OnboardingFragment;
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;
import com.selsanex.ui.fragments.webcontent.WebContentFragment;

import kotlin.jvm.internal.Intrinsics;

import compat.FontLoader;

import tabs.TabEntry;
import tabs.TabItemView;
import tabs.TabSelectionListener;

import webcontent.NotificationController;

public final class TabSelectionHandler implements TabSelectionListener {
    public final int kind;
    /**
     * Its runtime type must match kind, because each branch casts it and a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public TabSelectionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void handleTabClear(TabEntry tab) {
    }

    private final void handleTabHold(TabEntry tab) {
    }

    private final void handleTabReset(TabEntry tab) {
    }

    @Override
    public final void onTabSelected(TabEntry tab) {
        Object target = this.target;
        String brandColor;
        TabItemView view;
        switch (this.kind) {
            case 0: {
                OnboardingFragment fragment = (OnboardingFragment) target;
                // selected background, tinted with the library's brand color
                if (tab != null && (view = tab.view) != null) {
                    // The drawable is loaded from the resources returned by u(), with no theme.
                    Resources resources = fragment.u();
                    ThreadLocal threadLocal = FontLoader.threadLocal;
                    view.setBackground(resources.getDrawable(2131231120, null));
                }

                if (tab != null) {
                    view = tab.view;
                    if (view != null) {
                        Branding brandingInfo = (Branding) ((OnboardingViewModel) fragment.onboardingViewModel$delegate.getValue()).copyrightLabel.getValue();
                        if (brandingInfo != null) {
                            brandColor = brandingInfo.getPrimaryBrandColor();
                        } else {
                            brandColor = null;
                        }

                        ViewUtils.setBackgroundTint(view, brandColor);
                    }
                }

                return;
            }
            case 1: {
                NotificationController controller = ((WebContentFragment) target).getViewModel();
                SortingOrder order;
                // A null tab counts as not position 0: position 0 gives RECENT, while position 1
                // or a null tab gives FEATURED.
                if (tab != null && tab.position == 0) {
                    order = SortingOrder.RECENT;
                } else {
                    order = SortingOrder.FEATURED;
                }

                Intrinsics.checkNotNullParameter(order, "sortingOrder");
                // The new order is handed to the view model's sortingOrder through j.
                controller.sortingOrder.j(order);
                return;
            }
            case 2: {
                LibraryCardFragment fragment = (LibraryCardFragment) target;
                // The tab is stored before the null check, so a null tab also clears the
                // fragment's tabHolder.
                fragment.tabHolder = tab;
                if (tab != null) {
                    view = tab.view;
                    if (view != null) {
                        // Unlike kind 0, the resources come from X() here, and the branding below
                        // is read from the card view model.
                        Resources resources = fragment.X().getResources();
                        ThreadLocal threadLocal = FontLoader.threadLocal;
                        view.setBackground(resources.getDrawable(2131231120, null));
                    }
                }

                if (tab != null) {
                    view = tab.view;
                    if (view != null) {
                        Branding brandingInfo = (Branding) fragment.getCardViewModel().branding.getValue();
                        if (brandingInfo != null) {
                            brandColor = brandingInfo.getPrimaryBrandColor();
                        } else {
                            brandColor = null;
                        }

                        ViewUtils.setBackgroundTint(view, brandColor);
                    }
                }

                return;
            }
            case 3: {
                // The pager kinds read tab.position with no null check, so they expect a non-null
                // tab.
                int position = tab.position;
                ((ViewPager) target).setCurrentItem(position);
                return;
            }
            default: {
                int position = tab.position;
                ((ViewPager2) target).c(position, true);
                return;
            }
        }
    }

    @Override
    public final void onTabUnselected(TabEntry tab) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                OnboardingFragment fragment = (OnboardingFragment) target;
                if (tab != null) {
                    TabItemView view = tab.view;
                    if (view != null) {
                        Resources resources = fragment.u();
                        ThreadLocal threadLocal = FontLoader.threadLocal;
                        // Restores a different drawable from the one the selected state uses,
                        // again loaded from u() with no theme.
                        view.setBackground(resources.getDrawable(2131230879, null));
                    }
                }

                if (tab != null) {
                    TabItemView view = tab.view;
                    if (view != null) {
                        // The unselected tint is a fixed color from X(), not the branding color,
                        // so it does not depend on view-model state.
                        ColorStateList list = ColorStateList.valueOf(fragment.X().getColor(2131099706));
                        view.setBackgroundTintList(list);
                    }
                }

                return;
            }
            // Kind 1 does nothing on unselect; the next selection sets the order.
            case 1:
                return;
            case 2: {
                LibraryCardFragment fragment = (LibraryCardFragment) target;
                if (tab != null) {
                    TabItemView view = tab.view;
                    if (view != null) {
                        Resources resources = fragment.X().getResources();
                        ThreadLocal threadLocal = FontLoader.threadLocal;
                        view.setBackground(resources.getDrawable(2131230879, null));
                    }
                }

                if (tab != null) {
                    TabItemView view = tab.view;
                    if (view != null) {
                        ColorStateList list = ColorStateList.valueOf(fragment.X().getColor(2131099706));
                        view.setBackgroundTintList(list);
                        return;
                    }

                    return;
                }

                return;
            }
            // The pager kinds need no unselect work, because the newly selected tab moves the
            // pager.
            default:
                return;
        }
    }
}

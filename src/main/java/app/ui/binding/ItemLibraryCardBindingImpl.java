/*
 * Binds a HomeViewModel, held in viewModel, to a header row. It drives the button descriptions and
 * visibility, an icon whose drawable and description follow LiveData, a subtitle, and a container
 * hidden while loading. Four LiveData are observed through local slots 0 to 3 (iconDescription,
 * viewState, subtitleText, iconToggled), and onFieldChange turns a change in slot n into bit 1 <<
 * n of dirtyFlags. Bits 32 and 64 lie in every mask, so either refreshes all views.
 * executeBindings snapshots and clears the bits, reads only the values whose masks match, then
 * writes only the matching views.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.home.HomeViewModel;
import app.library.DisplayItem;
import app.library.DisplayLoading;
import app.strings2.HomeStringKey;
import app.library.support.ViewUtils;
import app.ui.webview.ViewUtilsKt;

public final class ItemLibraryCardBindingImpl extends ItemSettingsBindingBase {
    public static final SparseIntArray viewIndexMap;
    /**
     * Bit 1 means iconDescription changed, 2 viewState, 4 subtitleText, 8 iconToggled. 64 is a
     * full rebind, and 32 counts as a whole-model change in every mask.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131362811, 8);
        sparseIntArray.put(2131362809, 9);
        viewIndexMap = sparseIntArray;
    }

    public ItemLibraryCardBindingImpl(DataBindingComponent bindingComponent, View view, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageView imageView, TextView textView, ConstraintLayout constraintLayout, TextView textView2, ImageButton imageButton4, View view2) {
        super(bindingComponent, view, imageButton, imageButton2, imageButton3, imageView, textView, constraintLayout, textView2, imageButton4, view2);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. Only
        // whole-object changes (field id 0) set a bit; any other slot or field id returns false,
        // so no rebind is requested.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        LiveData liveData = (LiveData) obj;
                        if (i2 != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                        }
                        return true;
                    }
                } else {
                    LiveData liveData = (LiveData) obj;
                    if (i2 != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
            } else {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else {
            LiveData liveData = (LiveData) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z = false;
        boolean z3;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        String str9;
        Object obj;
        Drawable drawable;
        synchronized (this) {
            j = this.dirtyFlags;
            // Reading and zeroing under one lock lets changes made during binding set new bits for
            // the next pass.
            this.dirtyFlags = 0;
        }
        HomeViewModel homeViewModel = this.viewModel;
        // j2 is nonzero only when bit 32 or 64 is set. The string keys and the model values that
        // are not observed are read only then.
        long j2 = 96 & j;
        if (j2 != 0) {
            str = HomeStringKey.SETTINGS.getKey();
            str2 = HomeStringKey.LIBRARY_CARD.getKey();
        } else {
            str2 = null;
            str = null;
        }
        // 111 is the union of all the masks below. Example: if only iconToggled fires, j is 8, so
        // j2, 8 & 97, 8 & 98 and 8 & 100 are all 0 while 8 & 104 is 8; only the drawable is chosen
        // and set.
        if ((111 & j) != 0) {
            if ((97 & j) != 0) {
                LiveData liveData;
                if (homeViewModel != null) {
                    liveData = homeViewModel.iconDescription;
                } else {
                    liveData = null;
                }
                // Registering on each matching pass moves the slot-0 observer to the current
                // model's LiveData, or removes it when the model is null.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    str5 = (String) liveData.getValue();
                } else {
                    str5 = null;
                }
            } else {
                str5 = null;
            }
            if (j2 != 0) {
                Boolean bool;
                Boolean bool2;
                if (homeViewModel != null) {
                    // These values are read but not observed, so their later changes reach the
                    // views only through bit 32 or 64.
                    str3 = homeViewModel.getLabel(str);
                    bool = (Boolean) homeViewModel.showPrimaryButton.getValue();
                    bool2 = (Boolean) homeViewModel.showSubtitle.getValue();
                    str4 = (String) homeViewModel.primaryButtonLabel.getValue();
                    str6 = (String) homeViewModel.titleLabel.getValue();
                    str7 = homeViewModel.getLabel(str2);
                } else {
                    str3 = null;
                    str4 = null;
                    str6 = null;
                    bool = null;
                    bool2 = null;
                    str7 = null;
                }
                // safeUnbox maps null to false, so a missing model or value hides the primary
                // button and the subtitle.
                z3 = safeUnbox(bool);
                z = safeUnbox(bool2);
            } else {
                z3 = false;
                z = false;
                str3 = null;
                str4 = null;
                str6 = null;
                str7 = null;
            }
            if ((98 & j) != 0) {
                LiveData liveData2;
                if (homeViewModel != null) {
                    liveData2 = homeViewModel.viewState;
                } else {
                    liveData2 = null;
                }
                // The viewState value is kept untyped here and cast to DisplayItem only when the
                // container is updated.
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    obj = liveData2.getValue();
                } else {
                    obj = null;
                }
            } else {
                obj = null;
            }
            if ((100 & j) != 0) {
                LiveData liveData3;
                if (homeViewModel != null) {
                    liveData3 = homeViewModel.subtitleText;
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    str9 = (String) liveData3.getValue();
                } else {
                    str9 = null;
                }
            } else {
                str9 = null;
            }
            long j3 = j & 104;
            if (j3 != 0) {
                LiveData liveData4;
                if (homeViewModel != null) {
                    liveData4 = homeViewModel.iconToggled;
                } else {
                    liveData4 = null;
                }
                updateLiveDataRegistration(3, liveData4);
                boolean safeUnbox = safeUnbox(liveData4 != null ? (Boolean) liveData4.getValue() : null);
                if (j3 != 0) {
                    j |= safeUnbox ? 256 : 128;
                }
                // A null or false toggle unboxes to false and selects the second drawable id. The
                // drawable is loaded through the icon's own context so theme attributes resolve.
                drawable = AppCompatResources.getDrawable(this.iconView.getContext(), safeUnbox ? 2131230892 : 2131230893);
            } else {
                drawable = null;
            }
        } else {
            z3 = false;
            str3 = null;
            drawable = null;
            str9 = null;
            str6 = null;
            str4 = null;
            str7 = null;
            str5 = null;
            obj = null;
        }
        if ((j & 96) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                // closeButton and secondaryButton both take titleLabel as their description.
                // settingsButton and libraryButton use labels looked up by key, and the SDK check
                // exists because content descriptions need API level 4.
                this.primaryButton.setContentDescription(str4);
                this.libraryButton.setContentDescription(str7);
                this.closeButton.setContentDescription(str6);
                this.secondaryButton.setContentDescription(str6);
                this.settingsButton.setContentDescription(str3);
            }
            ViewUtils.setVisibleOrGone(this.primaryButton, z3);
            ViewUtils.setVisibleOrGone(this.subtitleView, z);
        }
        // The icon description follows the observed iconDescription, so bit 1 alone updates it
        // without a full rebind.
        if ((j & 97) != 0 && ViewDataBinding.SDK_INT >= 4) {
            this.iconView.setContentDescription(str5);
        }
        if ((j & 104) != 0) {
            this.iconView.setImageDrawable(drawable);
        }
        // obj must be a non-null DisplayItem whenever this block runs: checkNotNullParameter
        // throws on null, and the cast throws on any other type.
        if ((98 & j) != 0) {
            View view = this.container;
            DisplayItem displayItem = (DisplayItem) obj;
            Intrinsics.checkNotNullParameter(view, "viewGroup");
            Intrinsics.checkNotNullParameter(displayItem, "viewState");
            // Hidden while the view state is loading.
            view.setVisibility(ViewUtilsKt.visibilityOf(!(displayItem instanceof DisplayLoading)));
        }
        if ((j & 100) != 0) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.subtitleView.setContentDescription(str9);
            }
            // The subtitle's text and description follow subtitleText through slot 2, while its
            // visibility follows showSubtitle and changes only on bit 32 or 64.
            TextViewBindingAdapter.setText(this.subtitleView, str9);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 lies in every mask tested, so assigning it alone forces a complete refresh on
            // the next pass.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }
}

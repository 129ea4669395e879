/*
 * Binds a button bar's views to a SearchViewModel. The constructor maps the layout's views once,
 * onFieldChange turns changes in two observed LiveData fields into dirty bits, and executeBindings
 * reads the view model and writes only the parts those bits name. Field 0 is the tertiary button
 * description (bit 1) and field 1 is the primary button description (bit 2). Bit 8 comes from
 * invalidateAll and refreshes every part. dirtyFlags is read and written only under the instance
 * lock.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.ui.viewhelpers.RelativeLayoutButton;
import com.google.android.material.button.MaterialButton;

import app.search.SearchViewModel;
import kotlin.text.StringsKt;

public final class BrandedButtonsBinding extends ButtonBarBinding {
    public BrandedButtonsBinding(View root) {
        // mapBindings fills 9 slots: tagged views are found by their tags, and the one id in
        // viewIds goes to index 8. The private constructor then reads the views by those indices.
        this(root, mapBindings(null, root, 9, null, viewIds));
    }

    private BrandedButtonsBinding(View root, Object[] bindings) {
        // Indices 2, 4, 1, 5 and 7 become the primary, secondary, advanced search, tertiary and
        // account buttons, in the base constructor's parameter order.
        super(null, root, (RelativeLayoutButton) bindings[2], (MaterialButton) bindings[4], (MaterialButton) bindings[1], (RelativeLayoutButton) bindings[5], (MaterialButton) bindings[7]);
        View divider = (View) bindings[8];
        // The binding tags on the mapped views are cleared now that each view has a field.
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        advancedSearchButton.setTag(null);
        tertiaryButton.setTag(null);
        accountButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        primaryButtonText = (TextView) bindings[3];
        primaryButtonText.setTag(null);
        tertiaryButtonText = (TextView) bindings[6];
        tertiaryButtonText.setTag(null);
        // setRootTag ties the root view to this binding. requestRebind schedules the first
        // executeBindings, which refreshes everything because dirtyFlags starts at -1 with all
        // bits set.
        setRootTag(root);
        requestRebind();
    }

    public final TextView primaryButtonText;
    public final TextView tertiaryButtonText;

    @Override
    public final boolean onFieldChange(int field, Object observed, int index) {
        // Field ids are the slots passed to updateLiveDataRegistration in executeBindings. Only
        // index 0 is handled, and returning true asks the base class to rebind. Any other field or
        // index leaves the flags alone and returns false.
        switch (field) {
            case 0:
                LiveData term = (LiveData) observed;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                break;

            case 1:
                LiveData button = (LiveData) observed;
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one locked step. A change reported while this method
        // runs therefore sets a new bit and gets its own rebind rather than being lost.
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        SearchViewModel binding = viewModel;
        String primaryDescription = null;
        String tertiaryDescription;
        String tertiaryText;
        String iconDescription;
        String brandingColor;
        String primaryText;
        // 15 covers bits 1, 2, 4 and 8. Each mask below adds bits 4 and 8 to one field's bit: 13
        // is for the tertiary description, 14 for the primary description, and 12 for the values
        // read without observation.
        if ((dirty & 15L) != 0) {
            if ((dirty & 13L) != 0) {
                LiveData state;
                if (binding != null) {
                    state = binding.tertiaryButtonDescription;
                } else {
                    state = null;
                }
                // Registering slot 0 (or unregistering it, with null) makes later changes of this
                // LiveData reach onFieldChange as field 0.
                updateLiveDataRegistration(0, state);
                if (state != null) {
                    tertiaryDescription = (String) state.getValue();
                } else {
                    tertiaryDescription = null;
                }
            } else {
                tertiaryDescription = null;
            }

            // The branding, both texts and the icon description are read with getValue only and
            // are not registered, so a change to them alone sets no bit; they refresh when bit 4
            // or 8 is set. A null view model leaves them all null.
            if ((dirty & 12L) != 0) {
                Branding branding;
                if (binding != null) {
                    branding = (Branding) binding.branding.getValue();
                    tertiaryText = binding.getTertiaryButtonText();
                    primaryText = binding.getPrimaryButtonText();
                    iconDescription = (String) binding.iconButtonDescription.getValue();
                } else {
                    iconDescription = null;
                    branding = null;
                    tertiaryText = null;
                    primaryText = null;
                }
                if (branding != null) {
                    brandingColor = branding.getPrimaryBrandColor();
                } else {
                    brandingColor = null;
                }
            } else {
                iconDescription = null;
                brandingColor = null;
                tertiaryText = null;
                primaryText = null;
            }

            if ((dirty & 14L) != 0) {
                LiveData stateObserverName;
                if (binding != null) {
                    stateObserverName = binding.primaryButtonDescription;
                } else {
                    stateObserverName = null;
                }
                updateLiveDataRegistration(1, stateObserverName);
                if (stateObserverName != null) {
                    primaryDescription = (String) stateObserverName.getValue();
                }
            }
        } else {
            primaryText = null;
            iconDescription = null;
            brandingColor = null;
            tertiaryDescription = null;
            tertiaryText = null;
        }

        if ((dirty & 14L) != 0 && SDK_INT >= 4) {
            primaryButton.setContentDescription(primaryDescription);
        }

        if ((dirty & 12L) != 0) {
            if (SDK_INT >= 4) {
                secondaryButton.setContentDescription(iconDescription);
                advancedSearchButton.setContentDescription(iconDescription);
                accountButton.setContentDescription(iconDescription);
            }

            // Icons take the library's brand color when one is set, else the default color
            MaterialButton firstButton = secondaryButton;
            Context ctx1 = firstButton.getContext();
            // A blank brand color such as "  " counts as unset. A non-blank value goes through
            // Color.parseColor, which accepts forms like #RRGGBB and throws
            // IllegalArgumentException on text it cannot parse. Only the secondary and account
            // buttons are tinted; the advanced search button keeps its own tint.
            firstButton.setIconTint(ColorStateList.valueOf(brandingColor != null && !StringsKt.isBlank(brandingColor)
                    ? Color.parseColor(brandingColor) : ctx1.getColor(2131099698)));

            MaterialButton secondBtn = accountButton;
            Context ctx2 = secondBtn.getContext();
            secondBtn.setIconTint(ColorStateList.valueOf(brandingColor != null && !StringsKt.isBlank(brandingColor)
                    ? Color.parseColor(brandingColor) : ctx2.getColor(2131099698)));

            // Both texts are set inside the mask-12 branch, so they refresh only with bit 4 or 8.
            TextViewBindingAdapter.setText(primaryButtonText, primaryText);
            TextViewBindingAdapter.setText(tertiaryButtonText, tertiaryText);
        }

        if ((dirty & 13L) != 0 && SDK_INT >= 4) {
            tertiaryButton.setContentDescription(tertiaryDescription);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This is true while any bit is set, including the -1 start value before the first
            // binding.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 alone is enough, because every mask tested in executeBindings (15, 13, 12, 14)
            // includes it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Maps a view id to the binding index that mapBindings fills. The one entry puts the view the
     * constructor keeps as the divider at index 8.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131362099, 8);
    }

    public long dirtyFlags = -1L;
}

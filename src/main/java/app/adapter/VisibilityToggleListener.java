/*
 * Reacts to a home-customization row's visibility checkbox. Every change rewrites the row's and
 * the checkbox's content description with a shown or hidden message naming the section. Only
 * changes made while the button is pressed are written back, into the model and into the matching
 * entry of the HomeViewModel's section list.
 */
package app.adapter;

import app.strings2.ProfileStrings;

import android.widget.CompoundButton;


import com.selsanex.core.datamodels.HomeCustomizationDataModel;

import app.ui.binding.HomeCustomizationItemBinding;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.library.support.StringFormatter;


import kotlin.Pair;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeCustomizationItemBinding $binding;
    public final HomeCustomizationDataModel $model;
    public final SectionViewHolder $holder;
    public final String $sectionName;

    /**
     * The section name is used only to fill the name placeholder of the description text.
     */
    public VisibilityToggleListener(SectionViewHolder sectionViewHolder, String str, HomeCustomizationItemBinding homeCustomizationItemBinding, HomeCustomizationDataModel homeCustomizationDataModel) {
        this.$holder = sectionViewHolder;
        this.$sectionName = str;
        this.$binding = homeCustomizationItemBinding;
        this.$model = homeCustomizationDataModel;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SectionViewHolder sectionViewHolder = this.$holder;
        String str = this.$sectionName;
        boolean pressed = false;
        HomeCustomizationItemBinding homeCustomizationItemBinding = this.$binding;
        if (isChecked) {
            // StringFormatter gets the HomeViewModel as its string source, the SHOWN_SECTION key
            // and a map binding name to the section name; the root and the checkbox both receive
            // the same text.
            String format = StringFormatter.format(sectionViewHolder.strings, ProfileStrings.SHOWN_SECTION.getKey(), kotlin.collections.MapsKt.hashMapOf(new Pair("name", str)));
            homeCustomizationItemBinding.getRoot().setContentDescription(format);
            homeCustomizationItemBinding.visibleCheck.setContentDescription(format);
        } else {
            String format2 = StringFormatter.format(sectionViewHolder.strings, ProfileStrings.HIDDEN_SECTION.getKey(), kotlin.collections.MapsKt.hashMapOf(new Pair("name", str)));
            homeCustomizationItemBinding.getRoot().setContentDescription(format2);
            homeCustomizationItemBinding.visibleCheck.setContentDescription(format2);
        }
        // isPressed is false for changes made in code while the button is not being touched, so
        // such changes update only the descriptions and leave the model alone.
        if (compoundButton.isPressed()) {
            pressed = true;
        }
        if (pressed) {
            // The model is updated first and its visibility is then copied onto the list entry; if
            // that entry is the same object, the copy changes nothing.
            HomeCustomizationDataModel homeCustomizationDataModel = this.$model;
            homeCustomizationDataModel.setVisible(isChecked);
            HomeViewModel viewModel = sectionViewHolder.strings;
            // An empty list skips the lookup. A non-empty list with no entry whose header matches
            // with == throws NoSuchElementException out of the listener, and only the first
            // matching entry is updated.
            if (!viewModel.sections.isEmpty()) {
                Iterator it = ((Iterable) viewModel.sections).iterator();
                HomeCustomizationDataModel homeCustomizationDataModel2;
                while (true) {
                    if (!it.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    homeCustomizationDataModel2 = (HomeCustomizationDataModel) it.next();
                    if (homeCustomizationDataModel2.getHeader() == homeCustomizationDataModel.getHeader()) {
                        break;
                    }
                }
                homeCustomizationDataModel2.setVisible(homeCustomizationDataModel.isVisible());
            }
        }
    }
}

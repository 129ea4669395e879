/*
 * Handles taps on a home-customization row's up and down buttons by moving that row's section one
 * place in the section list held by the holder's HomeViewModel. The tapped section is found by
 * matching headers and swapped with its neighbour. Its new position becomes the selected index.
 * The view model is then refreshed and given a freshly sorted copy of the list to publish.
 * caseIndex picks the direction: 0 moves up, and any other value moves down.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;


import com.selsanex.core.datamodels.HomeCustomizationDataModel;

import java.util.Collections;
import java.util.Iterator;

import kotlin.Unit;

public final class MoveSectionListener implements Function1 {
    public final int caseIndex;
    /**
     * The section whose row was tapped; only its header is read, to find its current position in
     * the list.
     */
    public final HomeCustomizationDataModel $model;
    /**
     * Gives access to the HomeViewModel through its strings field, which both directions mutate.
     */
    public final SectionViewHolder $holder;

    public MoveSectionListener(SectionViewHolder sectionViewHolder, HomeCustomizationDataModel homeCustomizationDataModel, int i) {
        this.caseIndex = i;
        this.$holder = sectionViewHolder;
        this.$model = homeCustomizationDataModel;
    }

    /**
     * Receives the clicked View, which is only null-checked; all the work goes through the
     * holder's view model.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i;
        switch (this.caseIndex) {
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                SectionViewHolder sectionViewHolder = this.$holder;
                HomeCustomizationDataModel homeCustomizationDataModel = this.$model;
                HomeViewModel viewModel = sectionViewHolder.strings;
                // An empty list is left untouched, and the click still returns Unit.
                if (!viewModel.sections.isEmpty()) {
                    // Linear search for the first section whose header matches with ==, so a later
                    // entry with the same header is never reached. If none matches, i stays -1 and
                    // the swap below throws IndexOutOfBoundsException.
                    Iterator it = viewModel.sections.iterator();
                    int i2 = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (((HomeCustomizationDataModel) it.next()).getHeader() == homeCustomizationDataModel.getHeader()) {
                            i = i2;
                            break;
                        }
                        i2++;
                    }
                    // The up button (case 0) moves the section one place up; the binding enables it
                    // on every row but the first.
                    int i3 = i - 1;
                    // Example: with sections [A, B, C] and C tapped, i = 2 and i3 = 1, so the list
                    // becomes [A, C, B] and selectedIndex is 1.
                    Collections.swap(viewModel.sections, i, i3);
                    viewModel.selectedIndex = i3;
                    // The list is mutated in place first, so refreshSections and the sorted copy
                    // published next both see the new order; items receives a new list from
                    // sortedWith, not the mutated list itself.
                    viewModel.refreshSections();
                    viewModel.items.setValue(kotlin.collections.CollectionsKt.sortedWith((Iterable) viewModel.sections, new SortComparator(1)));
                }
                return Unit.INSTANCE;
            default:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                SectionViewHolder sectionViewHolder2 = this.$holder;
                HomeCustomizationDataModel homeCustomizationDataModel2 = this.$model;
                HomeViewModel viewModel2 = sectionViewHolder2.strings;
                if (!viewModel2.sections.isEmpty()) {
                    Iterator it2 = viewModel2.sections.iterator();
                    int i4 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (((HomeCustomizationDataModel) it2.next()).getHeader() == homeCustomizationDataModel2.getHeader()) {
                            i = i4;
                            break;
                        }
                        i4++;
                    }
                    // The down button moves it one place down; the binding enables it on every row
                    // but the last.
                    int i5 = i + 1;
                    // Example: with sections [A, B, C] and A tapped, i = 0 and i5 = 1, so the list
                    // becomes [B, A, C]. On the last row i5 would equal the list size and the swap
                    // would throw.
                    Collections.swap(viewModel2.sections, i, i5);
                    viewModel2.selectedIndex = i5;
                    viewModel2.refreshSections();
                    viewModel2.items.setValue(kotlin.collections.CollectionsKt.sortedWith((Iterable) viewModel2.sections, new SortComparator(1)));
                }
                return Unit.INSTANCE;
        }
    }
}

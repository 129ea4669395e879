/*
 * Row holder for one consortium member. It keeps the inflated binding, whose root becomes the item
 * view, along with the click callback, the view model used for localized strings, and the
 * subdomain that ItemListAdapter compares with each member to mark the selected one.
 */
package app.library.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConsortiumMemberItemBinding;

import app.adapter.Callback;

import app.onboarding.OnboardingViewModel;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ConsortiumMemberItemBinding binding;
    public final Callback actions;
    public final OnboardingViewModel stringsDataSource;
    public final String subdomain;

    public ItemViewHolder(ConsortiumMemberItemBinding consortiumMemberItemBinding, Callback callback, OnboardingViewModel onboardingViewModel, String subdomain) {
        super(consortiumMemberItemBinding.getRoot());
        // Only the strings source is checked. The callback and subdomain may be null, and a null
        // subdomain matches only members whose own subdomain is null.
        Intrinsics.checkNotNullParameter(onboardingViewModel, "stringsDataSource");
        this.binding = consortiumMemberItemBinding;
        this.actions = callback;
        this.stringsDataSource = onboardingViewModel;
        this.subdomain = subdomain;
    }
}

/*
 * Adapts three kinds of rows for RecyclerView: expandable section headers, plain section headers
 * and search categories. The constructor used fixes kind and the item class handed to the base
 * delegate, and every method then switches on kind and casts items and holders to that kind's
 * types. createViewHolder inflates the layout that getLayoutId reports and wraps it in the
 * matching holder. bindViewHolder pushes the item into the holder's binding, along with selectedId
 * for header rows. areItemsTheSame and areContentsTheSame supply the identity and content checks.
 */
package app.sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.core.datamodels.SearchCategory;

import app.actions.ClickAction;
import app.categories.CategoryHolder;
import app.feedback.MultiClickListener;
import app.ui.binding.ItemTitleBindingImpl;
import app.ui.binding.CountTextBinding;
import app.ui.binding.CountBadgeBinding;

import app.ui.webview.ViewUtilsKt;

import n6.S_2;

import app.library.support.HtmlUtils;

public final class SectionItemDelegate extends app.adapter.AdapterDelegate {
    // 0: expandable section headers, 1: section headers, otherwise search categories.
    public final int kind;
    /**
     * Used as the label or title of every header row this delegate binds, and handed to each
     * CategoryHolder for category rows.
     */
    public final String selectedId;

    /**
     * Kind 0: rows are ExpandableSectionHeader, and the callback reaches each
     * ExpandableHeaderHolder.
     */
    public SectionItemDelegate(String selectedId, app.adapter.Callback callback) {
        super(ExpandableSectionHeader.class, callback);
        this.kind = 0;
        this.selectedId = selectedId;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // Headers compare on all fields through equals. Categories count as unchanged when only
        // their titles match, so two categories that differ only in colour give true here.
        switch (this.kind) {
            case 0:
                return ((ExpandableSectionHeader) obj).equals((ExpandableSectionHeader) obj2);
            case 1:
                return ((SectionHeader) obj).equals((SectionHeader) obj2);
            default:
                SearchCategory searchCategory = (SearchCategory) obj;
                SearchCategory searchCategory2 = (SearchCategory) obj2;
                return kotlin.jvm.internal.Intrinsics.areEqual(searchCategory.getTitle(), searchCategory2.getTitle());
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        // Headers are the same item when their ids match. Categories need full SearchCategory
        // equality, which is a stricter test than the content check above.
        switch (this.kind) {
            case 0:
                ExpandableSectionHeader expandableSectionHeader = (ExpandableSectionHeader) obj;
                ExpandableSectionHeader expandableSectionHeader2 = (ExpandableSectionHeader) obj2;
                return kotlin.jvm.internal.Intrinsics.areEqual(expandableSectionHeader.id, expandableSectionHeader2.id);
            case 1:
                SectionHeader sectionHeader = (SectionHeader) obj;
                SectionHeader sectionHeader2 = (SectionHeader) obj2;
                return kotlin.jvm.internal.Intrinsics.areEqual(sectionHeader.id, sectionHeader2.id);
            default:
                return ((SearchCategory) obj).equals((SearchCategory) obj2);
        }
    }

    @Override
    public final void bindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder) {
        switch (this.kind) {
            case 0:
                ExpandableSectionHeader expandableSectionHeader = (ExpandableSectionHeader) obj;
                ExpandableHeaderHolder expandableHeaderHolder = (ExpandableHeaderHolder) viewHolder;
                String selectedId = this.selectedId;
                CountBadgeBinding countBadgeBinding = expandableHeaderHolder.binding;
                // Each value is written to the binding, its own dirty bit is set while holding the
                // binding's lock, and then e(...) and C() are called with that value's number. The
                // row ends with a single l() after all of its values are set.
                countBadgeBinding.count = expandableSectionHeader;
                synchronized (countBadgeBinding) {
                    countBadgeBinding.dirtyFlags |= 2;
                }
                countBadgeBinding.e(82);
                countBadgeBinding.C();
                View rootView = countBadgeBinding.I;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                ViewUtilsKt.setOnClickHandler(rootView, new ClickAction(25, expandableHeaderHolder, expandableSectionHeader));
                countBadgeBinding.label = selectedId;
                synchronized (countBadgeBinding) {
                    countBadgeBinding.dirtyFlags |= 1;
                }
                countBadgeBinding.e(72);
                countBadgeBinding.C();
                countBadgeBinding.l();
                break;
            case 1:
                SectionHeader sectionHeader = (SectionHeader) obj;
                SectionHeaderHolder sectionHeaderHolder = (SectionHeaderHolder) viewHolder;
                String selectedId2 = this.selectedId;
                CountTextBinding countTextBinding = sectionHeaderHolder.binding;
                countTextBinding.countInfo = sectionHeader;
                synchronized (countTextBinding) {
                    countTextBinding.dirtyFlags |= 4;
                }
                countTextBinding.e(82);
                countTextBinding.C();
                countTextBinding.title = selectedId2;
                synchronized (countTextBinding) {
                    countTextBinding.dirtyFlags |= 1;
                }
                countTextBinding.e(72);
                countTextBinding.C();
                // Example: title "Sizes" with totalCount 4 passes the list ["Sizes", "4"] to
                // toContentDescription. A totalCount of 0 or less takes the S_2.d(title) branch
                // instead, which receives no count.
                int totalCount = sectionHeader.totalCount;
                String title = sectionHeader.title;
                countTextBinding.contentDescription = HtmlUtils.toContentDescription(totalCount > 0 ? kotlin.collections.CollectionsKt.listOf(new String[]{title, String.valueOf(totalCount)}) : S_2.d(title));
                synchronized (countTextBinding) {
                    countTextBinding.dirtyFlags |= 2;
                }
                countTextBinding.e(39);
                countTextBinding.C();
                countTextBinding.l();
                break;
            default:
                SearchCategory searchCategory = (SearchCategory) obj;
                CategoryHolder categoryHolder = (CategoryHolder) viewHolder;
                ItemTitleBindingImpl itemTitleBindingImpl = categoryHolder.binding;
                // A null category colour falls back to the holder's defaultColor, and a null text
                // colour falls back to "#FFFFFF".
                String color = searchCategory.getColor();
                if (color == null) {
                    color = categoryHolder.defaultColor;
                }
                itemTitleBindingImpl.labelText = color;
                synchronized (itemTitleBindingImpl) {
                    itemTitleBindingImpl.dirtyFlags |= 2;
                }
                itemTitleBindingImpl.e(8);
                itemTitleBindingImpl.C();
                String textColor = searchCategory.getTextColor();
                if (textColor == null) {
                    textColor = "#FFFFFF";
                }
                itemTitleBindingImpl.colorValue = textColor;
                synchronized (itemTitleBindingImpl) {
                    itemTitleBindingImpl.dirtyFlags |= 1;
                }
                itemTitleBindingImpl.e(10);
                itemTitleBindingImpl.C();
                itemTitleBindingImpl.actionButton.setText(searchCategory.getTitle());
                // A new listener is set on each bind, replacing the recycled row's previous one,
                // so it always refers to the category just bound.
                itemTitleBindingImpl.actionButton.setOnClickListener(new MultiClickListener(7, categoryHolder, searchCategory));
                itemTitleBindingImpl.l();
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        // Only the kind 0 and default holders receive the callback; the plain-header holder is
        // built without one. Each branch inflates the same layout number that getLayoutId returns
        // for that kind, and fails if the inflated binding is null.
        app.adapter.Callback callback = this.callback;
        switch (this.kind) {
            case 0:
                LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
                int bindingId = CountBadgeBinding.sDummyInt;
                DataBinderMapperImpl mapper = I1.e_2.a;
                CountBadgeBinding countBadgeBinding = (CountBadgeBinding) I1.l_2.q(layoutInflaterFrom, 2131558540, viewGroup, false, null);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(countBadgeBinding, "inflate(...)");
                return new ExpandableHeaderHolder(countBadgeBinding, callback);
            case 1:
                LayoutInflater layoutInflaterFrom2 = LayoutInflater.from(viewGroup.getContext());
                int bindingId2 = CountTextBinding.DEFAULT_ID;
                DataBinderMapperImpl mapper2 = I1.e_2.a;
                CountTextBinding countTextBinding = (CountTextBinding) I1.l_2.q(layoutInflaterFrom2, 2131558576, viewGroup, false, null);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(countTextBinding, "inflate(...)");
                return new SectionHeaderHolder(countTextBinding);
            default:
                LayoutInflater layoutInflaterFrom3 = LayoutInflater.from(viewGroup.getContext());
                int bindingId3 = ItemTitleBindingImpl.defaultIndex;
                DataBinderMapperImpl mapper3 = I1.e_2.a;
                ItemTitleBindingImpl itemTitleBindingImpl = (ItemTitleBindingImpl) I1.l_2.q(layoutInflaterFrom3, 2131558572, viewGroup, false, null);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemTitleBindingImpl, "inflate(...)");
                // The category holder also receives selectedId, together with the callback.
                return new CategoryHolder(itemTitleBindingImpl, callback, this.selectedId);
        }
    }

    @Override
    public final int getLayoutId() {
        // These numbers must stay in step with the ones inflated in createViewHolder for the same
        // kind.
        switch (this.kind) {
            case 0:
                return 2131558540;
            case 1:
                return 2131558576;
            default:
                return 2131558572;
        }
    }

    /**
     * Kind 1: plain SectionHeader rows, with no callback passed to the base delegate.
     */
    public SectionItemDelegate(String selectedId) {
        super(SectionHeader.class);
        this.kind = 1;
        this.selectedId = selectedId;
    }

    /**
     * Kind 2: SearchCategory rows. Any kind other than 0 or 1 takes the default branch of every
     * switch, so 2 selects categories.
     */
    public SectionItemDelegate(String selectedId, app.search.CategoryListener categoryListener) {
        super(SearchCategory.class, categoryListener);
        this.kind = 2;
        this.selectedId = selectedId;
    }
}

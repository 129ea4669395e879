/*
 * Serves one of two list row types, chosen by the constructor that builds it. Kind 0 binds
 * HomeCustomizationDataModel rows into a data-binding layout with move-up, move-down and
 * visibility controls. Kind 1 binds EventsItem rows as a header with a view-all link over a nested
 * horizontal list. The fields change meaning with kind: source is the HomeViewModel or the
 * LocationViewModel, extraA and extraB are two Integers or the callbacks and location id, and
 * adapter holds the filter callback or the nested DashboardSectionAdapter. createViewHolder builds
 * the holder type that bindViewHolder casts back to, so both must agree on kind.
 */
package app.adapter;

import app.strings2.ProfileStrings;
import app.strings2.CommonStringKey;
import app.strings2.BranchStringKey;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsanex.core.datamodels.DashboardData;
import com.selsanex.core.datamodels.HomeCustomizationDataModel;

import app.ui.binding.ListHeaderBinding2;
import app.ui.binding.HomeCustomizationItemBinding;

import app.branch.location.EventsItem;
import app.branch.location.LocationViewModel;

import app.library.support.StringFormatter;

import app.ui.webview.ViewUtilsKt;

import app.adapter2.DashboardSectionAdapter;

import kotlin.jvm.functions.Function1;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.dashboard.DashboardViewHolder;

import app.callbacks.DashboardCallbacks;

import app.recycler.AdapterDelegate;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;


import java.util.Collection;
import java.util.List;

public final class HomeSectionAdapter extends AdapterDelegate {
  /**
   * Either 0 or 1, set by the constructor used; each switch handles 0 explicitly and sends any
   * other value down the kind-1 path.
   */
  public final int kind;
  /**
   * Not final: kind 0 keeps its filter callback here for every new holder, while kind 1 starts
   * with null and stores the nested DashboardSectionAdapter here when it first creates one.
   */
  public Object adapter;
  public final Object extraA;
  public final Object extraB;
  public final ViewModel source;

  /**
   * Kind 0: the two Integers and the callback are handed unchanged to every SectionViewHolder that
   * createViewHolder makes.
   */
  public HomeSectionAdapter(HomeViewModel viewModel, Integer integer, Integer integer2, Function1<Integer, kotlin.Unit> filterCallback) {
    super(HomeCustomizationDataModel.class);
    this.kind = 0;
    this.source = viewModel;
    this.extraA = integer;
    this.extraB = integer2;
    this.adapter = filterCallback;
  }

  /**
   * Kind 1: adapter stays null until the first bind with a non-empty list creates the nested
   * adapter.
   */
  public HomeSectionAdapter(LocationViewModel stringDataSource, DashboardCallbacks dashboardCallbacks, String locationId) {
    super(EventsItem.class);
    this.kind = 1;
    Intrinsics.checkNotNullParameter(stringDataSource, "stringDataSource");
    this.source = stringDataSource;
    this.extraA = dashboardCallbacks;
    this.extraB = locationId;
  }

  @Override
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    switch (this.kind) {
      case 0:
        // Kind 0 treats two rows as the same item only when the whole models are equal.
        return ((HomeCustomizationDataModel) oldItem).equals((HomeCustomizationDataModel) newItem);
      default:
        EventsItem oldItemE = (EventsItem) oldItem;
        EventsItem newItemE = (EventsItem) newItem;
        return Intrinsics.areEqual(oldItemE.dashboardDataModel, newItemE.dashboardDataModel);
    }
  }

  @Override
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    switch (this.kind) {
      case 0:
        HomeCustomizationDataModel oldItemM = (HomeCustomizationDataModel) oldItem;
        HomeCustomizationDataModel newItemM = (HomeCustomizationDataModel) newItem;
        // Only the header is compared, by reference, so rows whose headers are the identical
        // object count as unchanged even if other fields differ.
        return oldItemM.getHeader() == newItemM.getHeader();
      default:
        EventsItem oldItemE = (EventsItem) oldItem;
        EventsItem newItemE = (EventsItem) newItem;
        // This matches areItemsTheSame, so when an event row's data changes, the row is treated as
        // removed and inserted rather than updated in place.
        return Intrinsics.areEqual(oldItemE.dashboardDataModel, newItemE.dashboardDataModel);
    }
  }

  @Override
  public final void bindViewHolder(Object item, RecyclerView.ViewHolder holder) {
    switch (this.kind) {
      case 0:
        HomeCustomizationDataModel customization = (HomeCustomizationDataModel) item;
        SectionViewHolder viewHolder = (SectionViewHolder) holder;
        HomeCustomizationItemBinding binding = viewHolder.binding;
        binding.customization = customization;
        // Each assigned field is followed by setting its own dirty bit under the binding's lock,
        // notifying its property id and requesting a rebind. The bit and the id in each group
        // belong to the field set just before them, so they must move together.
        synchronized (binding) {
          binding.dirtyFlags |= 8L;
        }
        binding.notifyPropertyChanged(41);
        binding.requestRebind();
        binding.itemViewModel = viewHolder.strings;
        synchronized (binding) {
          binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(88);
        binding.requestRebind();
        binding.startPosition = viewHolder.titleRes;
        synchronized (binding) {
          binding.dirtyFlags |= 4L;
        }
        binding.notifyPropertyChanged(16);
        binding.requestRebind();
        binding.endPosition = viewHolder.subtitleRes;
        synchronized (binding) {
          binding.dirtyFlags |= 2L;
        }
        binding.notifyPropertyChanged(98);
        binding.requestRebind();
        // The localized section name, looked up by the header's key, is reused in both button
        // descriptions and in the visibility listener.
        String sectionName = viewHolder.strings.getStringForKey(customization.getHeader().getKey());
        View imageView = binding.upButton;
        Intrinsics.checkNotNull(imageView);
        // The up and down listeners differ only in their last argument: 0 here, 1 for the down
        // button.
        ViewUtilsKt.setOnClickHandler(imageView, new MoveSectionListener(viewHolder, customization, 0));
        // The localized template receives the section name through its "name" placeholder.
        imageView.setContentDescription(StringFormatter.format(viewHolder.strings, ProfileStrings.MOVE_UP_SECTION.getKey(), kotlin.collections.MapsKt.hashMapOf(new Pair("name", sectionName))));
        View imageView2 = binding.downButton;
        Intrinsics.checkNotNull(imageView2);
        ViewUtilsKt.setOnClickHandler(imageView2, new MoveSectionListener(viewHolder, customization, 1));
        imageView2.setContentDescription(StringFormatter.format(viewHolder.strings, ProfileStrings.MOVE_DOWN_SECTION.getKey(), kotlin.collections.MapsKt.hashMapOf(new Pair("name", sectionName))));
        binding.visibleCheck.setOnCheckedChangeListener(new VisibilityToggleListener(viewHolder, sectionName, binding, customization));
        // Applies the pending binding changes at once, so the recycled row shows this item's
        // values before it is drawn.
        binding.executePendingBindings();
        return;
      default:
        EventsItem viewModel = (EventsItem) item;
        DashboardViewHolder holder2 = (DashboardViewHolder) holder;
        DashboardData dashboardData = viewModel.dashboardDataModel;
        Intrinsics.checkNotNullParameter(dashboardData, "data");
        ListHeaderBinding2 vmGoto = holder2.binding;
        TextView textView = vmGoto.viewMoreTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "viewMoreTextView");
        // createViewHolder passes this adapter into each DashboardViewHolder, so section reaches
        // this adapter's strings source, callbacks and location id.
        HomeSectionAdapter vmHomeSectionAdapter = holder2.section;
        String stringForKey = ((LocationViewModel) vmHomeSectionAdapter.source).getStringForKey(CommonStringKey.VIEW_ALL.getKey());
        String eventsKey = BranchStringKey.BRANCH_VIEW_ALL_EVENTS.getKey();
        ViewUtilsKt.setTextAndDescription(textView, stringForKey, ((LocationViewModel) vmHomeSectionAdapter.source).getStringForKey(eventsKey));
        // extraB is read at click time, sending the location id given to the constructor to
        // openEvents.
        vmGoto.viewMoreTextView.setOnClickListener(v -> ((DashboardCallbacks) vmHomeSectionAdapter.extraA).openEvents((String) vmHomeSectionAdapter.extraB));
        // An empty list leaves the nested RecyclerView as it was, including any items from an
        // earlier bind.
        if (!((Collection) dashboardData.getList()).isEmpty()) {
          List list = dashboardData.getList();
          if (list instanceof List) {
            RecyclerView recyclerView = vmGoto.recyclerView;
            // After the first setup only the items are replaced; if adapter is null at that point,
            // the update is skipped.
            if (recyclerView.getAdapter() != null) {
              DashboardSectionAdapter dashboardSectionAdapter = (DashboardSectionAdapter) vmHomeSectionAdapter.adapter;
              if (dashboardSectionAdapter != null) {
                dashboardSectionAdapter.setItems(list);
              }
            } else {
              recyclerView.getContext();
              // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the nested list scrolls
              // sideways.
              recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
              // The new adapter goes into the one shared field, so that field holds only the most
              // recently created nested adapter across all event rows.
              vmHomeSectionAdapter.adapter = new DashboardSectionAdapter(list, vmHomeSectionAdapter, 7);
              recyclerView.setItemAnimator(null);
              recyclerView.setAdapter((DashboardSectionAdapter) vmHomeSectionAdapter.adapter);
            }
          }
        }
        return;
    }
  }

  @Override
  public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    switch (this.kind) {
      case 0:
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        int i = HomeCustomizationItemBinding.UNSET_FLAG;
        DataBinderMapperImpl mapperImpl = DataBindingUtil.sMapper;
        HomeCustomizationItemBinding inflate2 = (HomeCustomizationItemBinding) DataBindingUtil.inflate(inflate, 2131558546, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
        // These casts hold because the kind-0 constructor stored a HomeViewModel, two Integers and
        // a Function1 in these fields.
        return new SectionViewHolder(inflate2, (HomeViewModel) this.source, (Integer) this.extraA, (Integer) this.extraB, (Function1) this.adapter);
      default:
        LayoutInflater inflate3 = LayoutInflater.from(parent.getContext());
        int i2 = ListHeaderBinding2.NO_ID;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        ListHeaderBinding2 binding = (ListHeaderBinding2) DataBindingUtil.inflate(inflate3, 2131558478, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DashboardViewHolder(this, binding);
    }
  }

  @Override
  public final int getLayoutId() {
    // Returns the same layout ids that createViewHolder inflates for each kind.
    switch (this.kind) {
      case 0:
        return 2131558546;
      default:
        return 2131558478;
    }
  }
}

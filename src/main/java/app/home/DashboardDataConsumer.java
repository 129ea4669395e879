/*
 * Fills one horizontal row of the home dashboard from the DashboardData passed to accept. The
 * first non-empty list builds a DashboardSectionAdapter, stores it in a HomeFragment field and
 * attaches it to the binding's RecyclerView. Later lists go to that stored adapter through
 * submitList. A null adapter on the RecyclerView is what marks the first call. The fragment field
 * is state shared with the rest of the fragment, and mode 0 drives fourthSectionHolder while every
 * other mode drives fifthSectionHolder.
 */
package app.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.selsanex.core.datamodels.DashboardData;
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;
import app.ui.binding.ItemListBinding;
import listing.DataConsumer;
import listing.SettingsAdapter;
import app.adapter2.DashboardSectionAdapter;

import java.util.Collection;
import java.util.List;

public final class DashboardDataConsumer extends RecyclerView.ViewHolder implements DataConsumer {

    /**
     * Selects the section. 0 uses fourthSectionHolder with adapter code 3, and any other value
     * uses fifthSectionHolder with code 4.
     */
    public final int mode;
    public final HomeFragment fragment;
    public final ItemListBinding binding;

    public DashboardDataConsumer(HomeFragment fragment, ItemListBinding binding, int mode) {
        super(binding.root);
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void accept(Object obj) {
        DashboardData data = (DashboardData) obj;
        switch (mode) {
            case 0:
                // An empty list leaves the row untouched, so a row that has never received items
                // keeps no adapter at all.
                if (!((Collection) data.getList()).isEmpty()) {
                    List<Object> list = data.getList();
                    if (list instanceof List) {
                        ItemListBinding itemListBinding = this.binding;
                        // Only this branch sets a 30-item view cache and, further down, removes
                        // the item animator. The default branch keeps the RecyclerView's own
                        // settings for both.
                        itemListBinding.list.setItemViewCacheSize(30);
                        RecyclerView recyclerView = itemListBinding.list;

                        // Updates go to the adapter kept in the fragment field, not to
                        // recyclerView.getAdapter(). If that field is null, the new list is
                        // dropped.
                        if (recyclerView.getAdapter() != null) {
                            HomeFragment fragment = this.fragment;

                            SettingsAdapter adapter = fragment.fourthSectionHolder;
                            if (adapter != null) {
                                adapter.submitList(list);
                            }
                        } else {
                            HomeFragment fragment = this.fragment;
                            fragment.q();

                            // Orientation 0 is LinearLayoutManager.HORIZONTAL and reverseLayout is
                            // false, so items run left to right.
                            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));

                            DashboardSectionAdapter adapter = new DashboardSectionAdapter(list, fragment, 3);
                            // The adapter is stored on the fragment before setAdapter, which reads
                            // it back from that field, and before any later accept looks for it
                            // there.
                            fragment.fourthSectionHolder = adapter;
                            adapter.refresh();

                            recyclerView.setItemAnimator(null);
                            recyclerView.setAdapter(fragment.fourthSectionHolder);
                        }
                    }
                }
                break;
            default:
                if (!((Collection) data.getList()).isEmpty()) {
                    List<Object> list = data.getList();
                    if (list instanceof List) {
                        ItemListBinding itemListBinding = this.binding;

                        // Same first-call test as the mode 0 branch, here feeding
                        // fifthSectionHolder; this branch does not change the cache size or the
                        // item animator.
                        if (itemListBinding.list.getAdapter() != null) {
                            HomeFragment fragment = this.fragment;

                            SettingsAdapter adapter = fragment.fifthSectionHolder;
                            if (adapter != null) {
                                adapter.submitList(list);
                            }
                        } else {
                            RecyclerView recyclerView = itemListBinding.list;

                            HomeFragment fragment = this.fragment;
                            fragment.q();

                            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));

                            DashboardSectionAdapter adapter = new DashboardSectionAdapter(list, fragment, 4);
                            fragment.fifthSectionHolder = adapter;
                            adapter.refresh();
                            recyclerView.setAdapter(fragment.fifthSectionHolder);
                        }
                    }
                }
                break;
        }
    }
}

/*
 * Inflates generated data binding classes under a Material light theme and checks what they bind.
 * The tests check that a binding attaches to its parent and exposes its views as fields. They
 * check that variables reach the views after executePendingBindings and that an included layout
 * gets its own binding, bound with its parent's values. DataBindingUtil.bind must refuse a view
 * whose tag names no known layout, and dirty bindings must be bound when the main looper runs the
 * next frame. Views are built without an activity, so context wraps the application with a
 * MaterialComponents theme that Material widgets need to inflate.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import app.library.DisplayLoading;
import app.library.ShelvesInfoEvent;
import com.selsanex.database.entities.LibraryCard;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import com.selsanex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test
    public void cardSwitchHeaderAttachesAndBindsItsLabel() {
        FrameLayout parent = new FrameLayout(context);
        // With attachToParent true the root is added to parent, which the first assertion checks
        // by identity.
        ListHeaderBinding binding = ListHeaderBinding.inflate(LayoutInflater.from(context), parent, true);
        binding.setHeaderText("Switch card");
        binding.executePendingBindings();

        assertSame(parent.getChildAt(0), binding.getRoot());
        // itemList is the very view with R.id.recycler_view; the header text is bound as
        // actionButton's content description, not as shown text.
        assertSame(binding.getRoot().findViewById(R.id.recycler_view), binding.itemList);
        assertEquals("Switch card", binding.actionButton.getContentDescription());
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void loadingPlaceholderShowsOnlyWhileLoading() {
        ShimmerFrameBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.loading_location_layout, null, false);
        // invalidateAll marks every expression dirty, so executePendingBindings applies the newly
        // assigned viewModel.
        binding.viewModel = DisplayLoading.INSTANCE;
        binding.invalidateAll();
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.shimmerView.getVisibility());

        // A ShelvesInfoEvent in place of DisplayLoading hides the shimmer.
        binding.viewModel = new ShelvesInfoEvent("branches");
        binding.invalidateAll();
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.shimmerView.getVisibility());
    }

    @Test
    public void includedLayoutGetsItsOwnBindingAndIsBoundWithItsParent() {
        FilterToolbarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.filter_toolbar, null, false);
        binding.filterTitle = "Format";
        // filterTitle is assigned as a field and setVisible schedules the rebind; the included
        // binding's label and root visibility then take both values.
        binding.setVisible(true);
        binding.executePendingBindings();

        assertTrue(binding.filterInclude instanceof FlexButtonBindingImpl);
        // The include's binding is registered on its own root, so getBinding returns that same
        // object.
        assertSame(binding.filterInclude, DataBindingUtil.getBinding(binding.filterInclude.getRoot()));
        assertEquals("Format", binding.filterInclude.label.getText().toString());
        assertEquals(View.VISIBLE, binding.filterInclude.getRoot().getVisibility());
        assertFalse(binding.hasPendingBindings());
    }

    @Test(expected = IllegalArgumentException.class)
    public void viewWithoutLayoutTagIsRefused() {
        View view = new FrameLayout(context);
        // The tag has the layout/name_0 form but names no layout the binder knows, so bind throws
        // IllegalArgumentException.
        view.setTag("layout/unknown_0");
        DataBindingUtil.bind(view);
    }

    @Test
    public void cardRowShowsTheCardAndMarksTheSignedInOne() {
        LibraryCardItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558586, null, false);
        // Worked values: ada lovelace gives AL in numberView and Ada lovelace in summaryView,
        // 21234 goes to nameView, and the true argument makes numberView2 visible.
        binding.libraryCard = new LibraryCard(0, 1L, 1L, "21234", "u", "p", "ada lovelace", null, true, "#336699", null, null);
        binding.executePendingBindings();

        assertEquals("AL", binding.numberView.getText().toString());
        assertEquals("Ada lovelace", binding.summaryView.getText().toString());
        assertEquals("21234", binding.nameView.getText().toString());
        // The cast to LibraryCardRowBinding is needed to reach numberView2.
        assertEquals(View.VISIBLE, ((LibraryCardRowBinding) binding).numberView2.getVisibility());
    }

    @Test
    public void changedOrInvalidatedBindingsAreBoundOnTheNextFrame() {
        LayoutInflater inflater = LayoutInflater.from(context);
        ProgressOverlayBinding overlay = DataBindingUtil.inflate(inflater, R.layout.loading_progress_overlay, null, false);
        ListScreenBinding2 picker = DataBindingUtil.inflate(inflater, R.layout.select_location_list, null, false);
        PagerWithTabsBinding tabs = DataBindingUtil.inflate(inflater, R.layout.fragment_web_content, null, false);
        // This first idle runs the bindings scheduled at inflation, so the later check only sees
        // the changes made after it.
        shadowOf(Looper.getMainLooper()).idle();

        overlay.message = "Loading branches";
        overlay.setLoading(true);
        picker.invalidateAll();
        tabs.invalidateAll();
        // Nothing calls executePendingBindings here: idling runs the frame each binding requested,
        // so all three end with none pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(overlay.hasPendingBindings());
        assertFalse(picker.hasPendingBindings());
        assertFalse(tabs.hasPendingBindings());
    }
}

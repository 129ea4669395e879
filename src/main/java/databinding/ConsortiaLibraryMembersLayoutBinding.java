/*
 * Inflates consortia_library_members_layout without a parent and pairs its root frame with the
 * inner frame found by id. Callers attach getRoot themselves and put the member picker's fragment
 * into consortiaMembersFrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.selsanex.R;

/** View binding of consortia_library_members_layout: the frame the member picker's fragment goes in. */
public final class ConsortiaLibraryMembersLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout consortiaMembersFrameLayout;

    private ConsortiaLibraryMembersLayoutBinding(FrameLayout rootView, FrameLayout consortiaMembersFrameLayout) {
        this.rootView = rootView;
        this.consortiaMembersFrameLayout = consortiaMembersFrameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ConsortiaLibraryMembersLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false leaves the root detached and without container layout
        // params until the caller adds it. The cast requires the layout's root to be a
        // FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.consortia_library_members_layout, null, false);
        return new ConsortiaLibraryMembersLayoutBinding(root, root.findViewById(R.id.consortia_members_frame_layout));
    }
}

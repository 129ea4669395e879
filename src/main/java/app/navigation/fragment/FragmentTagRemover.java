/*
 * Listener whose a method gets a fragment manager and a child fragment, reads the child's f0 value
 * and removes it from the owner's backStackTags. Only when that removal succeeds does it call a on
 * the child's v0 with the owner's tag, so a value missing from the set causes no further action.
 */
package app.navigation.fragment;

import androidx.fragment.app.B_2;
import androidx.fragment.app.Z_2;
import androidx.fragment.app.c0_2;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class FragmentTagRemover implements c0_2 {
    public final FragmentNavigatorOwner owner;

    public FragmentTagRemover(FragmentNavigatorOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Z_2 fragmentManager, B_2 childFragment) {
        FragmentNavigatorOwner owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(fragmentManager, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(childFragment, "childFragment");
        LinkedHashSet backStackTags = owner.backStackTags;
        String childTag = childFragment.f0;
        // Only checks that the set can be treated as a mutable collection; the result is not
        // needed because remove is called directly.
        TypeIntrinsics.asMutableCollection(backStackTags);
        // remove returns true only when the value was present, so a repeated call with the same
        // child does nothing the second time.
        if (backStackTags.remove(childTag)) {
            childFragment.v0.a(owner.tag);
        }
    }
}

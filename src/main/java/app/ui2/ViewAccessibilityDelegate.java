/*
 * Supplies accessibility behavior for several widgets through one AccessibilityDelegateCompat
 * subclass, and kind fixes the target's type: 0 a ViewPager, 1 a CancelableDialog, 2 a
 * BottomSheetDragHandleView, 3 a Sheet, 4 a MaterialButtonToggleGroup, 5 an r_2 picker, 6 a
 * CheckableImageButton and 7 a NavigationMenuItemView. Each override switches on kind and sends
 * unhandled kinds to the superclass. The dismiss action that d adds for kinds 1 and 3 is the one g
 * acts on, so the two methods must stay in step.
 */
package app.ui2;

import app.holder.TaggedHolder;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager.widget.ViewPager;

import accessibility.AccessibilityDelegateCompat;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.datepicker.r_2;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import dialog.CancelableDialog;

import nodeinfo.AccessibilityNodeInfoCompat;

import resources.Strings;

import sheet.Sheet;
import sheet.SheetBehavior;

public final class ViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int kind;
    /**
     * Cast in each branch to the type that kind names; a mismatch throws ClassCastException.
     */
    public final Object target;

    public ViewAccessibilityDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void c(View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 6: {
                // The superclass fills the event first, so the checked state set after it wins.
                super.c(host, event);
                event.setChecked(((CheckableImageButton) this.target).I);
                return;
            }
            case 0:
                super.c(host, event);
                event.setClassName(ViewPager.class.getName());
                event.setScrollable(false);
                event.getEventType();
                return;
            default:
                super.c(host, event);
        }
    }

    @Override
    public void d(View host, AccessibilityNodeInfoCompat info) {
        int childIndex = 0;
        Object target = this.target;
        // Every listed kind first passes the host and the wrapped node info.a to this base
        // delegate, then adjusts the node. Only the default branch goes through super.d.
        View.AccessibilityDelegate delegate = this.a;
        switch (this.kind) {
            case 6: {
                AccessibilityNodeInfo wrappedNode = info.a;
                delegate.onInitializeAccessibilityNodeInfo(host, wrappedNode);
                CheckableImageButton button = (CheckableImageButton) target;
                wrappedNode.setCheckable(button.J);
                wrappedNode.setChecked(button.I);
                return;
            }
            case 7: {
                AccessibilityNodeInfo wrappedNode = info.a;
                delegate.onInitializeAccessibilityNodeInfo(host, wrappedNode);
                wrappedNode.setCheckable(((NavigationMenuItemView) target).f0);
                return;
            }
            case 1: {
                AccessibilityNodeInfo wrappedNode = info.a;
                delegate.onInitializeAccessibilityNodeInfo(host, wrappedNode);
                // The dismiss action and the dismissable flag follow the dialog's cancelable value
                // at the time the node is built.
                if (((CancelableDialog) target).cancelable) {
                    // 1048576: dismiss action
                    info.a(1048576);
                    wrappedNode.setDismissable(true);
                    return;
                }

                wrappedNode.setDismissable(false);
                return;
            }
            case 3: {
                AccessibilityNodeInfo wrappedNode = info.a;
                delegate.onInitializeAccessibilityNodeInfo(host, wrappedNode);
                // Kind 3 always offers dismiss, unlike kind 1, which checks cancelable first.
                info.a(1048576);
                wrappedNode.setDismissable(true);
                return;
            }
            case 4: {
                delegate.onInitializeAccessibilityNodeInfo(host, info.a);
                int ignored = MaterialButtonToggleGroup.P;
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) target;
                int index;
                if (host instanceof MaterialButton) {
                    // position among the visible buttons before this one
                    index = 0;
                    // Worked case: children [button X, button Y, host], where c is true for X
                    // only, give index 1. A host not found among the children ends with index -1.
                    for (; childIndex < group.getChildCount(); childIndex++) {
                        if (group.getChildAt(childIndex) == host) {
                            info.k(TaggedHolder.collectionItemInfo(0, 1, index, 1, false, ((MaterialButton) host).T));
                            return;
                        }

                        if (group.getChildAt(childIndex) instanceof MaterialButton && group.c(childIndex)) {
                            index++;
                        }
                    }
                }

                index = -1;
                info.k(TaggedHolder.collectionItemInfo(0, 1, index, 1, false, ((MaterialButton) host).T));
                return;
            }
            case 5: {
                AccessibilityNodeInfo wrappedNode = info.a;
                delegate.onInitializeAccessibilityNodeInfo(host, wrappedNode);
                r_2 picker = (r_2) target;
                String hintText;
                // Picks the year-selection hint while R0's visibility is 0, and the day-selection
                // hint otherwise.
                if (picker.R0.getVisibility() == 0) {
                    int stringId = Strings.mtrl_picker_toggle_to_year_selection;
                    hintText = picker.u().getString(stringId);
                } else {
                    int stringId = Strings.mtrl_picker_toggle_to_day_selection;
                    hintText = picker.u().getString(stringId);
                }

                wrappedNode.setHintText(hintText);
                return;
            }
            case 0: {
                delegate.onInitializeAccessibilityNodeInfo(host, info.a);
                // Reports the node as a ViewPager, which matches the class name that c sets on
                // kind-0 events.
                info.i(ViewPager.class.getName());
                info.m(false);
                return;
            }
            default:
                super.d(host, info);
                return;
        }
    }

    @Override
    public void e(View host, AccessibilityEvent event) {
        if (this.kind != 2) {
            super.e(host, event);
        } else {
            super.e(host, event);
            // The drag handle's a() runs only for kind 2 and only for event type 1, after the
            // superclass has handled the event.
            if (event.getEventType() == 1) {
                int ignored = BottomSheetDragHandleView.R;
                ((BottomSheetDragHandleView) this.target).a();
                return;
            }

        }
    }

    @Override
    public boolean g(View host, int action, Bundle args) {
        switch (this.kind) {
            case 1:
                // 1048576: dismiss action
                if (action == 1048576) {
                    CancelableDialog dialog = (CancelableDialog) this.target;
                    // Cancels only while the dialog is still cancelable; otherwise, or for any
                    // other action, the superclass decides.
                    if (dialog.cancelable) {
                        dialog.cancel();
                        return true;
                    }
                }

                return super.g(host, action, args);
            case 3:
                if (action == 1048576) {
                    Sheet sheet = (Sheet) this.target;
                    ((SheetBehavior) sheet).setState(3);
                    return true;
                }

                return super.g(host, action, args);
            case 0:
                // Kind 0 returns true only when the superclass handled the action; otherwise it
                // returns false.
                if (super.g(host, action, args)) {
                    return true;
                } else {
                    ViewPager pager = (ViewPager) this.target;
                    // 4096: scroll forward, 8192: scroll backward
                    if (action != 4096) {
                        if (action == 8192) {
                            pager.getClass();
                        }
                    } else {
                        pager.getClass();
                    }

                    return false;
                }
            default:
                return super.g(host, action, args);
        }
    }
}

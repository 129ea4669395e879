/*
 * Packs many unrelated no-argument callbacks into one class: caseIndex picks the branch, and
 * target and source hold that branch's two captured values, whose types differ per case and are
 * fixed by the casts. Most cases build a view-model factory for a fragment from a Lazy owner. The
 * rest walk a node chain to apply semantics settings to a shared configuration, place a child with
 * an optional layer block, forward a callback or key event, or remove an attach-state listener.
 * Others copy a looked-up value into a box or build a preferences file path. Values that do not
 * match their case's casts make invoke throw ClassCastException.
 */
package app.adapter;

import kotlin.jvm.internal.Ref.ObjectRef;

import G0.E_2;
import G0.H_2;
import G0.O_2;
import G0.Q_2;
import G0.T_2;
import G0.U_2;
import G0.c0_2;
import G0.t0_2;
import G0.w0_2;
import G0.x0_2;

import H0.J0_2;
import H0.M0_2;

import Z.C_2;

import android.content.Context;
import android.view.KeyEvent;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.x;

import app.details.DetailFragment;
import app.dialogs.DialogHostFragment;
import app.forms.FormFragment;
import app.lists.ItemListFragment;
import app.panels.PanelFragment;
import app.sheets.SheetFragment;

import com.selsanex.ui.activities.onboarding.OnboardingFragment;
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment;
import com.selsanex.ui.fragments.checkout.error.RFIDCheckoutErrorFragment;
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutFragment;
import com.selsanex.ui.fragments.checkout.rfidcheckout.help.CheckoutHelpFragment;
import com.selsanex.ui.fragments.consortiamembers.MembersFragment;
import com.selsanex.ui.fragments.feedback.input.FeedbackInputFragment;
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessFragment;
import com.selsanex.ui.fragments.feedback.list.FeedbackListFragment;
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment;
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppFragment;
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment;
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment;
import com.selsanex.ui.fragments.settings.interaction.version.AppVersionFragment;
import com.selsanex.ui.fragments.webcontent.WebContentFragment;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.io.File;

import n6.Z_2;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * Extends Kotlin's Lambda so it can be passed wherever a Function0 is expected; since every field
 * is final, one instance serves a single case for its whole life.
 */
public final class ViewModelStoreLambda2 extends Lambda implements Function0 {
    /**
     * Branch selector for invoke: values 0 to 28 have their own case, and any other value,
     * including negatives, falls to the default case.
     */
    public final int caseIndex;
    /**
     * In the factory cases this is the fragment whose own h() is the fallback; elsewhere it is the
     * object the branch acts on.
     */
    public final Object target;
    /**
     * In the factory cases this is a Lazy yielding the owner; elsewhere it is the second captured
     * value, such as a shared ObjectRef, a KeyEvent or a listener.
     */
    public final Object source;

    public ViewModelStoreLambda2(int i, Object obj, Object obj2) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.caseIndex = i;
        this.target = obj;
        this.source = obj2;
    }

    /**
     * Runs only the branch chosen by caseIndex. Factory branches return the factory, case 24
     * returns a File, and case 15 returns its call's result; the others return Unit.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        e0_2 owner;
        androidx.lifecycle.i factoryOwner;
        a0_2 factory;
        switch (this.caseIndex) {
            case 0:
                // Prefer the owner's default factory, else fall back to the fragment's.
                owner = (e0_2) ((Lazy) this.source).getValue();
                // getValue forces the Lazy, so its initializer runs on the first invoke if it has
                // not run already. An owner that is not an androidx.lifecycle.i goes straight to
                // the fragment's h().
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                // A null from the owner's h() also selects the fragment's h(), and the chosen
                // factory is returned as Object.
                return factory != null ? factory : ((CustomizeHomeScreenFragment) this.target).h();
            // Cases 1 to 11 follow the same three steps as case 0, each with its own fragment type
            // for the fallback.
            case 1:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((OnboardingFragment) this.target).h();
            case 2:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((PanelFragment) this.target).h();
            case 3:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((AboutAppFragment) this.target).h();
            case 4:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((DetailFragment) this.target).h();
            case 5:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((PreferredLocationsFragment) this.target).h();
            case 6:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((DialogHostFragment) this.target).h();
            case 7:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((UnregisterAccountFragment) this.target).h();
            case 8:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((SheetFragment) this.target).h();
            case 9:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((CheckoutErrorFragment) this.target).h();
            case 10:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((RFIDCheckoutErrorFragment) this.target).h();
            case 11:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((AppVersionFragment) this.target).h();
            case 12:
                // Walk the node chain from tail to head and apply every semantics node to the shared configuration.
                c0_2 nodes = ((E_2) this.target).b0;
                if ((((k0.k_2) nodes.f).I & 8) != 0) {
                    // Nodes are followed through J starting from nodes.e, and only those with bit
                    // 8 set in H start an inner walk.
                    for (k0.k_2 node = (x0_2) nodes.e; node != null; node = node.J) {
                        if ((node.H & 8) != 0) {
                            // current is the node being handled and stack holds nodes deferred for
                            // later; stack is only allocated once some node has two or more
                            // matching children.
                            k0.k_2 current = node;
                            b0.d_2 stack = null;
                            while (current != null) {
                                if (current instanceof w0_2) {
                                    w0_2 semanticsNode = (w0_2) current;
                                    // configRef is the ObjectRef shared with the caller through
                                    // source, so each semantics node writes into whatever
                                    // configuration it currently holds. When H() is true, a new
                                    // M0.g with H set replaces it, and every node visited
                                    // afterwards writes into that new object.
                                    boolean clearing = semanticsNode.H();
                                    ObjectRef configRef = (ObjectRef) this.source;
                                    if (clearing) {
                                        M0.g config = new M0.g();
                                        configRef.element = config;
                                        config.H = true;
                                    }
                                    // J() can only raise G on the current configuration; nothing
                                    // in this walk sets it back to false.
                                    if (semanticsNode.J()) {
                                        ((M0.g) configRef.element).G = true;
                                    }
                                    // Q is called for every semantics node reached, whether or not
                                    // a new configuration was just created.
                                    semanticsNode.Q((M0.g) configRef.element);
                                } else if ((current.H & 8) != 0 && current instanceof G0.i) {
                                    k0.k_2 child = ((G0.i) current).T;
                                    int count = 0;
                                    for (; child != null; child = child.K) {
                                        if ((child.H & 8) != 0) {
                                            // The first matching child becomes current directly.
                                            // On the second match, the child held in current is
                                            // pushed first, then the new one, and each later match
                                            // is pushed too. Example: children X (bit 8), Y (no
                                            // bit) and Z (bit 8) push X then Z, leave current null
                                            // and end with count 2.
                                            if (++count == 1) {
                                                current = child;
                                            } else {
                                                if (stack == null) {
                                                    // The stack starts with room for 16 nodes.
                                                    stack = new b0.d_2(new k0.k_2[16]);
                                                }
                                                if (current != null) {
                                                    stack.b(current);
                                                    current = null;
                                                }
                                                stack.b(child);
                                            }
                                        }
                                    }
                                    // With exactly one matching child, the loop goes on with that
                                    // child without touching the stack.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Reached after a semantics node, a node matching neither test, or
                                // an expansion with zero or several matches; when nothing was ever
                                // deferred, the stack passed to H_2.e is still null.
                                current = H_2.e(stack);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 13:
                // Places the placeable from placeableOwner.a() at layer.e0 within the chosen
                // scope, passing layer.d0 as the layer block when there is one.
                Q_2 placeableOwner = (Q_2) this.target;
                U_2 lookahead = placeableOwner.a().R;
                E0.p_2 placementScope;
                // The lookahead's M scope is preferred. R is read from the placeable returned by
                // a(), while the fallback scope comes from the H0.r_2 reached through H_2.s
                // applied to the field a.
                if (lookahead == null || (placementScope = lookahead.M) == null) {
                    placementScope = ((H0.r_2) H_2.s(placeableOwner.a)).getPlacementScope();
                }
                O_2 layer = (O_2) this.source;
                Function1 layerBlock = layer.d0;
                // The two branches differ only in L's last argument: null when there is no block,
                // the block itself otherwise. In both, the position goes through Z_2.i with
                // placeable.J, and the middle argument is 0.0f.
                if (layerBlock == null) {
                    E0.q_2 placeable = placeableOwner.a();
                    long position = layer.e0;
                    // getClass() throws NullPointerException here if placementScope is null,
                    // before anything is placed.
                    placementScope.getClass();
                    E0.p_2.a(placementScope, placeable);
                    placeable.L(Z_2.i(position, placeable.J), 0.0f, null);
                } else {
                    E0.q_2 placeable = placeableOwner.a();
                    long position = layer.e0;
                    placementScope.getClass();
                    E0.p_2.a(placementScope, placeable);
                    placeable.L(Z_2.i(position, placeable.J), 0.0f, layerBlock);
                }
                return Unit.INSTANCE;
            case 14:
                // When d() returns null nothing is called; otherwise the callback receives a new
                // T_2 wrapping the node from source.
                Function1 callback = ((t0_2) this.target).F.d();
                if (callback != null) {
                    U_2 receiverNode = (U_2) this.source;
                    // getClass() makes a null source throw NullPointerException before the T_2 is
                    // built.
                    receiverNode.getClass();
                    callback.invoke(new T_2(receiverNode));
                }
                return Unit.INSTANCE;
            case 15:
                // Unlike most branches, this one returns the result of H0.r_2.a rather than Unit,
                // so the caller gets whatever that method reports for the key event.
                return H0.r_2.a((H0.r_2) this.target, (KeyEvent) this.source);
            // Removes the J0_2 held in source from the view's attach-state listeners; removing one
            // that was never added has no effect.
            case 16:
                ((AbstractComposeView) this.target).removeOnAttachStateChangeListener((J0_2) this.source);
                return Unit.INSTANCE;
            case 17:
                ((x) this.target).f((M0_2) this.source);
                return Unit.INSTANCE;
            case 18:
                // Cases 18 to 22 and 25 to 28 repeat the case 0 steps unchanged apart from the
                // fragment type that supplies the fallback h().
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((RFIDCheckoutFragment) this.target).h();
            case 19:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((CheckoutHelpFragment) this.target).h();
            case 20:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((WebContentFragment) this.target).h();
            case 21:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((MembersFragment) this.target).h();
            case 22:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((ItemListFragment) this.target).h();
            case 23:
                // The value that H_2.h yields for E0.o_2.a overwrites the element of the ObjectRef
                // in target, so the caller reads it from element after invoke returns.
                C_2 local = E0.o_2.a;
                Object localValue = H_2.h((N.C_2) this.source, local);
                ((ObjectRef) this.target).element = localValue;
                return Unit.INSTANCE;
            case 24:
                Context context = (Context) this.target;
                // The captured context is null-checked, and getApplicationContext() is then called
                // on it, so the files directory used is the application's whichever context was
                // captured.
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                String name = ((O1.b_2) this.source).a;
                Intrinsics.checkNotNullParameter(name, "name");
                // Example: the name settings gives the file datastore/settings.preferences_pb
                // inside the app's files directory. Only the path is built; constructing the File
                // creates neither the file nor its datastore directory.
                String fileName = name + ".preferences_pb";
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
            case 25:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((FeedbackInputFragment) this.target).h();
            case 26:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((FormFragment) this.target).h();
            case 27:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((FeedbackInputSuccessFragment) this.target).h();
            case 28:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((FeedbackListFragment) this.target).h();
            // Any caseIndex not listed above, including negative ones, lands here and expects
            // target to be a LibraryCardFragment.
            default:
                owner = (e0_2) ((Lazy) this.source).getValue();
                factoryOwner = owner instanceof androidx.lifecycle.i ? (androidx.lifecycle.i) owner : null;
                factory = factoryOwner != null ? factoryOwner.h() : null;
                return factory != null ? factory : ((LibraryCardFragment) this.target).h();
        }
    }
}

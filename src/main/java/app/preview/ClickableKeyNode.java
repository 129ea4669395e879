/*
 * Makes a node clickable by pointer, keyboard and accessibility, and reports press, hover and
 * focus interactions to an InteractionSource. When enabled at attach, it delegates focus handling
 * to a FocusTracker and a FocusableNode. It creates a FocusIndicator lazily, and an
 * InteractionSource too if none was given, either at attach or on the first focus, pointer or key
 * event. Pointer events go to a suspending pointer node created on first use. pressedKeys tracks
 * activation keys between key down and key up. onClick fires on key up, and resetInteractions
 * cancels anything still pending when the node detaches.
 */
package app.preview;

import app.common.KeyCodes;
import app.coroutines.BuildersKt;
import app.focus.FocusEventNode;
import app.focus.FocusState;
import kotlin.jvm.functions.Function0;
import app.holder.PointerEvent;
import app.holder.PointerEventPass;
import app.holder.PointerInputDefaults;
import app.holder.SuspendingPointerInputNode;
import app.interaction.HoverEnterInteraction;
import app.interaction.HoverExitInteraction;
import app.interaction.InteractionSource;
import app.interaction.PressCancelInteraction;
import app.interaction.PressInteraction;
import kotlin.jvm.internal.Intrinsics;
import app.keyinput.Key;
import app.keyinput.KeyInputNode;
import app.keys.SentinelKey;
import app.layout2.DelegatingModifierNode;
import app.layout2.NodeLambda;
import app.layout2.PointerInputNode;
import app.layout2.SemanticsNode;
import app.layout2.TraversableNode;
import app.library.support.PointPacker;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import app.semantics.AccessibilityAction;
import app.semantics.SemanticsActions;
import app.semantics.SemanticsConfig;
import app.semantics.SemanticsDelegates;
import app.semantics.SemanticsKey;
import app.semantics.SemanticsProperties;
import app.semantics.SemanticsReceiver;

import android.view.KeyEvent;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ClickableKeyNode extends DelegatingModifierNode implements PointerInputNode, KeyInputNode, FocusEventNode, SemanticsNode, TraversableNode {
    /**
     * One shared sentinel, returned by getSentinel for every instance.
     */
    public static final SentinelKey EMPTY_SENTINEL = new SentinelKey();

    public SuspendingPointerInputNode pointerNode;
    public FocusIndicator focusIndicator;
    public PressInteraction pressInteraction;
    public HoverEnterInteraction focusInteraction;
    public InteractionSource interactionSource;
    public IndicationConfig indication;
    public boolean enabled;
    public Function0 onClick;
    public final FocusTracker focusTracker;
    public final FocusableNode rippleNode;
    /**
     * Maps each activation key held down to the PressInteraction started for it; key down adds an
     * entry, key up removes it, and resetInteractions clears the map.
     */
    public final LinkedHashMap pressedKeys;
    /**
     * Remembers the source passed to the constructor, so onDetach can tell whether the current
     * source was created internally.
     */
    public InteractionSource initialInteractionSource;
    public boolean needsIndicatorInit;
    public final SentinelKey sentinelValue;

    public ClickableKeyNode(
            final InteractionSource interactionSource,
            final IndicationConfig indication,
            final Function0 onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = true;
        this.onClick = onClick;
        focusTracker = new FocusTracker();
        rippleNode = new FocusableNode(interactionSource);
        pressedKeys = new LinkedHashMap<>();
        // True only when no source was supplied but an indication was. Such nodes do not create
        // the indicator, and with it a new InteractionSource, in onAttach; they wait for the first
        // focus, pointer or key event.
        this.needsIndicatorInit = (this.initialInteractionSource = this.interactionSource) == null && this.indication != null;
        sentinelValue = EMPTY_SENTINEL;
    }

    @Override
    public final void onCancelPointerInput() {
        // A hover exit is emitted only when a hover enter was recorded, so each enter is paired
        // with one exit.
        InteractionSource source = interactionSource;
        if (source != null) {
            HoverEnterInteraction hoverEnter = focusInteraction;
            if (hoverEnter != null) {
                source.tryEmit(new HoverExitInteraction(hoverEnter));
            }
        }
        focusInteraction = null;
        SuspendingPointerInputNode pointerNode = this.pointerNode;
        if (pointerNode != null) {
            pointerNode.onCancelPointerInput();
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return true;
    }

    @Override
    public final void applySemantics(final SemanticsReceiver semantics) {
        // The click action is published even when the node is disabled; an enabled node then adds
        // rippleNode's semantics, while a disabled one is marked DISABLED instead.
        NodeLambda clickAction = new NodeLambda(17, this);
        KProperty[] properties = SemanticsDelegates.PROPERTIES;
        SemanticsKey clickKey = SemanticsActions.ON_CLICK;
        AccessibilityAction action = new AccessibilityAction(null, clickAction);
        SemanticsConfig config = (SemanticsConfig) semantics;
        config.set(clickKey, action);
        if (enabled) {
            rippleNode.applySemantics(semantics);
            return;
        }
        config.set(SemanticsProperties.DISABLED, Unit.INSTANCE);
    }

    @Override
    public final boolean shouldSkipPointerInput() {
        return false;
    }

    @Override
    public final void onAttach() {
        if (!needsIndicatorInit) {
            // Nodes with a supplied source, or with no indication (where ensureFocusIndicator does
            // nothing), go through ensureFocusIndicator here.
            ensureFocusIndicator();
        }
        if (enabled) {
            // Focus tracking and ripple handling are delegated only if the node is enabled when it
            // attaches.
            delegate(focusTracker);
            delegate(rippleNode);
        }
    }

    @Override
    public final void onDetach() {
        resetInteractions();
        // A source created by ensureFocusIndicator rather than supplied is dropped, so the next
        // attach starts with a fresh one.
        if (initialInteractionSource == null) {
            interactionSource = null;
        }
        FocusIndicator focusIndicator = this.focusIndicator;
        if (focusIndicator != null) {
            undelegate(focusIndicator);
        }
        this.focusIndicator = null;
    }

    @Override
    public final boolean onPreKeyEvent(final KeyEvent event) {
        return false;
    }

    /**
     * Cancels every interaction still in flight: the pointer press, the hover and each held key. A
     * cancel or exit is emitted for each only when a source exists, but the fields and the map are
     * cleared in any case, so no stale press survives a detach.
     */
    public final void resetInteractions() {
        InteractionSource source = interactionSource;
        LinkedHashMap pressedKeys = this.pressedKeys;
        if (source != null) {
            PressInteraction press = pressInteraction;
            if (press != null) {
                source.tryEmit(new PressCancelInteraction(press));
            }
            HoverEnterInteraction hoverEnter = focusInteraction;
            if (hoverEnter != null) {
                source.tryEmit(new HoverExitInteraction(hoverEnter));
            }
            for (PressInteraction keyPress : (Collection<PressInteraction>) pressedKeys.values()) {
                source.tryEmit(new PressCancelInteraction(keyPress));
            }
        }
        pressInteraction = null;
        focusInteraction = null;
        pressedKeys.clear();
    }

    @Override
    public final Object getSentinel() {
        return sentinelValue;
    }

    public final void ensureFocusIndicator() {
        // Does nothing once the indicator exists or when there is no indication, so each
        // attachment builds at most one indicator.
        if (focusIndicator == null && indication != null) {
            if (interactionSource == null) {
                interactionSource = new InteractionSource();
            }
            // The ripple node must use the same source the indicator listens to, so it is updated
            // before the indicator is built.
            rippleNode.updateInteractionSource(interactionSource);
            InteractionSource source = interactionSource;
            Intrinsics.checkNotNull(source);
            FocusIndicator indicator = new FocusIndicator(source);
            delegate(indicator);
            focusIndicator = indicator;
        }
    }

    @Override
    public final void onFocusEvent(final FocusState state) {
        if (state.isFocused()) {
            ensureFocusIndicator();
        }
        if (enabled) {
            rippleNode.onFocusEvent(state);
        }
    }

    @Override
    public final void onPointerEvent(
            final PointerEvent pointerEvent,
            final PointerEventPass pass,
            final long bounds) {
        // Halves both packed 32-bit components of the bounds
        long center = bounds >> 33 << 32 | bounds << 32 >> 33 & 0xffffffffL;
        PointPacker.pack((int) (center >> 32), (int) (center & 0xffffffffL));
        ensureFocusIndicator();
        // Hover tasks start only on the Main pass, so each event launches at most one: type 4
        // launches HoverEnterTask and type 5 launches HoverExitTask.
        if (enabled && pass == PointerEventPass.Main) {
            int type = pointerEvent.type;
            if (type == 4) {
                BuildersKt.launch(coroutineScope(), null, null, new HoverEnterTask(this, null), 3);
            } else if (type == 5) {
                BuildersKt.launch(coroutineScope(), null, null, new HoverExitTask(this, null), 3);
            }
        }
        // The suspending pointer node is created and delegated on the first pointer event, and
        // every event, including that first one, is then forwarded to it.
        if (this.pointerNode == null) {
            PointerInputHandler handler = new PointerInputHandler(this, null);
            PointerEvent emptyEvent = PointerInputDefaults.EMPTY_POINTER_EVENT;
            SuspendingPointerInputNode node = new SuspendingPointerInputNode(null, null, handler);
            delegate(node);
            this.pointerNode = node;
        }
        SuspendingPointerInputNode pointerNode = this.pointerNode;
        if (pointerNode != null) {
            pointerNode.onPointerEvent(pointerEvent, pass, bounds);
        }
    }

    @Override
    public final boolean onKeyEvent(final KeyEvent keyEvent) {
        ensureFocusIndicator();
        boolean enabled = this.enabled;
        Map pressedKeys = this.pressedKeys;
        if (enabled) {
            int flags = ViewTimeouts.defaultFlags;
            // Key-down path: handled only when the node is enabled, the event classifies as 2 and
            // the key is an activation key.
            if (com.google.crypto.tink.shaded.protobuf.u0_2.d(keyEvent) == 2) {
                int keyCode = (int) (KeyCodes.toKey(keyEvent.getKeyCode()) >> 32);
                // DPAD center, enter and numpad enter
                if (keyCode == 23 || keyCode == 66 || keyCode == 160) {
                    long key = KeyCodes.toKey(keyEvent.getKeyCode());
                    // A repeated key down for a key already held returns false and starts no new
                    // press, so each physical press is recorded once.
                    if (!pressedKeys.containsKey(new Key(key))) {
                        PressInteraction press = new PressInteraction();
                        long pressedKey = KeyCodes.toKey(keyEvent.getKeyCode());
                        pressedKeys.put(new Key(pressedKey), press);
                        if (interactionSource != null) {
                            // The press is emitted through a coroutine only when a source exists,
                            // but the key is tracked and the event consumed either way.
                            BuildersKt.launch(coroutineScope(), null, null, new KeyPressTask(this, press, null), 3);
                        }
                        return true;
                    }
                    return false;
                }
            }
        }
        // Key-up path: a classification of 1 with an activation key ends the press and fires
        // onClick.
        if (this.enabled) {
            int flags = ViewTimeouts.defaultFlags;
            if (com.google.crypto.tink.shaded.protobuf.u0_2.d(keyEvent) == 1) {
                int keyCode = (int) (KeyCodes.toKey(keyEvent.getKeyCode()) >> 32);
                if (keyCode != 23 && keyCode != 66 && keyCode != 160) {
                    return false;
                }
                long key = KeyCodes.toKey(keyEvent.getKeyCode());
                PressInteraction press = (PressInteraction) pressedKeys.remove(new Key(key));
                if (press != null && interactionSource != null) {
                    BuildersKt.launch(coroutineScope(), null, null, new KeyReleaseTask(this, press, null), 3);
                }
                // onClick runs even when no matching key down was recorded, for example after
                // resetInteractions cleared the map.
                onClick.invoke();
                return true;
            }
        }
        // Other keys, other event kinds and every event while the node is disabled are left
        // unconsumed.
        return false;
    }
}

/*
 * Bundles many unrelated one-shot actions into one Runnable, so a single class can be posted to a
 * handler, executor or view queue. The constructor stores an action number and a target object,
 * and run() switches on that number, casts the target to the type that action expects and acts on
 * it. A wrong pairing of kind and target fails with a ClassCastException at run time, not at
 * construction. Most actions also clear a flag or field on the target after acting, so that
 * running the same task again later does nothing or does not repeat work.
 */
package app.dispatch2;

import emoji.HeaderBinding;

import app.checkout.CheckoutSuccessSheet;

import auth.CancellationHolder;

import viewhost.HostView;
import viewhost.NodeEntry;
import viewhost.SemanticsSnapshot;
import viewhost.SettingsSection;

import navigation.NavigationTarget;

import semantics.SemanticsElement;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsProps;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Trace;
import android.util.Size;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.camera.core.impl.K_2;
import androidx.camera.core.impl.T_2;
import androidx.fragment.app.Z_2;
import androidx.lifecycle.n_2;

import com.selsanex.ui.fragments.webcontent.WebContentFragment;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.TabbedPagerBinding;

import app.library.support.MetadataReader;
import app.library.support.SectionDividerBinding;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import common.TraceHelper;
import common.CompareUtil;


import cam.Subscription;
import t.l_2;

import capture.CameraUseCase;
import capture.ResetRequest;
import capture.StreamUseCase;
import capture.SurfaceUseCase;

import drag.DragHelper;
import fontprovider.FontFetcher;
import fonts.FontEntry;
import intmap.IntKeyMap;
import keys.FieldPresence;
import session.SessionWriter;
import sheet.SettleRunnable;
import storage.KeyMap;
import storage.KeyValueStore;
import text.StyledText;
import threads.ThreadCheck;
import tracking.SemanticsTracker;
import typefaces.TypefaceFactory;

/** Runs one of several small tasks on its target, chosen by {@code kind}. */
public final class RunnableTask implements Runnable {
    /**
     * Object the selected action casts and works on; its expected type depends entirely on kind.
     */
    public final Object target;
    /**
     * Selects the branch of run(); values 0 to 28 have their own cases and any other value falls
     * to the Subscription finish branch.
     */
    public final int kind;

    /**
     * The caller must pass a target whose type matches what run() expects for this kind.
     */
    public RunnableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always uses kind 26, so run() treats the request as a session reset for its use case.
     */
    public RunnableTask(ResetRequest request, K_2 config) {
        this.kind = 26;
        this.target = request;
    }

    /**
     * Loads the emoji font on the caller's thread and reports the result to the loader's callback
     * M under lock I. If M is already null on entry, it returns without fetching anything. A
     * non-zero fetch result, a null typeface or a null file buffer is thrown and lands in the
     * outer catch, so every failure after that check reaches onFailed and not the caller. Both the
     * success path and the failure path call loader.a() after leaving the lock.
     */
    private final void loadEmojiFont() {
        T1.o_2 loader = (T1.o_2) target;
        synchronized (loader.I) {
            if (loader.M == null) {
                return;
            }
        }
        try {
            FontEntry info = loader.b();
            int resultCode = info.resultCode;
            if (resultCode == 2) {
                synchronized (loader.I) {
                    // Only takes and releases the lock.
                }
            }
            // Any code other than 0, including 2 after the lock above, is thrown; the catch below
            // turns it into onFailed.
            if (resultCode != 0) {
                throw new RuntimeException(
                        "fetchFonts result is not OK. (" + resultCode + ")");
            }
            HeaderBinding metadataRepo;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontFetcher fetcher = loader.H;
                Context context = loader.F;
                fetcher.getClass();
                // The typeface factory takes an array, so the single fetched entry is wrapped in a
                // one-element array.
                FontEntry[] fontEntries = {info};
                TraceHelper.begin("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                // This finally closes the section opened by TraceHelper.begin just above; the
                // outer buildTypeface section stays open until the finally further down.
                try {
                    typeface = TypefaceFactory.impl.b(context, fontEntries, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer buffer =
                        com.google.android.play.core.appupdate.b_2.k(loader.F, info.uri);
                // Both the typeface and the memory-mapped font file are needed to build the
                // metadata repo, so either one missing is treated as a failure.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection(
                            "EmojiCompat.MetadataRepo.create");
                    metadataRepo =
                            new HeaderBinding(typeface,
                            MetadataReader.readMetadata(
                                    buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // M is read again under the lock because it may have been cleared while the font was
            // loading; a null callback means the result is dropped.
            synchronized (loader.I) {
                SectionDividerBinding callback = loader.M;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            loader.a();
        } catch (Throwable error) {
            synchronized (loader.I) {
                SectionDividerBinding callback = loader.M;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            loader.a();
        }
    }

    @Override
    public final void run() {
        switch (kind) {
        // Each use case's current config is asked for the T_2.x option, with null as the default.
        // Every use case that has one is handed the same unmodifiable view of the whole list, its
        // own entry included. For example, a list of three use cases where only two set the option
        // gives two accept calls, each with all three.
        case 0:
            ArrayList arrayList = (ArrayList)this.target;
            for (CameraUseCase useCase : (ArrayList<CameraUseCase>)arrayList) {
                pool.ResultConsumer resultConsumer = (pool.ResultConsumer)useCase.currentConfig.i(T_2.x, null);
                if (resultConsumer != null)
                    resultConsumer.accept(Collections.unmodifiableList(arrayList));
            }
            return;
        case 1:
            ((CheckoutSuccessSheet)target).f0(false, false);
            break;
        case 2:
            ((CarouselLayoutManager)target).i1();
            break;
        case 3:
            // The signal is cleared after b() returns, so a second run of this task finds null and
            // does nothing.
            CancellationHolder cancelHolder = (CancellationHolder) target;
            F.c_2 signal = cancelHolder.signal;
            if (signal != null) {
                signal.b();
                cancelHolder.signal = null;
            }
            break;
        case 4:
            // The pending flag is cleared before the checks, so it is already false if the
            // exception below is thrown.
            HostView hoverView = (HostView) target;
            hoverView.hoverExitPending = false;
            MotionEvent motionEvent = hoverView.lastHoverEvent;
            kotlin.jvm.internal.Intrinsics.checkNotNull(motionEvent);
            // The stored event must still be a hover-exit (masked action 10). Any other action
            // means a newer hover event replaced it, and that is treated as a broken state, not
            // skipped.
            if (motionEvent.getActionMasked() != 10) {
                throw new IllegalStateException(
                        "The ACTION_HOVER_EXIT event was not cleared.");
            }
            hoverView.sendHoverExit(motionEvent);
            break;
        case 5:
            ((kotlin.jvm.functions.Function0) target).invoke();
            break;
        case 6:
            SettingsSection section = (SettingsSection) target;
            // Layout runs before the semantics check so the check sees the freshly measured tree.
            // Each step has its own trace section, closed in finally even when the step throws.
            Trace.beginSection("measureAndLayout");
            try {
                section.view.measureAndLayout(true);
            } finally {
                Trace.endSection();
            }
            Trace.beginSection("checkForSemanticsChanges");
            try {
                section.checkForSemanticsChanges();
            } finally {
                Trace.endSection();
            }
            // The flag is cleared only after both steps complete; if either throws, it stays set.
            section.checkScheduled = false;
            break;
        case 7:
            NavigationTarget navTarget = (NavigationTarget)target;
            // Does not act directly. It wraps the same target in a TaskRunnable of kind 16 and
            // defers it to the target's own work queue.
            tasks.TaskRunnable task = new tasks.TaskRunnable(16, navTarget);
            ((work.WorkQueue) navTarget.queue).enqueue(task);
            break;
        case 8:
            TabbedPagerBinding pagerBinding = ((WebContentFragment)this.target).binding;
            // A null binding raises Kotlin's uninitialized-property exception naming "binding";
            // the throw after it only tells the compiler that this branch ends.
            if (pagerBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Moves the pager to index 1, its second page.
            pagerBinding.pager.setCurrentItem(1);
            break;
        case 9: {
            FieldPresence presence = (FieldPresence)this.target;
            AtomicReference pendingRef = (AtomicReference)presence.pending;
            Map map = null;
            // The pending reference is cleared before the keys are read, so the next scheduling of
            // this task starts from an empty slot.
            pendingRef.set(null);
            synchronized (presence) {
                // The mark on keysRef means the key map has changes not yet written. Only then is
                // a copy taken, and the mark is cleared while keeping the same KeyMap reference.
                if (((AtomicMarkableReference)presence.keysRef).isMarked()) {
                    KeyMap keyMap;
                    keyMap = (KeyMap)((AtomicMarkableReference)presence.keysRef).getReference();
                    synchronized (keyMap) {
                        // The entries are copied under the map's own lock, so later edits to the
                        // map cannot change what gets written below.
                        map = Collections.unmodifiableMap(new HashMap<>(keyMap.entries));
                    }
                    AtomicMarkableReference keysRef = (AtomicMarkableReference)presence.keysRef;
                    keysRef.set((KeyMap)keysRef.getReference(), false);
                }
            }
            // The write runs outside both locks and only when a marked map was copied; an unmarked
            // map leads to no write.
            if (map != null) {
                SessionWriter writer = (SessionWriter)presence.owner;
                ((KeyValueStore)writer.store).writeKeys((String)writer.sessionId, map, presence.internal);
            }
            break;
        }
        case 10:
            this.loadEmojiFont();
            break;
        case 11:
            SettleRunnable settleRunnable = (SettleRunnable) target;
            // Cleared first so that a later request can post this runnable again.
            settleRunnable.posted = false;
            SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.behavior;
            DragHelper dragHelper = sideSheetBehavior.N;
            // While the drag helper is still settling, settle is called again with the same target
            // state to continue the animation. Otherwise the state is applied through x(), but
            // only when the behavior's state M is 2.
            if (dragHelper != null && dragHelper.isSettling()) {
                settleRunnable.settle(settleRunnable.targetState);
            } else if (sideSheetBehavior.M == 2) {
                sideSheetBehavior.x(settleRunnable.targetState);
            }
            break;
        case 12:
            cam.NavigationTarget navigationTarget = (cam.NavigationTarget) target;
            // Only a camera still in PENDING_OPEN is acted on; any other state leaves the camera
            // untouched.
            if (navigationTarget.camera.I == l_2.PENDING_OPEN) {
                navigationTarget.camera.t(false);
            }
            break;
        case 13:
            ((futures.PendingResult) target).cancel(true);
            break;
        case 14:
            final androidx.fragment.app.B_2 fragment = (androidx.fragment.app.B_2) target;
            final androidx.fragment.app.i0_2 childManager = fragment.w0;
            final Bundle bundle = fragment.I;
            // The saved bundle is handed to the child manager and then set to null, so the same
            // state is never restored twice.
            childManager.K.h(bundle);
            fragment.I = null;
            break;
        case 15:
            final Iterator iterator = ((Z_2) target).n.iterator();
            // Succeeds only when the collection is empty; any element makes it throw the helper's
            // cast error.
            if (iterator.hasNext()) {
                throw app.util.BundleHelper.iteratorCastError(iterator);
            }
            break;
        case 16:
            final androidx.lifecycle.K_2 processOwner = (androidx.lifecycle.K_2) target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(processOwner, "this$0");
            if (processOwner.G == 0) {
                processOwner.H = true;
                processOwner.K.d(n_2.ON_PAUSE);
            }
            if (processOwner.F == 0 && processOwner.H) {
                processOwner.K.d(n_2.ON_STOP);
                processOwner.I = true;
            }
            break;
        case 17:
            final EditText editText = (EditText) target;
            // Focus is requested first; the follow-up ViewRunnable of kind 2 is posted so it runs
            // on a later message, after the focus change has been handled.
            editText.requestFocus();
            editText.post(new viewtasks.ViewRunnable(editText, 2));
            break;
        case 18:
            ((app.holder.HoursPresenter)target).applyVisibility(true);
            break;
        case 19:
            final com.google.android.material.textfield.c_2 endIconDelegate = (com.google.android.material.textfield.c_2) target;
            endIconDelegate.t(true);
            break;
        case 20:
            final com.google.android.material.textfield.h_2 dropdownDelegate = (com.google.android.material.textfield.h_2) this.target;
            // The popup's current visibility is passed to t() and also stored in m, so the
            // delegate's recorded state matches the popup.
            final boolean popupShowing = dropdownDelegate.h.isPopupShowing();
            dropdownDelegate.t(popupShowing);
            dropdownDelegate.m = popupShowing;
            break;
        case 21:
            ((TextInputLayout)target).I.requestLayout();
            break;
        case 22:
            activity.PendingRunnableHolder runnableHolder = (activity.PendingRunnableHolder) target;
            // The runnable is cleared only after it returns; if it throws, it stays set and a
            // later run tries it again.
            Runnable pendingRunnable = runnableHolder.pending;
            if (pendingRunnable != null) {
                pendingRunnable.run();
                runnableHolder.pending = null;
            }
            break;
        case 23:
            activity.NavigationTarget.dispatch((activity.NavigationTarget) target);
            break;
        case 24: {
            SemanticsTracker tracker = (SemanticsTracker) target;
            // Nothing runs and checkPending keeps its value while the tracker is disabled.
            if (tracker.isEnabled()) {
                HostView hostView = tracker.view;
                // Layout is forced first so the semantics tree compared below reflects current
                // geometry. Added and removed nodes are then synced against the previous root
                // before text changes are examined.
                hostView.measureAndLayout(true);
                tracker.syncAdded(hostView.getSemanticsOwner().a(), tracker.previousRoot);
                tracker.syncRemoved(hostView.getSemanticsOwner().a(), tracker.previousRoot);
                IntKeyMap currentNodes = tracker.currentNodes();
                int[] nodeKeys = currentNodes.keys;
                long[] metadata = currentNodes.metadata;
                int lastGroup = metadata.length - 2;
                IntKeyMap previousNodes = tracker.previousNodes;
                // Walk the occupied slots of the map's hash table, eight per metadata word.
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // Groups for which this bit test yields the compared constant are skipped
                        // whole, and only the group-end check below runs for them.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 slots for every group before the last and 7 for the last.
                            // For example, with lastGroup 2, groups 0 and 1 scan 8 slots and group
                            // 2 scans 7, because ~0 >>> 31 is 1 while ~(negative) >>> 31 is 0.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low metadata byte below 128 marks a slot holding a live entry;
                                // the byte is shifted out after each slot so the next slot's byte
                                // moves into the low 8 bits.
                                if ((slots & 0xffL) < 128L) {
                                    // Slot index is group times 8 plus slot; for example, group 2,
                                    // slot 3 reads nodeKeys[19].
                                    int id = nodeKeys[(group << 3) + slot];
                                    SemanticsSnapshot previous = (SemanticsSnapshot) previousNodes.get(id);
                                    NodeEntry entry = (NodeEntry) currentNodes.get(id);
                                    SemanticsElement node;
                                    if (entry != null) {
                                        node = entry.node;
                                    } else {
                                        node = null;
                                    }
                                    // Every key in the current map must have a node, so a missing
                                    // one is a hard failure, not a skip.
                                    if (node == null) {
                                        CompareUtil.fail("no value for specified key");
                                        throw null;
                                    }
                                    SemanticsProps config = node.config;
                                    int nodeId = node.id;
                                    LinkedHashMap props = config.props;
                                    // A node with no previous snapshot reports its first text
                                    // entry unconditionally. An absent text list or an empty list
                                    // reports the string "null", because String.valueOf receives
                                    // null.
                                    if (previous == null) {
                                        for (Map.Entry property : (Iterable<Map.Entry>) config) {
                                            Object key = property.getKey();
                                            SemanticsKey textKey = SemanticsKeys.text;
                                            if (kotlin.jvm.internal.Intrinsics.areEqual(key, textKey)) {
                                                List texts = (List) props.get(textKey);
                                                tracker.notifyTextChanged(nodeId, String.valueOf(texts != null ? (StyledText) kotlin.collections.CollectionsKt.firstOrNull(texts)
                                                        : null));
                                            }
                                        }
                                    } else {
                                        // For a node seen before, only the first text entry is
                                        // compared, and a change is reported only when the old and
                                        // new first entries differ.
                                        for (Map.Entry property : (Iterable<Map.Entry>) config) {
                                            SemanticsKey key = (SemanticsKey) property.getKey();
                                            SemanticsKey textKey = SemanticsKeys.text;
                                            if (kotlin.jvm.internal.Intrinsics.areEqual(key, textKey)) {
                                                List previousTexts = (List) previous.config.props.get(textKey);
                                                StyledText previousText = previousTexts != null ? (StyledText) kotlin.collections.CollectionsKt.firstOrNull(previousTexts) : null;
                                                List currentTexts = (List) props.get(textKey);
                                                StyledText currentText;
                                                if (currentTexts != null) {
                                                    currentText = (StyledText) kotlin.collections.CollectionsKt.firstOrNull(currentTexts);
                                                } else {
                                                    currentText = null;
                                                }
                                                if (!kotlin.jvm.internal.Intrinsics.areEqual(previousText, currentText)) {
                                                    tracker.notifyTextChanged(nodeId, String.valueOf(currentText));
                                                }
                                            }
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            // A group that scanned fewer than 8 slots is the last one, so the walk
                            // ends here.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // The snapshot map is rebuilt from scratch, so nodes that disappeared since the
                // last pass drop out of the next comparison.
                previousNodes.clear();
                IntKeyMap latestNodes = tracker.currentNodes();
                int[] latestKeys = latestNodes.keys;
                Object[] latestValues = latestNodes.values;
                long[] latestMetadata = latestNodes.metadata;
                int lastLatestGroup = latestMetadata.length - 2;
                // Store a snapshot of every current node for the next comparison.
                if (lastLatestGroup >= 0) {
                    int latestGroup = 0;
                    while (true) {
                        long latestSlots = latestMetadata[latestGroup];
                        if ((~latestSlots << 7 & latestSlots & 0x8080808080808080L) != -9187201950435737472L) {
                            int latestSlotCount = 8 - (~(latestGroup - lastLatestGroup) >>> 31);
                            for (int latestSlot = 0; latestSlot < latestSlotCount; latestSlot++) {
                                if ((latestSlots & 0xffL) < 128L) {
                                    int index = (latestGroup << 3) + latestSlot;
                                    int latestKey = latestKeys[index];
                                    NodeEntry latestEntry = (NodeEntry) latestValues[index];
                                    // Each snapshot is built from the node together with the
                                    // current node map, and becomes the baseline for the next run
                                    // of this task.
                                    previousNodes.put(latestKey, new SemanticsSnapshot(latestEntry.node, tracker.currentNodes()));
                                }
                                latestSlots >>= 8;
                            }
                            if (latestSlotCount != 8) {
                                break;
                            }
                        }
                        if (latestGroup == lastLatestGroup) {
                            break;
                        }
                        latestGroup++;
                    }
                }
                // The root snapshot and the cleared pending flag are stored last, after every node
                // snapshot is in place.
                tracker.previousRoot = new SemanticsSnapshot(hostView.getSemanticsOwner().a(), tracker.currentNodes());
                tracker.checkPending = false;
            }
            break;
        }
        case 25:
            ((androidx.camera.core.impl.e_2) target).a();
            break;
        case 26: {
            ResetRequest request = (ResetRequest) target;
            switch (request.kind) {
                case 0: {
                    SurfaceUseCase surfaceUseCase = (SurfaceUseCase) request.useCase;
                    // Must run on the main thread. The deferred surface is released and cleared
                    // before the pipeline call, so a stale surface is not reused.
                    ThreadCheck.ensureMainThread();
                    androidx.camera.core.impl.p_2 surface = surfaceUseCase.deferredSurface;
                    if (surface != null) {
                        surface.a();
                        surfaceUseCase.deferredSurface = null;
                    }
                    surfaceUseCase.pipeline.c();
                    t.o_2 camera = surfaceUseCase.getCamera();
                    String cameraId = request.cameraId;
                    // The session is rebuilt only when a camera is bound and its id still equals
                    // the request's id. A request for a camera the use case has since left is
                    // dropped.
                    if (camera == null ? false : Objects.equals(cameraId, surfaceUseCase.getCameraId())) {
                        Size resolution = request.resolution;
                        surfaceUseCase.sessionConfig = surfaceUseCase.createSessionConfig(cameraId, (androidx.camera.core.impl.q_2) request.config, resolution).i();
                        surfaceUseCase.updateSessionConfig();
                    }
                    break;
                }
                default: {
                    StreamUseCase streamUseCase = (StreamUseCase) request.useCase;
                    t.o_2 streamCamera = streamUseCase.getCamera();
                    String streamCameraId = request.cameraId;
                    if (streamCamera == null ? false : Objects.equals(streamCameraId, streamUseCase.getCameraId())) {
                        // Same rule as the surface branch, without the surface and pipeline steps
                        // and without the main-thread check.
                        streamUseCase.sessionConfig = streamUseCase.createSessionConfig(streamCameraId, (androidx.camera.core.impl.E_2) request.config, request.resolution).i();
                        streamUseCase.updateSessionConfig();
                    }
                    break;
                }
            }
            break;
        }
        case 27:
            camstate.FieldPresence reopenTask = (camstate.FieldPresence) target;
            // A cancelled task does nothing. Otherwise whether the camera is in REOPENING is
            // passed to the helper e(), and then t(true) is called on the camera.
            if (!reopenTask.cancelled) {
                boolean reopening = ((cam.DeviceCallback) reopenTask.callback).camera.I == l_2.REOPENING;
                com.google.android.play.core.appupdate.b_2.e(null, reopening);
                ((cam.DeviceCallback) reopenTask.callback).camera.t(true);
            }
            break;
        case 28:
            // Each subscription in the set is released with itself as the argument, in the set's
            // iteration order.
            for (Subscription subscription : (LinkedHashSet<Subscription>) this.target) {
                subscription.getClass();
                subscription.release(subscription);
            }
            break;
        default:
            ((Subscription)this.target).finish((Subscription)this.target);
        }
    }
}

/*
 * Adapts one delegate object to many unrelated callback interfaces, chosen by an integer tag fixed
 * at construction. Each method casts the delegate to the single type it needs, so a caller may
 * only use the methods that match the delegate it supplied; any other call fails with
 * ClassCastException. Some constructors choose the tag and build the delegate themselves, and
 * handleLibraryCard and toString switch on the tag. Nothing is shared between instances, and both
 * fields stay fixed after construction.
 */
package cmac;

import accessibility.NodeInfo;
import accessibility.NodeProvider;
import accessibility.NodeProviderBridge;

import app.branch.location.SettingsProvider;

import app.cards2.LibraryCardCallback;

import app.credentials.SharedPreferenceStorage;

import app.layout.solver.CompleterResolver;
import app.layout.solver.ResultCompleter;

import app.library.support.ContentInfoAccess;
import app.library.support.LegacyInsetsController;
import app.library.support.ModernInsetsController;
import app.library.support.ViewTagStore;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.app.q_2;
import androidx.camera.core.impl.y_2;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.r_2;
import androidx.lifecycle.T_2;

import barcode.BarcodeSource;

import callbacks.ResultCallback;

import camera.DashboardViewModel;
import camera.ImageInfoHolder;
import camera.SurfaceRunnable;
import camera.TransformInfo;

import cameraimpl.CameraHandle;

import collections.CollectionMerger;

import com.selsanex.core.datamodels.ConsortiumMember;
import com.selsanex.database.entities.LibraryCard;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.consortiamembers.MembersFragment;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;
import com.selsanex.ui.fragments.shared.webview.DialogWebViewFragment;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import commands.DismissCommand;

import coroutines.BuildersKt;

import crashlytics.CrashController;
import crashlytics.TaskUtils;
import crashlytics.UncaughtExceptionTask;

import descriptors.ResolvedClass;
import descriptors.ResolvedClassifier;

import dialogs.CardDialog;

import dismiss.DismissListener;

import dispatch.ValueHolder;

import events.PointerChangeEvent;

import fragments.CardHostFragment;

import functions.Transform;

import futures.AsyncTransform;
import futures.FutureHelper;
import futures.ListFutureImpl;

import handlers.MemberSelectionCallback;

import helpers.ListFactory;
import helpers.Logger;
import helpers.Tasks;

import imaging.ImageUtils;

import input.PointerNode;

import javaclasses.JavaClassModel;

import layout.PointerCoordinates;

import lazyjava.ClassResolver;
import lazyjava.JavaPackagePart;

import listenable.PendingFuture;

import listeners.ItemClickListener;

import locks.Lockable;

import lookup.LookupSource;

import mapflow.ObjectVector;

import names.QualifiedName;

import app.onboarding.CheckLibraryStatusCoroutine;
import app.onboarding.OnboardingViewModel;

import packages.PackageProvider;

import previewimpl.PreviewImpl;
import previewimpl.PreviewMode;
import previewimpl.StreamStateObserver;
import previewimpl.SurfaceListener;
import previewimpl.SurfaceViewPreview;
import previewimpl.TextureViewPreview;

import quirks.QuirkRegistry;
import quirks.TextureViewRequiredQuirk;

import kotlin.reflect.KProperty;

import runnables.TaggedRunnable;

import runners.DeferredCall;

import scanner.BarcodeAnalyzer;
import scanner.BarcodeDecoder;

import scopes.ClassifierScope;

import settings.AppSettings;

import sizing.ButtonSize;

import sources.SourceKind;

import surface.PreviewSurfaceRequest;

import tasks.PendingTask;
import tasks.TaskContinuation;

import workers.SerialWorker;

import z.Z_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public class FilterCallbackWrapper implements NodeProvider, LibraryCardCallback, AsyncTransform, CompleterResolver, ContentInfoAccess, DashboardViewModel, DismissCommand, TaskContinuation, ItemClickListener, ButtonSize, BarcodeSource, ImageInfoHolder, Lockable {
    // tag selects which role the delegate plays
    public final int tag;
    /**
     * Its runtime type depends on the constructor or on the tag the caller passes, for example a
     * HashMap for tag 0, an insets controller for tag 9, a ContentInfo for tag 8 or a pointer-node
     * vector for the one-argument int constructor.
     */
    public final Object delegate;

    /**
     * General constructor: the caller must pair the tag with a delegate of the matching type,
     * because nothing here checks that they agree.
     */
    public FilterCallbackWrapper(int tag, Object delegate) {
        this.tag = tag;
        this.delegate = delegate;
    }

    /**
     * Builds a tag-0 wrapper whose delegate is a HashMap filled from the set; every element must
     * be a CmacKeyWrapper or the cast throws ClassCastException part-way through.
     */
    public FilterCallbackWrapper(Set set) {
        this.tag = 0;
        this.delegate = new HashMap<>();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            CmacKeyWrapper cmacKeyWrapper = (CmacKeyWrapper) it.next();
            HashMap map = (HashMap) this.delegate;
            // The getClass call throws NullPointerException at once for a null set element, before
            // its key is read.
            cmacKeyWrapper.getClass();
            map.put(AppDependencies.class, cmacKeyWrapper.key);
        }
    }

    public FilterCallbackWrapper(View view) {
        this.tag = 9;
        // On API 30 and above the view is wrapped by the modern controller and also stored in its
        // view field; older releases get the legacy controller, which takes only the view.
        if (Build.VERSION.SDK_INT >= 30) {
            ModernInsetsController compat = new ModernInsetsController(view, 0);
            compat.view = view;
            this.delegate = compat;
            return;
        }
        this.delegate = new LegacyInsetsController(view, 0);
    }

    /**
     * Wraps an existing platform controller directly: the compat object is built with no view, and
     * only its controller field is set.
     */
    public FilterCallbackWrapper(WindowInsetsController windowInsetsController) {
        this.tag = 9;
        ModernInsetsController compat = new ModernInsetsController(null, 0);
        compat.controller = windowInsetsController;
        this.delegate = compat;
    }

    /**
     * Tag 12 makes a bridge that points back at this wrapper, so the bridge's node lookups reach
     * the stub methods below; every other tag gets an empty pointer-node vector with room for 16
     * entries to start.
     */
    public FilterCallbackWrapper(int tag) {
        this.tag = tag;
        switch (tag) {
            case 12:
                this.delegate = new NodeProviderBridge(this);
                return;
            default:
                this.delegate = new ObjectVector(new PointerNode[16]);
                return;
        }
    }

    public FilterCallbackWrapper(ContentInfo contentInfo) {
        this.tag = 8;
        // Fails fast with NullPointerException on a null ContentInfo, so the accessors below never
        // see a null delegate.
        contentInfo.getClass();
        this.delegate = contentInfo;
    }

    /**
     * Obtains a collection info from the platform pool with hierarchical set to false and wraps it
     * under tag 11; the three arguments are passed through as rows, columns and selection mode.
     */
    public static FilterCallbackWrapper obtainCollectionInfo(int i, int i2, int i3) {
        return new FilterCallbackWrapper(11, AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, false, i3));
    }

    @Override
    public void selectMember(Object obj) {
        // The null check on the model runs before any field is read, so a null member fails with a
        // named-parameter error.
        ConsortiumMember consortiumMember = (ConsortiumMember) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consortiumMember, "model");
        OnboardingViewModel viewModel = ((MembersFragment) ((MemberSelectionCallback) this.delegate).owner).getViewModel();
        String subdomain = consortiumMember.getSubdomain();
        SharedPreferenceStorage sharedPreferenceStorage = viewModel.sharedPreferenceStorage;
        // The subdomain is written twice, as the temporary selection and then through the
        // delegated property at index 12 of the storage's property table; the status check is
        // launched only after both writes, so it sees the new selection.
        sharedPreferenceStorage.setTemporarySelectedConsortiaMember(subdomain);
        String subdomain2 = consortiumMember.getSubdomain();
        KProperty property = SharedPreferenceStorage.properties[12];
        sharedPreferenceStorage.selectedLibraryIdentifierProp.setValue(sharedPreferenceStorage, property, subdomain2);
        BuildersKt.launch$default(T_2.h(viewModel), null, null, new CheckLibraryStatusCoroutine(viewModel, null), 3);
    }

    @Override
    public Rect getBoundingRect() {
        Point[] pointArr;
        Rect rect = null;
        // Returns null when the delegate's J array is absent; otherwise it takes the minimum and
        // maximum x and y over all points.
        if (!(((zzq) this.delegate).J == null)) {
            int i = Integer.MIN_VALUE;
            int i2 = Integer.MAX_VALUE;
            int i4 = i2;
            int i5 = 0;
            int i6 = i;
            // Example: points (3,5), (10,2) and (7,9) give left 3, top 2, right 10, bottom 9. An
            // empty array leaves the start values in place, giving left and top Integer.MAX_VALUE
            // and right and bottom Integer.MIN_VALUE.
            while (true) {
                pointArr = ((zzq) this.delegate).J;
                if (i5 >= pointArr.length) {
                    break;
                }
                Point point = pointArr[i5];
                i2 = Math.min(i2, point.x);
                i = Math.max(i, point.x);
                i4 = Math.min(i4, point.y);
                i6 = Math.max(i6, point.y);
                i5++;
            }
            rect = new Rect(i2, i4, i, i6);
        }
        return rect;
    }

    @Override
    public int getValueType() {
        return ((zzq) this.delegate).I;
    }

    @Override
    public Point[] getCornerPoints() {
        return ((zzq) this.delegate).J;
    }

    @Override
    public String setFutureResult(ResultCompleter completer) {
        ListFutureImpl listFuture = (ListFutureImpl) this.delegate;
        // The check is given the message and whether no completer is attached yet; it runs before
        // the assignment, so an existing completer is tested rather than the new one.
        com.google.android.play.core.appupdate.b_2.e("The result can only set once!", listFuture.completer == null);
        listFuture.completer = completer;
        return "ListFuture[" + this + "]";
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.delegate;
        // Both sides use the collapsed size, so the layout is a square, the same as the width and
        // height getters below.
        return new ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize());
    }

    @Override
    public PendingTask handleAppSettings(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        // A null settings object means cached reports cannot be sent; the method still returns a
        // completed task so that continuations chained on it proceed.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", (Throwable) null);
            return Tasks.forResult(null);
        }
        ValueHolder valueHolder = (ValueHolder) this.delegate;
        // Reports are prepared before they are sent, on the controller's worker. Only then is the
        // unsent-reports task given its result, so anything waiting on it resumes after the send
        // has been started.
        CrashController.prepareReports((CrashController) valueHolder.value);
        CrashController controller = (CrashController) valueHolder.value;
        controller.reportUploader.sendReports(null, controller.workerHolder.worker);
        controller.unsentReportsTask.trySetResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public PendingFuture applyTransform(Object obj) {
        // The transform runs synchronously on the calling thread, and its result is wrapped in an
        // already-completed future.
        return FutureHelper.immediate(((Transform) this.delegate).apply(obj));
    }

    @Override
    public int getCollapsedWidth() {
        return ((ExtendedFloatingActionButton) this.delegate).getCollapsedSize();
    }

    @Override
    public int getCollapsedHeight() {
        return ((ExtendedFloatingActionButton) this.delegate).getCollapsedSize();
    }

    @Override
    public void onSurfaceRequested(PreviewSurfaceRequest surfaceRequest) {
        // All preview setup must run on the main thread. A call from any other thread is re-posted
        // to the main executor through the deferred call at the bottom, which leads back into this
        // method.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Logger.debug("PreviewView", "Surface requested by Preview.", null);
            CameraHandle camera = (CameraHandle) surfaceRequest.camera;
            Executor mainExecutor = ((PreviewView) this.delegate).getContext().getMainExecutor();
            SurfaceListener listener = new SurfaceListener(this, camera, surfaceRequest, 1);
            // The transformation listener and executor are set before the info check, so any later
            // transformation updates reach the listener on the main executor. If info already
            // exists, it is delivered once right away.
            surfaceRequest.transformationListener = listener;
            surfaceRequest.transformationExecutor = mainExecutor;
            TransformInfo transformInfo = (TransformInfo) surfaceRequest.transformationInfo;
            if (transformInfo != null) {
                mainExecutor.execute(new SurfaceRunnable(listener, transformInfo, 1));
            }
            PreviewView previewView = (PreviewView) this.delegate;
            PreviewMode mode = previewView.F_3;
            // The hardware level is mapped to a name and then compared with the legacy name, so
            // isLegacy is true only when the level equals 2.
            boolean isLegacy = (((CameraHandle) surfaceRequest.camera).cameraInfo.getHardwareLevel() == 2 ? "androidx.camera.camera2.legacy" : "androidx.camera.camera2")
                    .equals("androidx.camera.camera2.legacy");
            boolean hasQuirk = QuirkRegistry.quirks.get(TextureViewRequiredQuirk.class) != null;
            PreviewImpl impl;
            select: {
                // A TextureView preview is chosen when RGBA8888 output is required, when the
                // camera is legacy, when the quirk is registered, or when the mode is COMPATIBLE.
                // Only PERFORMANCE gets a SurfaceView. The mode is examined only when none of the
                // three conditions holds, so an invalid mode throws only in that case.
                if (!surfaceRequest.rgba8888Required && !isLegacy && !hasQuirk) {
                    switch (mode) {
                        case COMPATIBLE:
                            break;
                        case PERFORMANCE:
                            {
                                PreviewView target = (PreviewView) this.delegate;
                                impl = new SurfaceViewPreview(target, target.H);
                                break select;
                            }
                        default:
                            throw new IllegalArgumentException("Invalid implementation mode: " + mode);
                    }
                }
                PreviewView target = (PreviewView) this.delegate;
                TextureViewPreview texturePreview = new TextureViewPreview(target, target.H);
                impl = texturePreview;
                // The new texture preview starts not detached, with an empty holder for a pending
                // frame.
                texturePreview.detached = false;
                texturePreview.pendingFrame = new AtomicReference<>();
            }
            previewView.G = impl;
            PreviewView target = (PreviewView) this.delegate;
            // The observer is built from the camera info and two preview fields read after the new
            // implementation is stored in G, so it captures that implementation.
            StreamStateObserver observer = new StreamStateObserver(camera.cameraInfo, target.I, target.G);
            ((PreviewView) this.delegate).J.set(observer);
            q_2 stateObservable = camera.stateObservable;
            Executor observerExecutor = ((PreviewView) this.delegate).getContext().getMainExecutor();
            // Registration is done under the lock of the observable's map. An entry already
            // registered for the same observer has its a flag set to false before it is replaced,
            // and the runnable gets both the old and the new entries.
            synchronized ((HashMap) stateObservable.H) {
                y_2 previous = (y_2) ((HashMap) stateObservable.H).get(observer);
                if (previous != null) {
                    previous.a.set(false);
                }
                y_2 wrapper = new y_2(observerExecutor, observer);
                ((HashMap) stateObservable.H).put(observer, wrapper);
                com.bumptech.glide.d_2.i().execute(new TaggedRunnable(stateObservable, previous, wrapper, 5));
            }
            ((PreviewView) this.delegate).G.onSurfaceRequested(surfaceRequest, new SurfaceListener(this, observer, camera));
            return;
        }
        ((PreviewView) this.delegate).getContext().getMainExecutor().execute(new DeferredCall(4, this, surfaceRequest));
    }

    @Override
    public void analyzeImage(Z_2 imageProxy) {
        BarcodeAnalyzer analyzer = (BarcodeAnalyzer) this.delegate;
        // The scanPending flag admits one frame per request. It is cleared before decoding, so
        // frames that arrive later are closed unused until something sets the flag again.
        if (!analyzer.scanPending) {
            imageProxy.close();
            return;
        }
        analyzer.scanPending = false;
        if (imageProxy.B() != null) {
            Image image = imageProxy.B();
            if (image == null) {
                return;
            }
            Bitmap bitmap = ImageUtils.toBitmap(image, analyzer.context, imageProxy.H.getRotationDegrees());
            PreviewView previewView = analyzer.previewView;
            // With no preview view attached, the frame is neither cropped nor decoded but is still
            // closed below. The bitmap is cropped to the preview so that only the visible area is
            // decoded, and the result goes to a callback bound to the analyzer.
            if (previewView != null) {
                BarcodeDecoder.decode(ImageUtils.cropToPreview(bitmap, previewView), new ResultCallback(10, analyzer));
            }
        }
        imageProxy.close();
    }

    /**
     * Left empty: custom accessibility actions from the tag-12 bridge have no effect.
     */
    public void onCustomAction(int i, NodeInfo nodeInfo, String str, Bundle bundle) {
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public int getPaddingEnd() {
        // Start and end padding both use the collapsed padding, so the button stays symmetric in
        // either layout direction.
        return ((ExtendedFloatingActionButton) this.delegate).getCollapsedPadding();
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.delegate).getCollapsedPadding();
    }

    @Override
    public int getFormat() {
        return ((zzq) this.delegate).F;
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public boolean swipeDismiss(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;
        // Nothing moves unless the behavior's w call accepts the view; in that case false is
        // returned and the view is untouched.
        boolean canSwipe = swipeDismissBehavior.w(view);
        boolean rtl = false;
        if (canSwipe) {
            WeakHashMap entries = ViewTagStore.entries;
            if (view.getLayoutDirection() == 1) {
                rtl = true;
            }
            // The view slides by minus its width when J is 0 in right-to-left layout or J is 1 in
            // left-to-right layout, and by plus its width otherwise. For example, J 0 in
            // left-to-right layout with width 300 moves it 300 pixels right.
            int i = (swipeDismissBehavior.J != 0 || !rtl) && (swipeDismissBehavior.J != 1 || rtl) ? view.getWidth() : -view.getWidth();
            view.offsetLeftAndRight(i);
            // The view is made fully transparent and then the listener, if any, is told of the
            // dismissal; true is returned whether or not a listener exists.
            view.setAlpha(0.0f);
            DismissListener dismissListener = swipeDismissBehavior.G;
            if (dismissListener != null) {
                dismissListener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.delegate;
    }

    @Override
    public void lock() {
        ((ReentrantLock) this.delegate).lock();
    }

    public boolean dispatchEvent(PointerChangeEvent event, PointerCoordinates coordinates, ValueHolder holder, boolean active) {
        ObjectVector vector = (ObjectVector) this.delegate;
        int size = vector.size;
        boolean dispatched = false;
        // An empty vector reports no dispatch without touching any node.
        if (size <= 0) {
            return false;
        }
        Object[] content = vector.content;
        int i2 = 0;
        do {
            // The node's dispatch is called before dispatched is read, so every node receives the
            // event even after an earlier one has handled it. The result is true if any node
            // returned true; for example, results false, true, false give true.
            if (((PointerNode) content[i2]).dispatchEvent(event, coordinates, holder, active) || dispatched) {
                dispatched = true;
            } else {
                dispatched = false;
            }
            i2++;
        } while (i2 < size);
        return dispatched;
    }

    @Override
    public void handleLibraryCard(LibraryCard libraryCard) {
        // Tags 5, 14, 15 and 18 pick the fragment type to cast to, and any other tag is treated as
        // a WebViewFragment. In every branch a disabled card is ignored.
        switch (this.tag) {
            case 5:
                if (!libraryCard.disabled) {
                    // The card dialog, if there is one, is called before the view model receives
                    // the card; a null dialog is skipped.
                    r_2 dialog = ((SettingsWebViewFragment) this.delegate).cardDialog;
                    if (dialog != null) {
                        dialog.f0(false, false);
                    }
                    ((SettingsWebViewFragment) this.delegate).getViewModel().onLibraryCardSelected(libraryCard);
                }
                return;
            case 14:
                if (!libraryCard.disabled) {
                    r_2 dialog = ((CheckoutFragment) this.delegate).cardDialog;
                    if (dialog != null) {
                        dialog.f0(false, false);
                    }
                    ((CheckoutFragment) this.delegate).getViewModel().onLibraryCardSelected(libraryCard);
                }
                return;
            case 15:
                if (!libraryCard.disabled) {
                    r_2 dialog = ((CardHostFragment) this.delegate).cardDialog;
                    if (dialog != null) {
                        dialog.f0(false, false);
                    }
                    ((CardHostFragment) this.delegate).getViewModel().onLibraryCardSelected(libraryCard);
                }
                return;
            case 18:
                if (!libraryCard.disabled) {
                    // This fragment type and the default one hold a CardDialog and call e0 on it
                    // rather than the two-flag call used above.
                    CardDialog dialog = ((DialogWebViewFragment) this.delegate).cardDialog;
                    if (dialog != null) {
                        dialog.e0();
                    }
                    ((DialogWebViewFragment) this.delegate).getViewModel().onLibraryCardSelected(libraryCard);
                }
                return;
            default:
                if (!libraryCard.disabled) {
                    CardDialog dialog = ((WebViewFragment) this.delegate).cardDialog;
                    if (dialog != null) {
                        dialog.e0();
                    }
                    ((WebViewFragment) this.delegate).getViewModel().onLibraryCardSelected(libraryCard);
                }
                return;
        }
    }

    public void removeUnused(ValueHolder holder) {
        ObjectVector vector = (ObjectVector) this.delegate;
        // The loop walks from the end so that removing index i does not shift any entry that is
        // still to be visited. Nodes left with no pointer ids are dropped, and the holder argument
        // is not used.
        for (int i = vector.size - 1; -1 < i; i--) {
            PointerNode node = (PointerNode) vector.content[i];
            if (node.pointerIds.size == 0) {
                vector.removeAt(i);
            }
        }
    }

    /**
     * Returns null for every index, so the bridge finds no virtual nodes here.
     */
    public NodeInfo getFragmentAt(int i) {
        return null;
    }

    @Override
    public String getRawValue() {
        // Passes the delegate's H field through unchanged, with no copy or decoding.
        return ((zzq) this.delegate).H;
    }

    public NodeInfo getFragmentById(int i) {
        return null;
    }

    public void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable th) {
        CrashController controller = (CrashController) this.delegate;
        // Locking the controller makes concurrent uncaught exceptions be handled one after
        // another, each waiting for its report task.
        synchronized (controller) {
            String name = thread.getName();
            StringBuilder sb = new StringBuilder();
            sb.append("Handling uncaught exception \"");
            sb.append(th);
            sb.append("\" from thread ");
            sb.append(name);
            String sb2 = sb.toString();
            boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);
            if (isLoggable) {
                Log.d("FirebaseCrashlytics", sb2, (Throwable) null);
            }
            // The timestamp is taken once, before the task is queued, so it reflects when the
            // crash was handled rather than when the task runs.
            long currentTimeMillis = System.currentTimeMillis();
            SerialWorker worker = controller.workerHolder.worker;
            UncaughtExceptionTask task = new UncaughtExceptionTask(controller, currentTimeMillis, th, thread, settingsProvider);
            PendingTask pendingTask;
            // The new task is chained onto the worker's tail under the worker lock, and the tail
            // is replaced with the result. Tasks therefore run in submission order on the worker's
            // executor, with no task starting before the one before it.
            synchronized (worker.lock) {
                pendingTask = worker.tail = worker.tail.continueWith(worker.executor, new MemberSelectionCallback(20, task));
            }
            try {
                // The crashing thread blocks until the queued task finishes. A timeout and any
                // other failure are only logged, so this method never throws from here.
                TaskUtils.awaitResult(pendingTask);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", (Throwable) null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public String toString() {
        // Only tag 8, which holds a ContentInfo, has its own text, which embeds the delegate's own
        // string. Every other tag falls back to the Object identity string.
        switch (this.tag) {
            case 8:
                return "ContentInfoCompat{" + this.delegate + "}";
            default:
                return super.toString();
        }
    }

    /**
     * No accessibility action is handled; returning false reports every action as not performed.
     */
    public boolean onActionPerformed(int i, int i2, Bundle bundle) {
        return false;
    }

    @Override
    public void unlock() {
        ((ReentrantLock) this.delegate).unlock();
    }

    public void pruneChildren() {
        ObjectVector vector = (ObjectVector) this.delegate;
        for (int i = 0; i < vector.size; i++) {
            PointerNode node = (PointerNode) vector.content[i];
            // Attached nodes are cleaned up and kept. Detached nodes first receive a cancel and
            // are then removed, and i steps back one place so the entry that shifts into that slot
            // is still visited.
            if (node.modifierNode.isAttached) {
                node.cleanUp();
            } else {
                node.dispatchCancel();
                vector.removeAt(i);
                i--;
            }
        }
    }

    public ResolvedClass resolveClassDescriptor(JavaClassModel javaClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        QualifiedName fqName = javaClass.getFqName();
        if (fqName == null || SourceKind.SOURCE != null) {
            // A nested class is resolved through its outer class. The outer class is resolved
            // recursively, and the simple name is looked up in that result's inner scope using the
            // Java loader as the lookup source.
            Class declaringClass = javaClass.klass.getDeclaringClass();
            JavaClassModel outerClass;
            if (declaringClass != null) {
                outerClass = new JavaClassModel(declaringClass);
            } else {
                outerClass = null;
            }
            if (outerClass != null) {
                ResolvedClass outerDescriptor = resolveClassDescriptor(outerClass);
                ClassifierScope scope = null;
                if (outerDescriptor != null) {
                    scope = outerDescriptor.getInnerScope();
                }
                ResolvedClassifier classifier = scope != null ? scope.findClassifier(javaClass.getName(), LookupSource.FROM_JAVA_LOADER) : null;
                // Only a classifier that is a ResolvedClass is returned; any other kind, or a
                // missing outer descriptor or scope, leads to null.
                if (classifier instanceof ResolvedClass) {
                    return (ResolvedClass) classifier;
                }
            } else if (fqName != null) {
                // A top-level class uses the package fragments for its parent name. Only the first
                // fragment is used, and its class resolver resolves the simple name together with
                // the class model.
                QualifiedName parent = fqName.parent();
                JavaPackagePart packagePart = (JavaPackagePart) CollectionMerger.firstOrNull(ListFactory.listOf(((PackageProvider) this.delegate).getPackages(parent)));
                if (packagePart != null) {
                    ClassResolver classResolver = packagePart.components.classResolver;
                    classResolver.getClass();
                    return classResolver.resolveClass(javaClass.getName(), javaClass);
                }
            }
        }
        return null;
    }
}

/*
 * Bundles several listener and callback roles into one object that casts target to the single type
 * each role expects and forwards the event there. kind picks the branch inside onSuccess, h and
 * onFailure, while the other methods ignore kind and depend only on what target is. Every method
 * casts target without a check, so an instance must be registered only for the role its target
 * fits, or a ClassCastException follows.
 */
package app.locations3;

import app.strings2.LocationStrings;

import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;
import androidx.camera.core.impl.u_2;
import androidx.camera.core.impl.v_2;
import androidx.fragment.app.s_2;

import activityresult.ResultCallback;
import apierrors.ResolvableError;
import app.update.AppUpdateHandler;
import app.update.UpdateErrorCode;
import app.update.UpdateFailure;
import app.barcode.BarcodeScannerRunnable;
import app.settings.LocationSettingsRequester;
import app.ui.list.DeviceListFragment;
import app.ui.webview.ResultHandler;
import camera.CameraImage;
import camera.MetadataReader;
import camera.ProcessingReader;
import camera2.StreamingSession;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsFragment;
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;
import com.google.android.gms.common.api.Status;
import futures.FutureCompleter;
import futures.FutureResolver;
import kotlin.jvm.internal.Lambda;
import payloads.Payload;
import refresh.RefreshListener;
import snapshot.SnapshotRegistry;
import tabs.TabConfigurer;
import tabs.TabItem;
import tabs.TabItemView;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskContinuation;

import shared.CameraLogger;
import shared.TaskFactory;

public final class ForwardingCallback implements TabConfigurer, RefreshListener, com.google.android.material.navigation.k_2, SuccessListener, FailureListener, ResultCallback, FutureResolver, TaskContinuation, u_2 {

    /**
     * Chooses a branch in h (12 reads a MetadataReader, any other value a ProcessingReader) and in
     * onFailure (5 handles location settings, any other value app updates); onSuccess reads it but
     * acts the same for every value.
     */
    public final int kind;
    public final Object target;

    public ForwardingCallback(int callback, Object target) {
        this.kind = callback;
        this.target = target;
    }

    /**
     * Wraps a Kotlin lambda with kind fixed at 2; the cast throws for a Function2 that is not a
     * Lambda, and unregister later casts target back to Lambda.
     */
    public ForwardingCallback(kotlin.jvm.functions.Function2 callback) {
        this.kind = 2;
        this.target = (Lambda) callback;
    }

    @Override
    public String attachCompleter(FutureCompleter p) {
        // Keeps the completer on the session's startCompleter field; the returned string is only a
        // label built from the session's string form.
        StreamingSession session = (StreamingSession) target;
        session.startCompleter = p;
        return "StartStreamingFuture[session=" + session + "]";
    }

    @Override
    public PendingTask then(Object result) {
        // Ignores the prior result and continues with a task already completed with the stored
        // Payload.
        return TaskFactory.completed((Payload) target);
    }

    @Override
    public void onRefresh() {
        ((DeviceListFragment) target).getViewModel().refreshLocations(true);
    }

    public void unregister() {
        Lambda lambda = (Lambda) target;
        // Builds a new list without the first occurrence of this lambda and swaps it in while
        // holding the registry lock; other observers stay registered.
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = kotlin.collections.CollectionsKt.minus((Iterable) SnapshotRegistry.applyObservers, lambda);
        }
    }

    @Override
    public void configureTab(TabItem tab, int position) {
        LocationsFragment fragment = (LocationsFragment) target;
        // Positions other than the two SortOrder ordinals keep an empty title and label. Example:
        // position 1 equals DISTANCE.ordinal(), so it gets the DISTANCE string and
        // DISTANCE_ACCESSIBILITY_LABEL.
        String secondarySortOrderTitle = "";
        if (position == SortOrder.ALPHABETICALLY.ordinal()) {
            secondarySortOrderTitle = fragment.getLocationsViewModel().getLocalizedString(LocationStrings.A_Z.getKey());
        } else if (position == SortOrder.DISTANCE.ordinal()) {
            secondarySortOrderTitle = fragment.getLocationsViewModel().getLocalizedString(LocationStrings.DISTANCE.getKey());
        }
        String sortOrderAccessibilityLabel = "";
        if (position == SortOrder.ALPHABETICALLY.ordinal()) {
            sortOrderAccessibilityLabel = fragment.getLocationsViewModel().getLocalizedString(LocationStrings.A_Z_ACCESSIBILITY_LABEL.getKey());
        } else if (position == SortOrder.DISTANCE.ordinal()) {
            sortOrderAccessibilityLabel = fragment.getLocationsViewModel().getLocalizedString(LocationStrings.DISTANCE_ACCESSIBILITY_LABEL.getKey());
        }

        tab.setText(secondarySortOrderTitle);
        tab.contentDescription = sortOrderAccessibilityLabel;

        // update runs only when the tab has a view; a tab without one just keeps the new text and
        // description in its fields.
        TabItemView tabView = tab.view;
        if (tabView != null) {
            tabView.update();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Both branches forward result to the same ResultHandler, so kind changes nothing here.
        switch (kind) {
            case 4:
                ((ResultHandler) target).invoke(result);
                break;
            default:
                ((ResultHandler) target).invoke(result);
                break;
        }
    }

    @Override
    public void onResult(Object result) {
        // Unboxing throws a NullPointerException if result is null.
        boolean shouldRequestPermission = (boolean) result;
        BarcodeScannerFragment barcodeScannerFragment = (BarcodeScannerFragment) this.target;
        if (shouldRequestPermission) {
            // True posts a BarcodeScannerRunnable of kind 1 to the preview view, so it runs later
            // on the UI thread instead of inside this callback; false calls f0 on the fragment
            // directly.
            barcodeScannerFragment.getBinding().previewView.post(new BarcodeScannerRunnable(barcodeScannerFragment, 1));
        } else {
            barcodeScannerFragment.f0(false, false);
        }

    }

    @Override
    public void h(v_2 imageReader) {
        switch (kind) {
            case 12:
                MetadataReader imageReader1 = (MetadataReader) target;
                Object lock;
                lock = imageReader1.lock;
                synchronized (lock) {
                    // Once the reader is closed, nothing is read from imageReader.
                    if (imageReader1.closed) {
                        return;
                    }

                    CameraImage image;
                    // Counts images taken in this call so the loop stops after as many as i()
                    // reports, even if more are ready.
                    int retrievedFrameCount = 0;
                    do {
                        try {
                            image = imageReader.j();
                            if (image != null) {
                                retrievedFrameCount++;
                                // Each image is filed under its timestamp, and
                                // processPendingImages runs after every insert, not once at the
                                // end.
                                imageReader1.pendingImages.put(image.getImageInfo().getTimestamp(), image);
                                imageReader1.processPendingImages();
                            }
                        } catch (IllegalStateException e) {
                            CameraLogger.log("MetadataImageReader", "Failed to acquire next image.", e);
                            image = null;
                        }
                    } while (image != null && retrievedFrameCount < imageReader.i());
                    return;
                }
            default:
                ProcessingReader imageReader2 = (ProcessingReader) target;
                Object lock1;
                lock1 = imageReader2.lock;
                // Any kind other than 12 hands the whole event to the ProcessingReader while
                // holding that reader's lock.
                synchronized (lock1) {
                    imageReader2.handleImageAvailable(imageReader);
                }
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        switch (kind) {
            case 5:
                // Only a ResolvableError whose status F is 6 leads to a request; every other
                // failure of kind 5 is dropped without a trace.
                if (exception instanceof ResolvableError) {
                    Status status = ((ResolvableError) exception).status;
                    if (status.F == 6) {
                        LocationSettingsRequester requester = (LocationSettingsRequester) target;
                        PendingIntent pendingIntent = status.H;
                        // The status's pending intent is wrapped in an IntentSenderRequest with no
                        // fill-in intent and zero flags, then passed to the requester's launcher
                        // through a().
                        IntentSender intentSender = pendingIntent.getIntentSender();
                        ((s_2) requester.launcher).a(new IntentSenderRequest(intentSender, null, 0, 0));
                    }
                }
                return;
            // Any other kind reports every failure, whatever its type, as an UpdateFailure with
            // AVAILABILITY_STATUS_UNDETERMINED.
            default:
                ((AppUpdateHandler) this.target).emit(new UpdateFailure(UpdateErrorCode.AVAILABILITY_STATUS_UNDETERMINED));
                return;
        }
    }
}

/*
 * Plays several roles through four untyped fields that each method casts to the type it needs: a
 * barcode backend that loads a detector from a dynamic vision module and sends frames to it over
 * binder transactions, a link between a TabLayout and a ViewPager2, a loader that publishes a
 * snapshot state value, and a pointer-event processor that hit-tests changes and dispatches them
 * through a router. The `attached` flag is shared by all roles. It records that a module download
 * was requested, marks the tab link as attached, and blocks re-entry into process, and load resets
 * it. For scanning, detect calls initialize itself when no detector exists, and release clears the
 * detector so the next detect builds a new one.
 */
package app.holder

import android.content.Context
import android.graphics.Bitmap
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.recyclerview.widget.M
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.mlkit_vision_barcode.zzad
import com.google.android.gms.internal.mlkit_vision_barcode.zzaj
import com.google.android.gms.internal.mlkit_vision_barcode.zzq
import com.google.android.material.tabs.TabLayout
import app.barcode.DetectedBarcode
import app.binder.BinderProxyBase
import app.checks.ElementChecks
import app.checks.ImageBuffers
import app.holder.TaggedHolder
import app.content.ContentSource
import app.content.LoadResult
import app.ui.compose.CoordinateMapper
import app.errors.ScanException
import app.events.PointerEventBatch
import app.functions.ResultCallback
import app.geometry.OffsetMath
import app.hittest.HitResultMap
import app.hittest.HitTester
import app.image.ScanImage
import app.listeners.TaggedListener
import app.lists.ArrayImmutableList
import app.lists.ImmutableLists
import app.modules.ModuleLoadException
import app.modules.ModuleLoader
import app.observers.TaggedObserver
import app.preconditions.Checks
import app.scanner.ScannerBackend
import app.scanner.ScannerStatus
import app.sparse.LongKeyedArray
import app.state.ValueSource
import app.tabs.TabConfigurer
import app.tabs.TabEntry
import app.tabs.TabPageCallback
import app.vectors.NodeVector
import app.vision.DetectorCreator
import app.vision.DetectorCreatorProxy
import app.vision.DetectorCreatorStub
import app.vision.DetectorProxy
import app.vision.ModuleInstaller
import app.vision.ModuleStatus
import app.vision.ParcelWriter
import app.vision.StatusLogger
import app.wrap.BinderWrapper
import java.nio.ByteBuffer
import java.util.ArrayList
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

class LegacyBarcodeScanner() : ScannerBackend, ValueSource {

    /**
     * In the scanning role this is set once the module download has been requested, so initialize
     * asks only once per instance.
     */
    @JvmField
    var attached: Boolean = false

    /**
     * Holds the detector proxy when scanning, the pager adapter after attach, a snapshot state for
     * load and value, and the hit-result map in process; when scanning, null means no detector
     * yet.
     */
    @JvmField
    var viewOrNull: Any? = null

    /**
     * A Context when scanning, the TabLayout for tabs, a list of content sources in load, and the
     * hit tester in process.
     */
    @JvmField
    var chip: Any? = null

    /**
     * The detector options when scanning, the ViewPager2 for tabs, and the hit path router in
     * process.
     */
    @JvmField
    var amount: Any? = null

    /**
     * The status logger when scanning, the tab configurer, the load result callback, or the
     * pointer event builder.
     */
    @JvmField
    var label: Any? = null

    /**
     * Fills the fields for the tab role only; nothing is wired until attach is called.
     */
    constructor(layout: TabLayout, pager: ViewPager2, configurer: TabConfigurer) : this() {
        chip = layout
        amount = pager
        label = configurer
    }

    // Creates the legacy detector through the vision module; requests the module download once if it is missing.
    @Throws(ScanException::class)
    override fun initialize(): Boolean {
        val context = chip as Context
        // Every path through initialize that does not throw returns false, including this one
        // where a detector already exists.
        if ((viewOrNull as DetectorProxy?) != null) {
            return false
        }
        try {
            val binder: IBinder? = ModuleLoader.load(context, ModuleLoader.DEFAULT_STRATEGY, "com.google.android.gms.vision.dynamite")
                .instantiate("com.google.android.gms.vision.barcode.ChimeraNativeBarcodeDetectorCreator")
            DetectorCreatorStub.marker
            val creator: DetectorCreator?
            if (binder == null) {
                creator = null
            } else {
                // A creator in the same process is used directly; otherwise the binder is wrapped
                // in a proxy.
                val local: IInterface? = binder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator")
                creator = if (local is DetectorCreator) local
                else DetectorCreatorProxy(
                    binder,
                    "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator",
                    3
                )
            }
            val contextWrapper = BinderWrapper(context)
            val options = amount as zzad
            viewOrNull = creator?.newDetector(contextWrapper, options)
            val detector = viewOrNull as DetectorProxy?
            val logger = label as StatusLogger
            // Once attached is true, a later call that still gets no detector skips this branch,
            // logs NO_ERROR and returns with viewOrNull null, so detect then throws its own
            // initialization error.
            if (detector == null && !attached) {
                Log.d("LegacyBarcodeScanner", "Request optional module download.")
                ImmutableLists.EMPTY
                val modules = arrayOf<Any?>("barcode")
                // Rejects a null element before the one-element array is wrapped as a list of size
                // one.
                ElementChecks.checkNotNullElements(1, modules)
                ModuleInstaller.requestInstall(context, ArrayImmutableList(1, modules))
                attached = true
                ScannerStatus.log(logger, ModuleStatus.OPTIONAL_MODULE_NOT_AVAILABLE)
                throw ScanException("Waiting for the barcode module to be downloaded. Please wait.", 14)
            }
            ScannerStatus.log(logger, ModuleStatus.NO_ERROR)
            return false
        } catch (e: RemoteException) {
            throw ScanException("Failed to create legacy barcode detector.", e)
        } catch (e: ModuleLoadException) {
            throw ScanException("Failed to load deprecated vision dynamite module.", e)
        }
    }

    override fun release() {
        val detector: BinderProxyBase? = viewOrNull as DetectorProxy?
        if (detector != null) {
            try {
                // Sends an empty one-way transaction with code 3; a RemoteException is only logged
                // and the field is cleared anyway, so a second release does nothing.
                detector.transactOneWay(detector.obtainParcel(), 3)
            } catch (e: RemoteException) {
                Log.e("LegacyBarcodeScanner", "Failed to release legacy barcode detector.", e)
            }
            viewOrNull = null
        }
    }

    override fun detect(frame: ScanImage): ArrayList<DetectedBarcode> {
        // Any ScanException from initialize, including the download one, propagates out of detect.
        if ((viewOrNull as DetectorProxy?) == null) {
            initialize()
        }
        val detector: BinderProxyBase? = viewOrNull as DetectorProxy?
        if (detector == null) {
            throw ScanException("Error initializing the legacy barcode scanner.", 14)
        }
        // Only width and height are passed; the other frame-info fields are zero.
        val frameInfo = zzaj(frame.width, frame.height, 0, 0, 0L)
        try {
            val format = frame.format
            // A format of -1 sends the frame's bitmap with transaction code 2; every other
            // accepted format sends a byte buffer with code 1.
            val results: Array<zzq>?
            if (format != -1) {
                // A YUV_420_888 frame (35) goes to the detector as an NV21 buffer, as NV21 (17) does.
                if (format != 17 && format != 35) {
                    if (format == 35) {
                        Checks.checkNotNull(null)
                        throw NullPointerException()
                    }
                    // Only formats 17, 35 and 842094169 reach the detector; any other throws a
                    // ScanException with code 3, which the RemoteException handler below lets pass
                    // unchanged.
                    if (format != 842094169) {
                        throw ScanException("Unsupported image format: ${frame.format}", 3)
                    }
                    val buffer: ByteBuffer = ImageBuffers.toByteBuffer(frame)
                    val wrapper = BinderWrapper(buffer)
                    val parcel: Parcel = detector.obtainParcel()
                    // The request carries the wrapped pixel data, then 1 as the non-null marker
                    // for the parcelable, then the frame info.
                    ParcelWriter.writeBinder(parcel, wrapper)
                    parcel.writeInt(1)
                    frameInfo.writeToParcel(parcel, 0)
                    val reply: Parcel = detector.transact(parcel, 1)
                    results = reply.createTypedArray(zzq.CREATOR)
                    // The reply is recycled only after the typed array has been read from it.
                    reply.recycle()
                } else {
                    val wrapper = BinderWrapper(ImageBuffers.toByteBuffer(frame))
                    val parcel: Parcel = detector.obtainParcel()
                    ParcelWriter.writeBinder(parcel, wrapper)
                    parcel.writeInt(1)
                    frameInfo.writeToParcel(parcel, 0)
                    val reply: Parcel = detector.transact(parcel, 1)
                    results = reply.createTypedArray(zzq.CREATOR)
                    reply.recycle()
                }
            } else {
                val bitmap: Bitmap = frame.bitmap
                val wrapper = BinderWrapper(bitmap)
                val parcel: Parcel = detector.obtainParcel()
                ParcelWriter.writeBinder(parcel, wrapper)
                parcel.writeInt(1)
                frameInfo.writeToParcel(parcel, 0)
                val reply: Parcel = detector.transact(parcel, 2)
                results = reply.createTypedArray(zzq.CREATOR)
                reply.recycle()
            }
            val barcodes = ArrayList<DetectedBarcode>()
            // An empty result array gives an empty list; a null array makes the !! throw a
            // NullPointerException, which the RemoteException handler does not catch.
            val count = results!!.size
            for (index in 0 until count) {
                val result = results[index]
                // Each raw result is wrapped and added in the order the detector returned it.
                val holder = TaggedHolder(29, result)
                barcodes.add(DetectedBarcode(holder))
            }
            return barcodes
        } catch (e: RemoteException) {
            throw ScanException("Failed to detect with legacy barcode detector", e)
        }
    }

    fun attach() {
        // Attaching is one-shot per instance.
        if (attached) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        val pager = amount as ViewPager2
        // The adapter is checked before attached is set, so a failed attach leaves the flag false
        // and can be retried.
        viewOrNull = pager.adapter
        if (viewOrNull == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }
        attached = true
        val layout = chip as TabLayout
        // The page callback goes into the pager's callback list, a listener holding the pager goes
        // onto the layout, and an observer holding this instance is registered on the adapter.
        val pageCallback = TabPageCallback(layout)
        (pager.H.b as ArrayList<Any?>).add(pageCallback)
        layout.a(TaggedListener(4, pager))
        val observer = TaggedObserver(1, this)
        (viewOrNull as M).a.registerObserver(observer)
        // Tabs are built first so the position set on the next line refers to existing tabs.
        syncTabs()
        layout.l(pager.currentItem, 0.0f, true, true, true)
    }

    // Checks every content source, then always publishes the current state value.
    suspend fun load() {
        try {
            val sources = chip as List<*>
            val count = sources.size
            for (index in 0 until count) {
                // The loop only casts, so an element that is not a ContentSource throws a
                // ClassCastException; the finally block still publishes a result.
                sources[index] as ContentSource
            }
        } finally {
            // Read inside finally, so after cancellation the published result carries false.
            val active = coroutineContext.isActive
            attached = false
            val result = LoadResult((viewOrNull as ParcelableSnapshotMutableState<*>).value, active)
            (label as ResultCallback).onResult(result)
        }
    }

    /**
     * Reads the same snapshot state that load publishes.
     */
    override val value: Any?
        get() = (viewOrNull as ParcelableSnapshotMutableState<*>).value

    fun syncTabs() {
        val layout = chip as TabLayout
        layout.j()
        val adapter = viewOrNull as M?
        if (adapter != null) {
            // With a null adapter no tabs are added.
            val count = adapter.a()
            for (position in 0 until count) {
                // One tab per adapter item, configured by its position before it is added.
                val tab: TabEntry = layout.i()
                (label as TabConfigurer).configure(tab, position)
                layout.b(tab, false)
            }
            if (count > 0) {
                val lastIndex = layout.tabCount - 1
                // Clamps the pager position to the last tab: a current item of 5 with 3 tabs
                // selects index 2.
                val selected = Math.min((amount as ViewPager2).currentItem, lastIndex)
                // The layout is changed only when the clamped position differs from the selected
                // one.
                if (selected != layout.selectedTabPosition) {
                    layout.k(layout.h(selected), true)
                }
            }
        }
    }

    // Returns 1 when the event was dispatched, or-ed with 2 when a change has moved.
    fun process(event: PointerEventBatch, mapper: CoordinateMapper, isInBounds: Boolean): Int {
        val hitResults = viewOrNull as HitResultMap
        // A nested call while a batch is being processed returns 0 without doing anything.
        if (attached) {
            return 0
        }
        // Set before the work and reset in finally, so an exception still clears the guard.
        attached = true
        try {
            val batch = (label as PointerEventBuilder).build(event, mapper)
            val changes = batch.changes as LongKeyedArray
            // Stays true only if no change is pressed now or was pressed before; then every change
            // is hit-tested, otherwise only new presses are.
            var processAll = true
            val pressedCount = changes.size()
            for (index in 0 until pressedCount) {
                val change = changes.valueAt(index) as PointerChange
                if (change.pressed || change.previousPressed) {
                    processAll = false
                    break
                }
            }
            val total = changes.size()
            val router = amount as HitPathRouter
            for (index in 0 until total) {
                val change = changes.valueAt(index) as PointerChange
                if (processAll || PointerChangeChecks.isNewPress(change)) {
                    val isTouch = change.type == 1
                    (chip as HitTester).hitTest(change.position, viewOrNull as HitResultMap, isTouch, true)
                    if (!hitResults.isEmpty()) {
                        router.addHitPath(change.id, hitResults, PointerChangeChecks.isNewPress(change))
                        // Cleared after each change so the next hit path starts empty.
                        hitResults.clear()
                    }
                }
            }
            (router.root as TaggedHolder).prune()
            val dispatched = if (router.dispatch(batch, isInBounds)) 1 else 0
            var moved = 0
            val movedCount = changes.size()
            for (index in 0 until movedCount) {
                val change = changes.valueAt(index) as PointerChange
                val previousPosition = change.previousPosition
                // A change counts as moved only if its position differs from the previous one and
                // hasMoved agrees.
                if (!OffsetMath.isEqual(OffsetMath.minus(change.position, previousPosition), 0L) && change.hasMoved()) {
                    moved = 2
                    break
                }
            }
            // For example, a dispatched batch with one moved change gives 1 or 2, which is 3.
            return dispatched or moved
        } finally {
            attached = false
        }
    }

    fun cancel() {
        // Does nothing while process is running.
        if (!attached) {
            ((label as PointerEventBuilder).pending as LongKeyedArray).clear()
            // Pending events are cleared, each root child receives a cancel in order, and then the
            // children list is emptied.
            val router = amount as HitPathRouter
            val children = (router.root as TaggedHolder).children as NodeVector
            val size = children.size
            // The size check keeps the do-while from reading items of an empty vector.
            if (size > 0) {
                val items = children.items
                var index = 0
                do {
                    (items[index] as HitNode).dispatchCancel()
                } while (++index < size)
            }
            ((router.root as TaggedHolder).children as NodeVector).clear()
        }
    }
}

/*
 * Scans one Bitmap for barcodes and hands the outcome to a Function1 callback on the main thread.
 * It wraps the bitmap as an InputImage and gets an input-image logger from a registry that is
 * created lazily under a class lock. It logs image-construction metrics for each event at most
 * once per 30 seconds. It then fetches a detector and executor for default options from the
 * scanner factory and logs a scanner-creation event. It submits detection unless the client is
 * closed or the image is under 32 pixels in either dimension. Successful results pass through
 * BarcodeResultCallback in mode 0, and failures go to the callback through a listener adapter.
 */
package app.barcode2;

import app.builders.LogEventBuilder;
import app.cancel.CancellationToken;
import app.common.BarcodeOptionsEvent;
import app.common.EventLogger;
import app.common.EventLoggers;
import app.common.EventName;
import app.common.ImplementationType;
import app.common.Tasks;
import app.executors.HandlerExecutor;
import kotlin.jvm.functions.Function1;
import app.imagelog.ImageInfoBuilder;
import app.lazy.LazyInstanceMap;
import app.library.support.ImageFormat;
import app.library.support.ImageInfo;
import app.library.support.ImageSource;
import app.library.support.InputImageEvent;
import app.library.support.InputImageLogBuilder;
import app.library.support.InputImageLogger;
import app.library.support.LoggerOptions;
import app.library.support.LoggerRegistry;
import app.listeners.ListenerAdapter;
import app.logevent.LogEvent;
import app.logging.LogTask;
import app.mlkit.barcode.detect.DetectionCallable;
import app.mlkit.barcode.options.BarcodeScannerOptions;
import app.mlkit.barcode.scanner.BarcodeDetector;
import app.mlkit.barcode.scanner.BarcodeScannerClient;
import app.mlkit.barcode.scanner.BarcodeScannerFactory;
import app.mlkit.barcode.scanner.BarcodeScannerUtils;
import app.mlkit.common.MlKitContext;
import app.mlkit.common.MlKitExecutor;
import app.mlkit.errors.MlKitException;
import app.mlkit.image.InputImage;
import app.mlkit.proto.OptionsProtoBuilder;
import app.packageinfo.PackageVersions;
import app.tasks.Task;
import app.tasks.TaskExecutors;

import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.appcompat.widget.y_2;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public abstract class BarcodeBitmapScanner {
    public static void scanBitmap(Bitmap bitmap, Function1 callback) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        InputImage image = new InputImage(bitmap);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int allocationByteCount = bitmap.getAllocationByteCount();
        Class<LoggerRegistry> registryClass = LoggerRegistry.class;
        InputImageLogger logger;
        // The registry lookup runs under the LoggerRegistry class lock so concurrent scans share
        // one loggerFactory; the inner block on the same class re-enters that lock, which Java
        // monitors allow.
        synchronized (registryClass) {
            // Both required properties are always set
            byte setProperties = (byte) ((byte) 1 | 2);
            if (setProperties != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setProperties & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setProperties & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                String message = "Missing required properties:".concat(builder.toString());
                throw new IllegalStateException(message);
            }
            LoggerOptions loggerOptions = new LoggerOptions();
            synchronized (registryClass) {
                if (LoggerRegistry.loggerFactory == null) {
                    // The factory map is created on first use and reused by every later call, so
                    // equal LoggerOptions resolve through the same map.
                    LoggerRegistry.loggerFactory = new LazyInstanceMap(2);
                }
                logger = (InputImageLogger) LoggerRegistry.loggerFactory.get(loggerOptions);
            }
        }
        // Timing runs from before the InputImage is built until after the logger lookup, so the
        // reported duration also includes any wait for the registry lock.
        long constructionMillis = SystemClock.elapsedRealtime() - elapsedRealtime;
        InputImageEvent event = InputImageEvent.INPUT_IMAGE_CONSTRUCTION;
        logger.getClass();
        long now = SystemClock.elapsedRealtime();
        HashMap lastLogTimes = logger.lastLogTimes;
        // Log the image construction at most once every 30 seconds
        if (lastLogTimes.get(event) == null || now - (Long) lastLogTimes.get(event) > TimeUnit.SECONDS.toMillis(30L)) {
            // The timestamp is stored before the log task is queued, so a second scan inside the
            // window skips this block even if the first log task has not run yet.
            lastLogTimes.put(event, now);
            ImageInfoBuilder infoBuilder = new ImageInfoBuilder();
            infoBuilder.format = ImageFormat.BITMAP;
            infoBuilder.source = ImageSource.BITMAP;
            // Masking with 0x7fffffff keeps the low 31 bits: a non-negative value such as a width
            // of 1080 passes unchanged, while a negative one would have its sign bit cleared.
            infoBuilder.byteCount = allocationByteCount & 0x7fffffff;
            infoBuilder.height = height & 0x7fffffff;
            infoBuilder.width = 0x7fffffff & width;
            infoBuilder.durationMillis = constructionMillis & 0x7fffffffffffffffL;
            infoBuilder.rotation = 0;
            ImageInfo imageInfo = new ImageInfo(infoBuilder);
            InputImageLogBuilder logBuilder = new InputImageLogBuilder();
            logBuilder.imageInfo = imageInfo;
            LogEvent logEvent = new LogEvent(logBuilder);
            Task appVersionTask = logger.appVersionTask;
            // Uses the version from the logger's version task when that task has succeeded;
            // otherwise it asks PackageVersions synchronously for the version of the logger's
            // context.
            String appVersion = appVersionTask.isSuccessful() ? (String) appVersionTask.getResult() : PackageVersions.INSTANCE.getVersion(logger.context);
            // Logging is handed to the MlKit executor so the scan path does not wait for it.
            MlKitExecutor.INSTANCE.execute(new LogTask(logger, logEvent, event, appVersion, 2));
        }
        BarcodeScannerOptions options = new BarcodeScannerOptions();
        BarcodeScannerFactory factory = (BarcodeScannerFactory) MlKitContext.getInstance().get(BarcodeScannerFactory.class);
        factory.getClass();
        // Default options are the key into the factory's detector map, so scans with these options
        // share a detector.
        BarcodeDetector detector = (BarcodeDetector) factory.detectors.get(options);
        Executor executor = (Executor) factory.executorHolder.provider.get();
        // The library name here and the implementation type below both follow isThickClient, so
        // the creation event is tagged to match the logger it is sent through.
        String library = BarcodeScannerUtils.isThickClient() ? "barcode-scanning" : "play-services-mlkit-barcode-scanning";
        EventLogger eventLogger = EventLoggers.get(library);
        BarcodeScannerClient client = new BarcodeScannerClient(detector, executor);
        OptionsProtoBuilder optionsBuilder = new OptionsProtoBuilder();
        optionsBuilder.options = BarcodeScannerUtils.toOptionsProto(options);
        BarcodeOptionsEvent optionsEvent = new BarcodeOptionsEvent(optionsBuilder);
        LogEventBuilder eventBuilder = new LogEventBuilder(11);
        eventBuilder.implementationType = BarcodeScannerUtils.isThickClient() ? ImplementationType.TYPE_THICK : ImplementationType.TYPE_THIN;
        eventBuilder.optionsEvent = optionsEvent;
        y_2 eventFactory = new y_2(eventBuilder, 1);
        EventName eventName = EventName.ON_DEVICE_BARCODE_CREATE;
        String version = eventLogger.getAppVersion();
        MlKitExecutor.INSTANCE.execute(new LogTask(eventLogger, eventFactory, eventName, version, 1));
        Task result;
        // The closed check and the submission happen under the client lock, so a concurrent close
        // cannot land between them.
        synchronized (client) {
            if (client.closed.get()) {
                result = Tasks.forException(new MlKitException("This detector is already closed!", 14));
            } else if (image.width >= 32 && image.height >= 32) {
                // Detection runs as a DetectionCallable on the client's executor through its task
                // queue and is tied to the client's cancellation token.
                result = client.taskQueue.submit(client.executor, new DetectionCallable(client, image), (CancellationToken) client.cancellationSource.token);
            } else {
                result = Tasks.forException(new MlKitException("InputImage width and height should be at least 32!", 3));
            }
        }
        // Mode 0 makes the wrapper read the success result as a list of barcodes and turn it into
        // an Outcome for the caller.
        BarcodeResultCallback barcodeResultCallback = new BarcodeResultCallback(callback, 0);
        ListenerAdapter successListener = new ListenerAdapter(23, barcodeResultCallback);
        result.getClass();
        HandlerExecutor mainThread = TaskExecutors.MAIN_THREAD;
        // Both listeners are registered on the main-thread executor, so the callback runs on the
        // main thread on success or failure, including for the tasks failed immediately above.
        result.addOnSuccessListener(mainThread, successListener);
        result.addOnFailureListener(mainThread, new ListenerAdapter(24, callback));
    }
}

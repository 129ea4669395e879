/*
 * Sends each LogEvent as an encoded byte payload through a transport built from the context's
 * transport runtime. The constructor sets up the runtime and wraps the sender provider in a
 * LazyValue. onEvent creates the sender on first use, clears the event content's flags, attaches a
 * snapshot to the record, encodes the record and sends the bytes.
 */
package app.library.support;

import android.content.Context;

import bindings.ContentBinding;

import deferred.LazyValue;

import destinations.TransportDestination;

import events.LogEvent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import providers.ProviderFactory;

import retry.RetryPolicy;

import runtime.EventSender;
import runtime.TransportRuntimeHolder;
import runtime.TransportSource;

import transport.EncodingName;
import transport.EventPayload;
import transport.EventPriority;

public final class TransportLogger implements EventListener {
    public final LoggingOptions config;
    public final LazyValue transport;

    /**
     * The runtime is initialized with the context before a factory for the destination is
     * requested from it.
     */
    public TransportLogger(Context context, LoggingOptions loggingOptions) {
        this.config = loggingOptions;
        TransportDestination destination = TransportDestination.INSTANCE;
        TransportRuntimeHolder.initialize(context);
        TransportSource source = TransportRuntimeHolder.getInstance().newFactory(destination);
        // The JSON transport is created when supported but never kept.
        if (TransportDestination.SUPPORTED_ENCODINGS.contains(new EncodingName("json"))) {
            new LazyValue(new ProviderFactory(source, 2));
        }
        // Only this LazyValue is stored, so the sender is built on the first get() in onEvent
        // rather than here.
        this.transport = new LazyValue(new ProviderFactory(source, 3));
    }

    @Override // app.library.support.EventListener
    public final void onEvent(LogEvent logEvent) {
        // Fetching the sender first means the lazy provider is created before any event data is
        // changed.
        EventSender sender = (EventSender) this.transport.get();
        ((ContentBinding) logEvent.content).flagged = false;
        ContentBinding binding = (ContentBinding) logEvent.content;
        binding.flagValue = Boolean.FALSE;
        // Both flags are cleared before the snapshot is built, so the snapshot attached to the
        // record is made from the cleared binding.
        ContentSnapshot snapshot = new ContentSnapshot(binding);
        LogRecord record = (LogRecord) logEvent.record;
        record.details = snapshot;
        byte[] bytes;
        try {
            PerfLog.prepare();
            PerfLog perfLog = PerfLog.INSTANCE;
            DacEncoder encoder = new DacEncoder(record);
            EncoderConfigurator configurator = new EncoderConfigurator();
            perfLog.configure(configurator);
            // The object and value encoders collected by PerfLog are put into new HashMaps for the
            // configurator that does the encoding.
            bytes = new EncoderConfigurator(new HashMap(configurator.objectEncoders), new HashMap(configurator.valueEncoders), configurator.fallbackEncoder).encode(encoder);
        } catch (UnsupportedEncodingException e) {
            // The checked encoding failure is rethrown unchecked, so onEvent keeps the listener's
            // signature and the event is not sent.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
        // Bytes go out with VERY_LOW priority and a RetryPolicy built with 10.
        sender.send(new EventPayload(bytes, EventPriority.VERY_LOW), new RetryPolicy(10));
    }
}

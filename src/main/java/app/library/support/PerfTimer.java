/*
 * Times repeated operations in microseconds taken from SystemClock.elapsedRealtimeNanos, keeping a
 * sample count with min and max. Call start() and then close(): close measures from the start time
 * and hands the elapsed value to addSample, which also accepts samples directly.
 */
package app.library.support;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

public class PerfTimer implements Closeable {
    public static final HashMap registry = new HashMap();
    public int sampleCount;
    public long lastSampleTime;
    public long startTime;

    /**
     * Starting at the int extremes makes the first sample replace both min and max.
     */
    public long minSample = 2147483647L;
    public long maxSample = -2147483648L;


    public PerfTimer(String str) {
    }

    @Override
    public void close() {
        long start = this.startTime;
        // startTime 0 means start() has not run since construction or since the last reset inside
        // addSample.
        if (start == 0) {
            throw new IllegalStateException("Did you forget to call start()?");
        }
        recordElapsed(start);
    }

    public void start() {
        this.startTime = SystemClock.elapsedRealtimeNanos() / ((long) 1000);
    }

    public void addSample(long sample) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() / ((long) 1000);
        // A lastSampleTime of 0 marks the first sample ever, which never triggers the staleness
        // reset.
        long last = this.lastSampleTime;
        // Start over when the previous sample is more than a second old.
        if (!(last == 0 || elapsedRealtimeNanos - last < 1000000)) {
            this.sampleCount = 0;
            this.startTime = 0;
            this.minSample = 2147483647L;
            this.maxSample = -2147483648L;
        }
        this.lastSampleTime = elapsedRealtimeNanos;
        this.sampleCount++;
        this.minSample = Math.min(this.minSample, sample);
        this.maxSample = Math.max(this.maxSample, sample);
        // Every 50th sample calls PerfLog.report(); every 500th also clears the counters, so
        // sample 500 reports and then resets.
        if (this.sampleCount % 50 == 0) {
            Locale locale = Locale.US;
            PerfLog.report();
        }
        if (this.sampleCount % 500 == 0) {
            this.sampleCount = 0;
            this.startTime = 0;
            this.minSample = 2147483647L;
            this.maxSample = -2147483648L;
        }
    }

    public void recordElapsed(long startMicros) {
        addSample((SystemClock.elapsedRealtimeNanos() / ((long) 1000)) - startMicros);
    }
}

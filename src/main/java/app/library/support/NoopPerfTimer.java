/*
 * A PerfTimer whose start, sample and close methods do nothing, so close never throws even without
 * start(); NOOP is a shared instance.
 */
package app.library.support;

public final class NoopPerfTimer extends PerfTimer {
    public static final NoopPerfTimer NOOP = new NoopPerfTimer("unusedTag");

    public NoopPerfTimer(String str) {
        super(str);
    }

    @Override
    public final void addSample(long sample) {
    }

    @Override
    public final void close() {
    }

    @Override
    public final void recordElapsed(long startMicros) {
    }

    @Override
    public final void start() {
    }
}

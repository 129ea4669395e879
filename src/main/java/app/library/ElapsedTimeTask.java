package app.library;

import java.util.Date;
import java.util.TimerTask;

public final class ElapsedTimeTask extends TimerTask {
    public final ObjectHolder state;

    public ElapsedTimeTask(ObjectHolder objectHolder) {
        this.state = objectHolder;
    }

    // Elapsed time since the start, plus any time carried over from before a pause.
    @Override
    public final void run() {
        long time = new Date().getTime();
        ObjectHolder objectHolder = this.state;
        Date startTime = objectHolder.startTime;
        long defaultPause = 0L;
        // A null start time counts from the epoch.
        objectHolder.elapsedMillis = time - (startTime != null ? startTime.getTime() : 0L);
        if (objectHolder.pausedMillis != null) {
            Long elapsedMillis = objectHolder.elapsedMillis;
            long elapsed = elapsedMillis != null ? elapsedMillis.longValue() : 0L;
            Long pausedMillis = objectHolder.pausedMillis;
            objectHolder.elapsedMillis = elapsed + (pausedMillis != null ? pausedMillis.longValue() : defaultPause);
            // Carried-over time is added once, then cleared: 3000 ms since start plus 2000 ms
            // carried gives 5000.
            objectHolder.pausedMillis = null;
            // The carried time moves into the start time, so later ticks keep it.
            objectHolder.startTime = new Date(time - objectHolder.elapsedMillis);
        }
    }
}

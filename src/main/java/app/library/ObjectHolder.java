/*
 * Mutable timer state: the timer, the start time, and the elapsed and carried-over paused
 * milliseconds.
 */
package app.library;

import java.util.Date;
import java.util.Timer;

public final class ObjectHolder {
    public Timer timer;
    public Date startTime;
    public Long elapsedMillis;
    public Long pausedMillis;
}

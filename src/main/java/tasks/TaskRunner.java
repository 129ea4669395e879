/*
 * Bundles the executor, transport, store, clock and monitor a task dispatcher works with, all
 * fixed at construction and never reassigned.
 */
package tasks;

import runtime.TaskRuntime;

import transport.TaskTransport;

import store.TaskStore;

import clock.TaskClock;
import monitor.TaskMonitor;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskRunner implements TaskDispatcher {
    /**
     * Named after TaskRuntime's class, so records logged here appear under that logger rather than
     * one named for this class.
     */
    public static final Logger LOGGER = Logger.getLogger(TaskRuntime.class.getName());
    public final Executor executor;
    public final TaskTransport transport;
    public final TaskStore store;
    public final TaskClock clock;
    public final TaskMonitor monitor;

    public TaskRunner(
            Executor executor,
            TaskTransport transport,
            TaskStore store,
            TaskClock clock,
            TaskMonitor monitor) {
        this.executor = executor;
        this.transport = transport;
        this.store = store;
        this.clock = clock;
        this.monitor = monitor;
    }

}

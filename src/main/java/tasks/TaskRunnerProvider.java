/*
 * Builds a TaskRunner on request from five dependency sources held since construction. get() asks
 * each source for its object in the constructor's parameter order, casts it to the type TaskRunner
 * expects and passes it on, so every call yields a new TaskRunner.
 */
package tasks;

import runtime.StoreFactory;

import transport.TaskTransport;

import store.TaskStore;

import clock.TaskClock;
import monitor.TaskMonitor;
import provision.Creator;
import supply.Source;

import java.util.concurrent.Executor;

public final class TaskRunnerProvider implements Creator {
  public final Source executorProvider;
  public final Source transportProvider;
  /**
   * Unlike the other four, the store comes from a StoreFactory, though get() uses it the same way.
   */
  public final StoreFactory storeProvider;
  public final Source clockProvider;
  public final Source monitorProvider;

  public TaskRunnerProvider(Source executorProvider,
                            Source transportProvider,
                            StoreFactory storeProvider,
                            Source clockProvider,
                            Source monitorProvider) {
    this.executorProvider = executorProvider;
    this.transportProvider = transportProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.monitorProvider = monitorProvider;
  }

  @Override
  public final Object get() {
    // A source returning the wrong type fails here with ClassCastException before any runner is
    // built.
    return new TaskRunner(
        (Executor) executorProvider.get(),
        (TaskTransport) transportProvider.get(),
        (TaskStore) storeProvider.get(),
        (TaskClock) clockProvider.get(),
        (TaskMonitor) monitorProvider.get());
  }
}

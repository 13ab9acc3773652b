/*
 * Supplies AdEngine instances: each get() call reads the six stored sources and passes their
 * values, plus a new RequestTracker, to a new AdEngine.
 */
package ads.ui;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdEngineFactory implements InstanceFactory {
  public final InstanceSource contextSource;
  public final InstanceSource executorSource;
  public final InstanceSource settingsSource;
  public final InstanceSource filterSource;
  public final InstanceSource directorySource;
  public final InstanceSource executorBindingSource;

  public AdEngineFactory(
      InstanceSource contextSource,
      InstanceSource executorSource,
      InstanceSource settingsSource,
      InstanceSource filterSource,
      InstanceSource directorySource,
      InstanceSource executorBindingSource) {
    this.contextSource = contextSource;
    this.executorSource = executorSource;
    this.settingsSource = settingsSource;
    this.filterSource = filterSource;
    this.directorySource = directorySource;
    this.executorBindingSource = executorBindingSource;
  }

  @Override
  public final Object get() {
    // Two sources are cast to concrete types, FilterFactory and ExecutorBinding, and called
    // through their own get() and provide(); passing any other InstanceSource there fails with
    // ClassCastException. The tracker is new for each engine.
    return new AdEngine(
        (Context) contextSource.get(),
        (Executor) executorSource.get(),
        (ClientSettings) settingsSource.get(),
        ((FilterFactory) filterSource).get(),
        (RequestDirectory) directorySource.get(),
        new RequestTracker(),
        ((ExecutorBinding) executorBindingSource).provide());
  }
}

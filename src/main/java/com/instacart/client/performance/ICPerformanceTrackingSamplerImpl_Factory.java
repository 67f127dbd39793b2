/*
 * Supplies a new ICPerformanceTrackingSamplerImpl on each get() call, and InstanceHolder keeps one
 * shared factory instance so callers need not construct it.
 */
package com.instacart.client.performance;

import javax.inject.Provider;

public final class ICPerformanceTrackingSamplerImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICPerformanceTrackingSamplerImpl();
  }

  public static final class InstanceHolder {
    public static final ICPerformanceTrackingSamplerImpl_Factory INSTANCE = new ICPerformanceTrackingSamplerImpl_Factory();
  }
}

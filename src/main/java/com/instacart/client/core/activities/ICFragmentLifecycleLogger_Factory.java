/*
 * Provider with no dependencies that constructs a new ICFragmentLifecycleLogger on each get()
 * call.
 */
package com.instacart.client.core.activities;

import javax.inject.Provider;

public final class ICFragmentLifecycleLogger_Factory implements Provider<ICFragmentLifecycleLogger> {
  public ICFragmentLifecycleLogger_Factory() {
  }

  @Override
  public ICFragmentLifecycleLogger get() {
    return new ICFragmentLifecycleLogger();
  }

  /**
   * Shared factory instance, created when the holder class is first initialized.
   */
  public static final class InstanceHolder {
    public static final ICFragmentLifecycleLogger_Factory INSTANCE = new ICFragmentLifecycleLogger_Factory();
  }
}

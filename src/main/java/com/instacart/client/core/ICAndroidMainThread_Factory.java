/*
 * Provider that returns a new ICAndroidMainThread on each get() and takes no dependencies.
 */
package com.instacart.client.core;

import javax.inject.Provider;

public final class ICAndroidMainThread_Factory implements Provider<ICAndroidMainThread> {
  public ICAndroidMainThread_Factory() {
  }

  @Override
  public ICAndroidMainThread get() {
    return new ICAndroidMainThread();
  }

  /**
   * Holds one shared factory, created when INSTANCE is first accessed.
   */
  public static final class InstanceHolder {
    public static final ICAndroidMainThread_Factory INSTANCE = new ICAndroidMainThread_Factory();
  }
}

/*
 * Creates a new ICLoggingDenylist on every get call, with no dependencies.
 */
package com.instacart.client.core.logging;

import javax.inject.Provider;

public final class ICLoggingDenylist_Factory implements Provider {
  @Override
  public Object get() {
    return new ICLoggingDenylist();
  }

  /**
   * Lazily holds one shared factory instance.
   */
  public static final class InstanceHolder {
    public static final ICLoggingDenylist_Factory INSTANCE = new ICLoggingDenylist_Factory();
  }
}

/*
 * Provider that returns a fresh ICGlobalHomeTabsEventBus on each get call.
 */
package com.instacart.client.globalhometabs;

import javax.inject.Provider;

public final class ICGlobalHomeTabsEventBus_Factory implements Provider {
  @Override
  public Object get() {
    return new ICGlobalHomeTabsEventBus();
  }

  /**
   * Java initializes this holder, and so creates the one shared factory, on first access to
   * INSTANCE.
   */
  public static final class InstanceHolder {
    public static final ICGlobalHomeTabsEventBus_Factory INSTANCE = new ICGlobalHomeTabsEventBus_Factory();
  }
}

/*
 * Provider that returns a fresh your-items render model generator on each get() call; it needs no
 * dependencies.
 */
package com.instacart.client.collections.youritems;

import javax.inject.Provider;

public final class ICYourItemsRenderModelGenerator_Factory implements Provider {
  @Override
  public Object get() {
    return new ICYourItemsRenderModelGenerator();
  }

  /**
   * Nested holder whose static field is created lazily on first access, so all callers share one
   * factory instance.
   */
  public static final class InstanceHolder {
    public static final ICYourItemsRenderModelGenerator_Factory INSTANCE = new ICYourItemsRenderModelGenerator_Factory();
  }
}

/*
 * Provider that builds a new ICAccessibilityEnabledOverrideImpl on each get call, with one shared
 * factory kept in InstanceHolder.
 */
package com.instacart.client.accessibility;

import javax.inject.Provider;

public final class ICAccessibilityEnabledOverrideImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICAccessibilityEnabledOverrideImpl();
  }

  public static final class InstanceHolder {
    public static final ICAccessibilityEnabledOverrideImpl_Factory INSTANCE = new ICAccessibilityEnabledOverrideImpl_Factory();
  }
}

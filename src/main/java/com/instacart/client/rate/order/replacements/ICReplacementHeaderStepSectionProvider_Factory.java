/*
 * A Provider that builds a new ICReplacementHeaderStepSectionProvider on every get() call, with
 * one shared factory kept in InstanceHolder.
 */
package com.instacart.client.rate.order.replacements;

import javax.inject.Provider;

public final class ICReplacementHeaderStepSectionProvider_Factory implements Provider {
  @Override
  public Object get() {
    return new ICReplacementHeaderStepSectionProvider();
  }

  public static final class InstanceHolder {
    public static final ICReplacementHeaderStepSectionProvider_Factory INSTANCE = new ICReplacementHeaderStepSectionProvider_Factory();
  }
}

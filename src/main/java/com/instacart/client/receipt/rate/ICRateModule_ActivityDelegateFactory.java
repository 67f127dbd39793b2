/*
 * A Provider that returns a new ICActivityDelegate on each get() call, with one shared factory
 * instance kept in InstanceHolder.
 */
package com.instacart.client.receipt.rate;

import com.instacart.client.core.ICActivityDelegate;

import javax.inject.Provider;

public final class ICRateModule_ActivityDelegateFactory implements Provider {
  @Override
  public Object get() {
    return new ICActivityDelegate();
  }

  public static final class InstanceHolder {
    public static final ICRateModule_ActivityDelegateFactory INSTANCE = new ICRateModule_ActivityDelegateFactory();
  }
}

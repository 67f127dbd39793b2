/*
 * A Provider that creates a new ICOrderRatingBridge on each get() call, with one shared factory
 * instance kept in InstanceHolder.
 */
package com.instacart.client.receipt.rate;

import com.instacart.client.rate.order.ICOrderRatingBridge;

import javax.inject.Provider;

public final class ICRateModule_BridgeFactory implements Provider {
  @Override
  public Object get() {
    return new ICOrderRatingBridge();
  }

  public static final class InstanceHolder {
    public static final ICRateModule_BridgeFactory INSTANCE = new ICRateModule_BridgeFactory();
  }
}

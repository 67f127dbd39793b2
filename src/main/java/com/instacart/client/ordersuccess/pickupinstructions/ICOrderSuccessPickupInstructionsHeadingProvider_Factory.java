/*
 * Provider that constructs a new ICOrderSuccessPickupInstructionsHeadingProvider on every get()
 * call; InstanceHolder holds one shared instance of this factory.
 */
package com.instacart.client.ordersuccess.pickupinstructions;

import javax.inject.Provider;

public final class ICOrderSuccessPickupInstructionsHeadingProvider_Factory implements Provider {
  @Override
  public Object get() {
    return new ICOrderSuccessPickupInstructionsHeadingProvider();
  }

  public static final class InstanceHolder {
    public static final ICOrderSuccessPickupInstructionsHeadingProvider_Factory INSTANCE = new ICOrderSuccessPickupInstructionsHeadingProvider_Factory();
  }
}

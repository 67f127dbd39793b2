/*
 * Creates a new ICCartItemCarouselLatencyEventProducerImpl on every get. The factory holds no
 * state, so one INSTANCE, created when InstanceHolder is first touched, can be shared.
 */
package com.instacart.client.cart.drawer;

import javax.inject.Provider;

public final class ICCartItemCarouselLatencyEventProducerImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICCartItemCarouselLatencyEventProducerImpl();
  }

  public static final class InstanceHolder {
    public static final ICCartItemCarouselLatencyEventProducerImpl_Factory INSTANCE = new ICCartItemCarouselLatencyEventProducerImpl_Factory();
  }
}

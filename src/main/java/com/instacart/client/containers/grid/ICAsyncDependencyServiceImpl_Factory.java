/*
 * Builds a new ICAsyncDependencyServiceImpl on each get() call, handing it the cart event producer
 * that the wrapped provider returns at that moment.
 */
package com.instacart.client.containers.grid;

import com.instacart.client.browse.notification.ICCartEventProducer;

import javax.inject.Provider;

public final class ICAsyncDependencyServiceImpl_Factory implements Provider {
  public final Provider<ICCartEventProducer> cartEventProducerProvider;

  public ICAsyncDependencyServiceImpl_Factory(
      Provider<ICCartEventProducer> cartEventProducerProvider) {
    this.cartEventProducerProvider = cartEventProducerProvider;
  }

  @Override
  public Object get() {
    return new ICAsyncDependencyServiceImpl(cartEventProducerProvider.get());
  }
}

/*
 * Builds an ICOrderHistoryRenderModelGenerator around the per-order generator taken from the given
 * provider.
 */
package com.instacart.client.orderhistory;

import com.instacart.client.orderhistory.order.ICOrderHistoryOrderRenderModelGenerator;

import javax.inject.Provider;

public final class ICOrderHistoryRenderModelGenerator_Factory implements Provider {
  public final Provider<ICOrderHistoryOrderRenderModelGenerator> orderRenderModelGeneratorProvider;

  public ICOrderHistoryRenderModelGenerator_Factory(
      Provider<ICOrderHistoryOrderRenderModelGenerator> orderRenderModelGeneratorProvider) {
    this.orderRenderModelGeneratorProvider = orderRenderModelGeneratorProvider;
  }

  @Override
  public Object get() {
    // The inner provider is queried on every get(), so each generator built here gets whatever
    // that provider returns at that call.
    ICOrderHistoryOrderRenderModelGenerator generator = orderRenderModelGeneratorProvider.get();
    return new ICOrderHistoryRenderModelGenerator(generator);
  }
}

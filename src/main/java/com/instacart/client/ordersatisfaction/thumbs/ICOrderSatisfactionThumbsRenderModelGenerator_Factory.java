/*
 * A Provider that creates a new ICOrderSatisfactionThumbsRenderModelGenerator on every get().
 * InstanceHolder keeps one shared factory, which is created when the holder class is first used.
 */
package com.instacart.client.ordersatisfaction.thumbs;

import javax.inject.Provider;

public final class ICOrderSatisfactionThumbsRenderModelGenerator_Factory implements Provider {
  @Override
  public Object get() {
    return new ICOrderSatisfactionThumbsRenderModelGenerator();
  }

  public static final class InstanceHolder {
    public static final ICOrderSatisfactionThumbsRenderModelGenerator_Factory INSTANCE = new ICOrderSatisfactionThumbsRenderModelGenerator_Factory();
  }
}

package com.instacart.client.ordersatisfaction.thumbs;

/**
 * Component for the satisfaction thumbs feature. It keeps only the Dependencies instance it was
 * constructed with.
 */
public final class DaggerICOrderSatisfactionThumbsFeatureFactory_Component implements ICOrderSatisfactionThumbsFeatureFactory.Component {
  public final ICOrderSatisfactionThumbsFeatureFactory.Dependencies dependencies;

  public DaggerICOrderSatisfactionThumbsFeatureFactory_Component(
      ICOrderSatisfactionThumbsFeatureFactory.Dependencies dependenciesParam,
      DaggerICOrderSatisfactionThumbsFeatureFactory_Component$1 unused) {
    this.dependencies = dependenciesParam;
  }
}

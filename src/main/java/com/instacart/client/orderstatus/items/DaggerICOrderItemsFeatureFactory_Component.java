package com.instacart.client.orderstatus.items;

/**
 * Component for order items. It holds just the Dependencies passed at construction.
 */
public final class DaggerICOrderItemsFeatureFactory_Component implements ICOrderItemsFeatureFactory.Component {
  public final ICOrderItemsFeatureFactory.Dependencies dependencies;

  public DaggerICOrderItemsFeatureFactory_Component(
      ICOrderItemsFeatureFactory.Dependencies dependenciesParam,
      DaggerICOrderItemsFeatureFactory_Component$1 unused) {
    this.dependencies = dependenciesParam;
  }
}

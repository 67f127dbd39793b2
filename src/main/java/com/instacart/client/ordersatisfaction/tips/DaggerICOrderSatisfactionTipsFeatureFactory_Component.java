package com.instacart.client.ordersatisfaction.tips;

/**
 * Component for the tips feature. It stores the Dependencies it was built with and nothing else.
 */
public final class DaggerICOrderSatisfactionTipsFeatureFactory_Component implements ICOrderSatisfactionTipsFeatureFactory.Component {
  public final ICOrderSatisfactionTipsFeatureFactory.Dependencies dependencies;

  public DaggerICOrderSatisfactionTipsFeatureFactory_Component(
      ICOrderSatisfactionTipsFeatureFactory.Dependencies dependenciesParam,
      DaggerICOrderSatisfactionTipsFeatureFactory_Component$1 unused) {
    this.dependencies = dependenciesParam;
  }
}

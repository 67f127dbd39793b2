package com.instacart.client.ordersatisfaction.replacements;

/**
 * Component for the replacements satisfaction feature. It keeps only the Dependencies instance it
 * was constructed with.
 */
public final class DaggerICReplacementsSatisfactionFeatureFactory_Component implements ICReplacementsSatisfactionFeatureFactory.Component {
  public final ICReplacementsSatisfactionFeatureFactory.Dependencies dependencies;

  public DaggerICReplacementsSatisfactionFeatureFactory_Component(
      ICReplacementsSatisfactionFeatureFactory.Dependencies dependenciesParam,
      DaggerICReplacementsSatisfactionFeatureFactory_Component$1 unused) {
    this.dependencies = dependenciesParam;
  }
}

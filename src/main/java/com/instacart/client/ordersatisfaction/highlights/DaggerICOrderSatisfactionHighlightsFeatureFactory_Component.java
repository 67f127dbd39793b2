package com.instacart.client.ordersatisfaction.highlights;

/**
 * Generated component that only holds the Dependencies passed in. That value is stored as given
 * and not checked for null.
 */
public final class DaggerICOrderSatisfactionHighlightsFeatureFactory_Component
    implements ICOrderSatisfactionHighlightsFeatureFactory.Component {
  public final ICOrderSatisfactionHighlightsFeatureFactory.Dependencies dependencies;

  public DaggerICOrderSatisfactionHighlightsFeatureFactory_Component(
      ICOrderSatisfactionHighlightsFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }
}

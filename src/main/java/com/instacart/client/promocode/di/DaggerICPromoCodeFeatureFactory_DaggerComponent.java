package com.instacart.client.promocode.di;

/**
 * Holds the dependencies handed in at construction; the marker parameter is never read and only
 * keeps this constructor distinct.
 */
public final class DaggerICPromoCodeFeatureFactory_DaggerComponent implements ICPromoCodeFeatureFactory.DaggerComponent {
  public final ICPromoCodeFeatureFactory.Dependencies dependencies;

  public DaggerICPromoCodeFeatureFactory_DaggerComponent(ICPromoCodeFeatureFactory.Dependencies dependenciesParam,
      DaggerICPromoCodeFeatureFactory_DaggerComponent$1 marker) {
    this.dependencies = dependenciesParam;
  }
}

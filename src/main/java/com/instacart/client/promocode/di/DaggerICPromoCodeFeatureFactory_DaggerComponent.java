/*
 * Serves the promo code feature's delegate factories. The divider factory is forwarded from the
 * dependencies held since construction, while the promo code card factory is built here.
 */
package com.instacart.client.promocode.di;

public final class DaggerICPromoCodeFeatureFactory_DaggerComponent implements ICPromoCodeFeatureFactory.DaggerComponent {
  public final ICPromoCodeFeatureFactory.Dependencies dependencies;

  public DaggerICPromoCodeFeatureFactory_DaggerComponent(ICPromoCodeFeatureFactory.Dependencies dependenciesParam,
      DaggerICPromoCodeFeatureFactory_DaggerComponent$1 marker) {
    this.dependencies = dependenciesParam;
  }

  @Override
  public com.instacart.client.ui.delegates.ICDividerDelegateFactory dividerDelegateFactory() {
    return dependencies.dividerDelegateFactory();
  }

  @Override
  public com.instacart.client.promocode.delegates.ICPromoCodeCardDelegateFactory promoCodeCardDelegateFactory() {
    // A new factory is created on every call, so two callers never share an instance.
    return new com.instacart.client.promocode.delegates.ICPromoCodeCardDelegateFactory();
  }
}

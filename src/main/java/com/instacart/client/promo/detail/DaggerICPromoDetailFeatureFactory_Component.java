/*
 * Implements the promo detail component by handing the divider delegate factory request straight
 * to the Dependencies object it was built with.
 */
package com.instacart.client.promo.detail;

public final class DaggerICPromoDetailFeatureFactory_Component implements ICPromoDetailFeatureFactory.Component {
  public final ICPromoDetailFeatureFactory.Dependencies dependencies;

  public DaggerICPromoDetailFeatureFactory_Component(ICPromoDetailFeatureFactory.Dependencies dependencies,
      DaggerICPromoDetailFeatureFactory_Component$1 unused) {
    this.dependencies = dependencies;
  }

  @Override
  public com.instacart.client.ui.delegates.ICDividerDelegateFactory dividerDelegateFactory() {
    // Nothing is stored or created here; each call returns the current result of the dependency
    // accessor.
    return dependencies.dividerDelegateFactory();
  }

}

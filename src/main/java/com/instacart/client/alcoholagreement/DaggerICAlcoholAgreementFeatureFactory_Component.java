package com.instacart.client.alcoholagreement;

/**
 * Holds the dependencies handed in at construction; the second constructor argument is ignored and
 * exists only to fix the signature.
 */
public final class DaggerICAlcoholAgreementFeatureFactory_Component implements ICAlcoholAgreementFeatureFactory.Component {
  public final ICAlcoholAgreementFeatureFactory.Dependencies dependencies;
  
  public DaggerICAlcoholAgreementFeatureFactory_Component(ICAlcoholAgreementFeatureFactory.Dependencies dependencies,
      DaggerICAlcoholAgreementFeatureFactory_Component$1 unused) {
    this.dependencies = dependencies;
  }
}

/*
 * Builds the alcohol agreement component through a Builder, which must receive a Dependencies
 * object before build is called.
 */
package com.instacart.client.alcoholagreement;

/**
 * Holds the dependencies handed in at construction.
 */
public final class DaggerICAlcoholAgreementFeatureFactory_Component implements ICAlcoholAgreementFeatureFactory.Component {
  public final ICAlcoholAgreementFeatureFactory.Dependencies dependencies;
  
  public DaggerICAlcoholAgreementFeatureFactory_Component(ICAlcoholAgreementFeatureFactory.Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ICAlcoholAgreementFeatureFactory.Dependencies dependencies;

    /**
     * Returns the same builder so that calls can be chained; a later call replaces the earlier
     * value.
     */
    public Builder dependencies(ICAlcoholAgreementFeatureFactory.Dependencies dependencies) {
      this.dependencies = dependencies;
      return this;
    }

    public ICAlcoholAgreementFeatureFactory.Component build() {
      // Stops build when dependencies was never set, or was set to null, rather than producing a
      // component that holds null.
      if (dependencies == null) {
        throw new IllegalStateException("dependencies must be set");
      }
      return new DaggerICAlcoholAgreementFeatureFactory_Component(dependencies);
    }
  }
}

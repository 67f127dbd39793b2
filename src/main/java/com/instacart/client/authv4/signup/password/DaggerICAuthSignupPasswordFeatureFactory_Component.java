/*
 * Component for the signup password feature, created through a Factory instead of a builder; it
 * only stores the Dependencies it is given.
 */
package com.instacart.client.authv4.signup.password;

public final class DaggerICAuthSignupPasswordFeatureFactory_Component implements ICAuthSignupPasswordFeatureFactory.Component {

  public final ICAuthSignupPasswordFeatureFactory.Dependencies dependencies;

  public DaggerICAuthSignupPasswordFeatureFactory_Component(ICAuthSignupPasswordFeatureFactory.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    /**
     * Builds a new component on each call from the given dependencies, with no null check made
     * here.
     */
    public ICAuthSignupPasswordFeatureFactory.Component create(ICAuthSignupPasswordFeatureFactory.Dependencies dependencies) {
      return new DaggerICAuthSignupPasswordFeatureFactory_Component(dependencies);
    }
  }
}

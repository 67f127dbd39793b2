/*
 * Keeps the existing-user feature's dependencies object and adds no bindings of its own. Callers
 * reach it through factory().create(dependencies), which hands the argument to the constructor
 * without any null check.
 */
package com.instacart.client.authv4.existinguser;

public final class DaggerICAuthExistingUserFeatureFactory_Component implements ICAuthExistingUserFeatureFactory.Component {

  public final ICAuthExistingUserFeatureFactory.Dependencies dependencies;

  public DaggerICAuthExistingUserFeatureFactory_Component(ICAuthExistingUserFeatureFactory.Dependencies dependencies) {

    this.dependencies = dependencies;
  }

  public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    public ICAuthExistingUserFeatureFactory.Component create(ICAuthExistingUserFeatureFactory.Dependencies dependencies) {
      return new DaggerICAuthExistingUserFeatureFactory_Component(dependencies);
    }
  }
}

package com.instacart.client.authv4.existinguser;

/**
 * Holds the feature's Dependencies so component methods can pull collaborators from them.
 */
public final class DaggerICAuthExistingUserFeatureFactory_Component implements ICAuthExistingUserFeatureFactory.Component {

  public final ICAuthExistingUserFeatureFactory.Dependencies dependencies;

  /**
   * The marker argument takes no part in construction; only dependencies is stored.
   */
  public DaggerICAuthExistingUserFeatureFactory_Component(ICAuthExistingUserFeatureFactory.Dependencies dependencies, DaggerICAuthExistingUserFeatureFactory_Component$1 marker) {

    this.dependencies = dependencies;
  }
}

/*
 * A dependency-free provider that returns a fresh ICCollectionHubPlacementHeaderRenderModelFactory
 * on each get call.
 */
package com.instacart.client.collectionhub.rendermodel;

import javax.inject.Provider;

public final class ICCollectionHubPlacementHeaderRenderModelFactory_Factory implements Provider<ICCollectionHubPlacementHeaderRenderModelFactory> {
  @Override
  public ICCollectionHubPlacementHeaderRenderModelFactory get() {
    return new ICCollectionHubPlacementHeaderRenderModelFactory();
  }

  /**
   * One shared provider instance, built when InstanceHolder is first accessed, since the provider
   * carries no state.
   */
  public static final class InstanceHolder {
    public static final ICCollectionHubPlacementHeaderRenderModelFactory_Factory INSTANCE = new ICCollectionHubPlacementHeaderRenderModelFactory_Factory();
  }
}

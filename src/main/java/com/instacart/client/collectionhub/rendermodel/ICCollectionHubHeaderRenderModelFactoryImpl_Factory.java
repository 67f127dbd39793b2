/*
 * Creates a new ICCollectionHubHeaderRenderModelFactoryImpl on every get call. This provider needs
 * no dependencies, so InstanceHolder keeps one shared instance of it, created when the holder
 * class is first used.
 */
package com.instacart.client.collectionhub.rendermodel;

import javax.inject.Provider;

public final class ICCollectionHubHeaderRenderModelFactoryImpl_Factory implements Provider<ICCollectionHubHeaderRenderModelFactoryImpl> {
  @Override
  public ICCollectionHubHeaderRenderModelFactoryImpl get() {
    return new ICCollectionHubHeaderRenderModelFactoryImpl();
  }

  public static final class InstanceHolder {
    public static final ICCollectionHubHeaderRenderModelFactoryImpl_Factory INSTANCE = new ICCollectionHubHeaderRenderModelFactoryImpl_Factory();
  }
}

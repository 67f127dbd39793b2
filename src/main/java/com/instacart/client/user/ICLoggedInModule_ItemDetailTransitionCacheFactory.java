/*
 * Provides a new ICItemDetailTransitionCache on every get call, with one shared factory kept in a
 * nested holder class.
 */
package com.instacart.client.user;

import com.instacart.client.itemdetail.ICItemDetailTransitionCache;

import javax.inject.Provider;

public final class ICLoggedInModule_ItemDetailTransitionCacheFactory implements Provider {
  @Override
  public Object get() {
    return new ICItemDetailTransitionCache();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first loaded.
     */
    public static final ICLoggedInModule_ItemDetailTransitionCacheFactory INSTANCE = new ICLoggedInModule_ItemDetailTransitionCacheFactory();
  }
}

/*
 * A Provider that creates a new ICRecipeFavoriteEventBusImpl on every get(), while InstanceHolder
 * keeps one shared instance of the factory itself.
 */
package com.instacart.client.recipes.favorite;

import javax.inject.Provider;

public final class ICRecipeFavoriteEventBusImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICRecipeFavoriteEventBusImpl();
  }

  public static final class InstanceHolder {
    public static final ICRecipeFavoriteEventBusImpl_Factory INSTANCE = new ICRecipeFavoriteEventBusImpl_Factory();
  }
}

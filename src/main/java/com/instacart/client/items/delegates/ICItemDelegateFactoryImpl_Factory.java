/*
 * A javax.inject Provider whose get creates a new ICItemDelegateFactoryImpl on each call.
 * InstanceHolder holds a single shared factory instance.
 */
package com.instacart.client.items.delegates;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ICItemDelegateFactoryImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICItemDelegateFactoryImpl();
  }

  public static final class InstanceHolder {
    public static final ICItemDelegateFactoryImpl_Factory INSTANCE = new ICItemDelegateFactoryImpl_Factory();
  }
}

/*
 * Supplies a new ICImageBannerDelegateFactoryImpl on each get() call, and InstanceHolder holds one
 * shared instance of this field-less factory.
 */
package com.instacart.client.containers.banners;

import javax.inject.Provider;

public final class ICImageBannerDelegateFactoryImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICImageBannerDelegateFactoryImpl();
  }

  public static final class InstanceHolder {
    public static final ICImageBannerDelegateFactoryImpl_Factory INSTANCE = new ICImageBannerDelegateFactoryImpl_Factory();
  }
}

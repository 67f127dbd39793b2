/*
 * Supplies a new ICGraphicsBannerDelegateFactoryImpl on each get() call, and InstanceHolder holds
 * one shared instance of this field-less factory.
 */
package com.instacart.client.containers.banners;

import javax.inject.Provider;

public final class ICGraphicsBannerDelegateFactoryImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICGraphicsBannerDelegateFactoryImpl();
  }

  public static final class InstanceHolder {
    public static final ICGraphicsBannerDelegateFactoryImpl_Factory INSTANCE = new ICGraphicsBannerDelegateFactoryImpl_Factory();
  }
}

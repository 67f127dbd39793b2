/*
 * Supplies a new ICItemCarouselHeaderAdapterDelegateFactoryImpl on each get() call.
 */
package com.instacart.client.containeritem.carousel;

import javax.inject.Provider;

public final class ICItemCarouselHeaderAdapterDelegateFactoryImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICItemCarouselHeaderAdapterDelegateFactoryImpl();
  }

  public static final class InstanceHolder {
    /**
     * Created once, on first use of InstanceHolder; one shared instance is enough because the
     * factory has no fields.
     */
    public static final ICItemCarouselHeaderAdapterDelegateFactoryImpl_Factory INSTANCE = new ICItemCarouselHeaderAdapterDelegateFactoryImpl_Factory();
  }
}

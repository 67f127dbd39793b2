/*
 * Provides a new ICUuidGeneratorImpl on every get(). InstanceHolder keeps one shared factory,
 * which holds no state.
 */
package com.instacart.library.util;

import javax.inject.Provider;

public final class ICUuidGeneratorImpl_Factory implements Provider<ICUuidGeneratorImpl> {
  @Override
  public ICUuidGeneratorImpl get() {
    return new ICUuidGeneratorImpl();
  }

  public static final class InstanceHolder {
    public static final ICUuidGeneratorImpl_Factory INSTANCE = new ICUuidGeneratorImpl_Factory();
  }
}

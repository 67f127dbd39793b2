/*
 * Returns a fresh ICHomeOnLoadModalCacheImpl from each get; the single factory lives in
 * InstanceHolder, initialized on first access.
 */
package com.instacart.client.implementations;

import javax.inject.Provider;

public final class ICHomeOnLoadModalCacheImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICHomeOnLoadModalCacheImpl();
  }

  public static final class InstanceHolder {
    public static final ICHomeOnLoadModalCacheImpl_Factory INSTANCE = new ICHomeOnLoadModalCacheImpl_Factory();
  }
}

/*
 * Provider whose get builds a new ICSearchQueryStoreImpl on every call, while InstanceHolder keeps
 * one shared factory created on first use.
 */
package com.instacart.client.search;

import javax.inject.Provider;

public final class ICSearchQueryStoreImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICSearchQueryStoreImpl();
  }

  public static final class InstanceHolder {
    public static final ICSearchQueryStoreImpl_Factory INSTANCE = new ICSearchQueryStoreImpl_Factory();
  }
}

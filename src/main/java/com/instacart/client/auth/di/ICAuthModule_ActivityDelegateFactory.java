/*
 * Supplies a new ICActivityDelegate on each get() call, with one shared factory instance held in
 * the nested InstanceHolder for reuse.
 */
package com.instacart.client.auth.di;

import com.instacart.client.core.ICActivityDelegate;

import javax.inject.Provider;

public final class ICAuthModule_ActivityDelegateFactory implements Provider {
  @Override
  public Object get() {
    return new ICActivityDelegate();
  }

  public static final class InstanceHolder {
    public static final ICAuthModule_ActivityDelegateFactory INSTANCE = new ICAuthModule_ActivityDelegateFactory();
  }
}

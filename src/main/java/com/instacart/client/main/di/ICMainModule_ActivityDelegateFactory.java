/*
 * Returns a new ICActivityDelegate from every get() call; the nested holder's INSTANCE is the one
 * shared factory, built on first access.
 */
package com.instacart.client.main.di;

import com.instacart.client.core.ICActivityDelegate;

import javax.inject.Provider;

public final class ICMainModule_ActivityDelegateFactory implements Provider {
  @Override
  public Object get() {
    return new ICActivityDelegate();
  }

  public static final class InstanceHolder {
    public static final ICMainModule_ActivityDelegateFactory INSTANCE = new ICMainModule_ActivityDelegateFactory();
  }
}

/*
 * Returns a new ICUncaughtExceptionHandlerWrapper on each get, so two calls give two separate
 * wrappers. InstanceHolder keeps one shared instance of this stateless provider.
 */
package com.instacart.client.di;

import com.instacart.client.core.ICUncaughtExceptionHandlerWrapper;

import javax.inject.Provider;

public final class ICBaseModule_GetUncaughtExceptionHandlerFactory implements Provider {
  @Override
  public Object get() {
    return new ICUncaughtExceptionHandlerWrapper();
  }

  public static final class InstanceHolder {
    public static final ICBaseModule_GetUncaughtExceptionHandlerFactory INSTANCE = new ICBaseModule_GetUncaughtExceptionHandlerFactory();
  }
}

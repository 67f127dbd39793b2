/*
 * Provider with no dependencies that constructs a new ILActivityCounter on every get() call.
 */
package com.instacart.client.core;

import com.instacart.library.ILActivityCounter;

import javax.inject.Provider;

public final class ICAndroidUseCaseModule_GetActivityCounterFactory implements Provider<ILActivityCounter> {
  public ICAndroidUseCaseModule_GetActivityCounterFactory() {
  }

  @Override
  public ILActivityCounter get() {
    return new ILActivityCounter();
  }

  /**
   * Single reusable factory, created when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    public static final ICAndroidUseCaseModule_GetActivityCounterFactory INSTANCE = new ICAndroidUseCaseModule_GetActivityCounterFactory();
  }
}

/*
 * Creates a new ScreenTouchManager with no arguments on each get() call; class initialization of
 * InstanceHolder makes INSTANCE a single factory, built lazily.
 */
package com.instacart.client.main.di;

import com.instacart.design.view.ScreenTouchManager;

import javax.inject.Provider;

public final class ICMainModule_ProvideScreenTouchManagerFactory implements Provider {
  @Override
  public Object get() {
    return new ScreenTouchManager();
  }

  public static final class InstanceHolder {
    public static final ICMainModule_ProvideScreenTouchManagerFactory INSTANCE = new ICMainModule_ProvideScreenTouchManagerFactory();
  }
}

/*
 * Returns a new ICStatusBarColorController from each get() call; with no dependencies, the factory
 * is shared through InstanceHolder.INSTANCE.
 */
package com.instacart.client.main;

import javax.inject.Provider;

public final class ICStatusBarColorController_Factory implements Provider {
  @Override
  public Object get() {
    return new ICStatusBarColorController();
  }

  public static final class InstanceHolder {
    public static final ICStatusBarColorController_Factory INSTANCE = new ICStatusBarColorController_Factory();
  }
}

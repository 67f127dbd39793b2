/*
 * Provider with no dependencies that creates a new ICActivityTaskDescriptionDelegate on each get()
 * call.
 */
package com.instacart.client.core.activities;

import javax.inject.Provider;

public final class ICActivityTaskDescriptionDelegate_Factory implements Provider<ICActivityTaskDescriptionDelegate> {
  public ICActivityTaskDescriptionDelegate_Factory() {
  }

  @Override
  public ICActivityTaskDescriptionDelegate get() {
    return new ICActivityTaskDescriptionDelegate();
  }

  /**
   * Holds one shared factory, which is initialized on first access to INSTANCE.
   */
  public static final class InstanceHolder {
    public static final ICActivityTaskDescriptionDelegate_Factory INSTANCE = new ICActivityTaskDescriptionDelegate_Factory();
  }
}

/*
 * Provider with no dependencies that creates a new ICWelcomeActivityIntentProviderImpl on each
 * get() call.
 */
package com.instacart.client.core;

import javax.inject.Provider;

public final class ICWelcomeActivityIntentProviderImpl_Factory implements Provider<ICWelcomeActivityIntentProviderImpl> {
  public ICWelcomeActivityIntentProviderImpl_Factory() {
  }

  @Override
  public ICWelcomeActivityIntentProviderImpl get() {
    return new ICWelcomeActivityIntentProviderImpl();
  }

  /**
   * Holds one shared factory, which is initialized on first access to INSTANCE.
   */
  public static final class InstanceHolder {
    public static final ICWelcomeActivityIntentProviderImpl_Factory INSTANCE = new ICWelcomeActivityIntentProviderImpl_Factory();
  }
}

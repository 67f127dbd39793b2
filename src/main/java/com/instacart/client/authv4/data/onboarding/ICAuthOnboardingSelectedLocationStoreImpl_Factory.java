/*
 * Supplies a fresh ICAuthOnboardingSelectedLocationStoreImpl on every get() call, so this factory
 * by itself does not share one store; InstanceHolder holds one factory.
 */
package com.instacart.client.authv4.data.onboarding;

import javax.inject.Provider;

public final class ICAuthOnboardingSelectedLocationStoreImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICAuthOnboardingSelectedLocationStoreImpl();
  }

  public static final class InstanceHolder {
    public static final ICAuthOnboardingSelectedLocationStoreImpl_Factory INSTANCE = new ICAuthOnboardingSelectedLocationStoreImpl_Factory();
  }
}

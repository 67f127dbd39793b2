/*
 * Provider that returns the shared INSTANCE of the imported implementation on every get().
 * InstanceHolder keeps one factory, created when the holder class is first used, for callers to
 * reuse.
 */
package com.instacart.client;

import com.instacart.client.facebookflipper.ICFacebookFlipperImpl;

import javax.inject.Provider;

public final class ICAppModule_ProvideFacebookFlipperFactory implements Provider {
  @Override
  public Object get() {
    return ICFacebookFlipperImpl.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final ICAppModule_ProvideFacebookFlipperFactory INSTANCE = new ICAppModule_ProvideFacebookFlipperFactory();
  }
}

/*
 * Provider that constructs a new ICDidYouForgetHeaderSectionProvider on every get() call;
 * InstanceHolder keeps one shared factory instance.
 */
package com.instacart.client.ordersuccess.didyouforget;

import javax.inject.Provider;

public final class ICDidYouForgetHeaderSectionProvider_Factory implements Provider {
  @Override
  public Object get() {
    return new ICDidYouForgetHeaderSectionProvider();
  }

  public static final class InstanceHolder {
    public static final ICDidYouForgetHeaderSectionProvider_Factory INSTANCE = new ICDidYouForgetHeaderSectionProvider_Factory();
  }
}

/*
 * Gives the injector a new ICButtonReferrerDelegate on every get call, and InstanceHolder.INSTANCE
 * holds one factory that callers can share.
 */
package com.instacart.client.referrer;

import javax.inject.Provider;

public final class ICButtonReferrerDelegate_Factory implements Provider {
  @Override
  public Object get() {
    return new ICButtonReferrerDelegate();
  }

  public static final class InstanceHolder {
    public static final ICButtonReferrerDelegate_Factory INSTANCE = new ICButtonReferrerDelegate_Factory();
  }
}

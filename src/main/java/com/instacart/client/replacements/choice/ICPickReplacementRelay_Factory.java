/*
 * Hands the injector a new ICPickReplacementRelay on every get, with InstanceHolder.INSTANCE as
 * the shared factory object for that.
 */
package com.instacart.client.replacements.choice;

import javax.inject.Provider;

public final class ICPickReplacementRelay_Factory implements Provider {
  @Override
  public Object get() {
    return new ICPickReplacementRelay();
  }

  public static final class InstanceHolder {
    public static final ICPickReplacementRelay_Factory INSTANCE = new ICPickReplacementRelay_Factory();
  }
}

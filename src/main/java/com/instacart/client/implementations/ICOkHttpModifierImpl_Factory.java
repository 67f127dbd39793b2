/*
 * Creates a new ICOkHttpModifierImpl per get call, with one shared factory kept in InstanceHolder
 * and made on first access.
 */
package com.instacart.client.implementations;

import javax.inject.Provider;

public final class ICOkHttpModifierImpl_Factory implements Provider {
  @Override
  public Object get() {
    return new ICOkHttpModifierImpl();
  }

  public static final class InstanceHolder {
    public static final ICOkHttpModifierImpl_Factory INSTANCE = new ICOkHttpModifierImpl_Factory();
  }
}

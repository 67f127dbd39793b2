/*
 * Hands out a new ICActivityDelegate on each get() call through the javax.inject Provider
 * interface, while InstanceHolder keeps one shared instance of the factory.
 */
package com.instacart.client.authv4.di;

import com.instacart.client.core.ICActivityDelegate;

import javax.inject.Provider;

public final class ICAuthV4Module_ActivityDelegateFactory implements Provider {

  public Object get() {
    return new ICActivityDelegate();
  }

  public static final class InstanceHolder {
    public static final ICAuthV4Module_ActivityDelegateFactory INSTANCE = new ICAuthV4Module_ActivityDelegateFactory();
  }
}

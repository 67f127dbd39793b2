/*
 * Returns a new ILServerManager on every get, so separate calls share no manager. InstanceHolder
 * keeps one shared instance of the provider.
 */
package com.instacart.client.di;

import com.instacart.library.network.ILServerManager;

import javax.inject.Provider;

public final class ICApiModule_ProvideServerManagerFactory implements Provider {
  @Override
  public Object get() {
    return new ILServerManager();
  }

  public static final class InstanceHolder {
    public static final ICApiModule_ProvideServerManagerFactory INSTANCE = new ICApiModule_ProvideServerManagerFactory();
  }
}

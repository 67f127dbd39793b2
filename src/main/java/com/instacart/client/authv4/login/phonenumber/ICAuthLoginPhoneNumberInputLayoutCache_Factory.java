/*
 * Hands out a new ICAuthLoginPhoneNumberInputLayoutCache on each get() call, with InstanceHolder
 * keeping one shared instance of the factory.
 */
package com.instacart.client.authv4.login.phonenumber;

import javax.inject.Provider;

public final class ICAuthLoginPhoneNumberInputLayoutCache_Factory implements Provider {

  public Object get() {
    return new ICAuthLoginPhoneNumberInputLayoutCache();
  }

  public static final class InstanceHolder {
    public static final ICAuthLoginPhoneNumberInputLayoutCache_Factory INSTANCE = new ICAuthLoginPhoneNumberInputLayoutCache_Factory();
  }
}

/*
 * Supplies a new ICPhoneNumberInputFormula on each get() call, and InstanceHolder keeps one shared
 * factory instance for reuse.
 */
package com.instacart.client.phonenumber.ui;

import javax.inject.Provider;

public final class ICPhoneNumberInputFormula_Factory implements Provider {
  @Override
  public Object get() {
    return new ICPhoneNumberInputFormula();
  }

  public static final class InstanceHolder {
    public static final ICPhoneNumberInputFormula_Factory INSTANCE = new ICPhoneNumberInputFormula_Factory();
  }
}

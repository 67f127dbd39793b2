/*
 * Implements the address management feature component by keeping the Dependencies object it is
 * given in a public final field, which the constructor sets once.
 */
package com.instacart.client.address.management;

public final class DaggerICAddressManagementFeatureFactory_Component implements ICAddressManagementFeatureFactory.Component {
  public final ICAddressManagementFeatureFactory.Dependencies dependencies;
  
  public DaggerICAddressManagementFeatureFactory_Component(ICAddressManagementFeatureFactory.Dependencies dependencies,
      DaggerICAddressManagementFeatureFactory_Component$1 unused) {
    this.dependencies = dependencies;
  }
}

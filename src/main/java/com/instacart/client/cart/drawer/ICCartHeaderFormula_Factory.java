/*
 * Builds an ICCartHeaderFormula from a resource locator when classId is 0. For any other classId
 * it builds an ICQualityGuaranteeStore from a query formula, and both paths read the one provider
 * field.
 */
package com.instacart.client.cart.drawer;

import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.qualityguarantee.ICQualityGuaranteeQueryFormula;
import com.instacart.client.qualityguarantee.ICQualityGuaranteeStore;

import javax.inject.Provider;

public final class ICCartHeaderFormula_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  public final Provider<ICResourceLocator> resourceLocatorProvider;

  public ICCartHeaderFormula_Factory(Provider resourceLocatorProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.resourceLocatorProvider = resourceLocatorProvider;
      return;
    }
    this.resourceLocatorProvider = resourceLocatorProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        ICResourceLocator resourceLocator = resourceLocatorProvider.get();
        return new ICCartHeaderFormula(resourceLocator);
      }
      default: {
        // The provider is declared as ICResourceLocator, so this path casts through Object and
        // throws ClassCastException if the provider yields anything but an
        // ICQualityGuaranteeQueryFormula.
        ICQualityGuaranteeQueryFormula queryFormula = (ICQualityGuaranteeQueryFormula) (Object) resourceLocatorProvider.get();
        return new ICQualityGuaranteeStore(queryFormula);
      }
    }
  }
}

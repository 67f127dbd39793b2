/*
 * Builds one of two objects from a single provider, picked by the classId fixed at construction,
 * and returns a new instance on each get() call.
 */
package com.instacart.client.lowstock;

import com.instacart.client.storefront.collections.ICDiscoverItemsDataSource;
import com.instacart.client.storefront.collections.ICDiscoverItemsFormula;

import javax.inject.Provider;

public final class ICLowStockModalUseCase_Factory implements Provider {
  // Selects which of the shared factories this instance acts as.
  public final int classId;
  public final Provider lowStockModalFormulaProvider;

  public ICLowStockModalUseCase_Factory(Provider lowStockModalFormulaProvider, int classId) {
    this.classId = classId;
    this.lowStockModalFormulaProvider = lowStockModalFormulaProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        // Hands over the provider itself rather than its value, so nothing is resolved here,
        // unlike the other branch.
        return new ICLowStockModalUseCase(lowStockModalFormulaProvider);
      default:
        return new ICDiscoverItemsDataSource((ICDiscoverItemsFormula) lowStockModalFormulaProvider.get());
    }
  }
}

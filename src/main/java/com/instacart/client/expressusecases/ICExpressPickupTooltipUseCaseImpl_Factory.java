/*
 * Implements a javax.inject Provider whose product depends on classId: 0 yields an
 * ICExpressPickupTooltipUseCaseImpl built from an ICExpressStore, and any other value yields an
 * ICWindDownDepartmentsSectionProvider built from an ICGeneralRowFactory. Both products draw on
 * the one storeProvider.
 */
package com.instacart.client.expressusecases;

import com.instacart.client.expressusecases.data.ICExpressStore;
import com.instacart.client.modules.views.ICGeneralRowFactory;
import com.instacart.client.winddown.section.ICWindDownDepartmentsSectionProvider;

import javax.inject.Provider;

public final class ICExpressPickupTooltipUseCaseImpl_Factory implements Provider {
  // Selects which of the merged factories this instance serves.
  public final int classId;

  /**
   * Raw Provider whose element type has to match classId: for any classId other than 0 it must
   * supply an ICGeneralRowFactory.
   */
  public final Provider<ICExpressStore> storeProvider;

  public ICExpressPickupTooltipUseCaseImpl_Factory(Provider storeProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.storeProvider = storeProvider;
      return;
    }
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new object; nothing is cached here.
    switch (classId) {
      case 0: {
        ICExpressStore store = storeProvider.get();
        return new ICExpressPickupTooltipUseCaseImpl(store);
      }
      default: {
        // A supplier of the wrong type surfaces here as ClassCastException, not when the factory
        // is constructed.
        ICGeneralRowFactory factory = (ICGeneralRowFactory) storeProvider.get();
        return new ICWindDownDepartmentsSectionProvider(factory);
      }
    }
  }
}

/*
 * Provider that chooses among three products by classId, all built from one contextProvider. 0
 * gives an ICFirebaseServiceImpl from a Context, 1 gives an ICAlcoholTermsService from an
 * ICInstacartApiServer, and any other value gives an ICWindDownRetailerSelectionSectionProvider
 * from an ICGeneralRowFactory. A new instance is created on every get call.
 */
package com.instacart.client.firebase;

import android.content.Context;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.checkout.v2.ICAlcoholTermsService;
import com.instacart.client.modules.views.ICGeneralRowFactory;
import com.instacart.client.winddown.section.ICWindDownRetailerSelectionSectionProvider;

import javax.inject.Provider;

public final class ICFirebaseServiceImpl_Factory implements Provider {
  // Selects which of the merged factories this instance serves.
  public final int classId;

  /**
   * Declared as a Context provider, yet for classId 1 and above its values are cast to other
   * types, so the supplier passed in must match the classId.
   */
  public final Provider<Context> contextProvider;

  public ICFirebaseServiceImpl_Factory(Provider contextProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      if (classId != 2) {
        this.contextProvider = contextProvider;
        return;
      }
      this.contextProvider = contextProvider;
      return;
    }
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        Context context = contextProvider.get();
        return new ICFirebaseServiceImpl(context);
      }
      case 1: {
        // In this branch and the default one, a supplier of the wrong type surfaces as
        // ClassCastException at the cast.
        ICInstacartApiServer server = (ICInstacartApiServer) (Object) contextProvider.get();
        return new ICAlcoholTermsService(server);
      }
      default: {
        ICGeneralRowFactory factory = (ICGeneralRowFactory) contextProvider.get();
        return new ICWindDownRetailerSelectionSectionProvider(factory);
      }
    }
  }
}

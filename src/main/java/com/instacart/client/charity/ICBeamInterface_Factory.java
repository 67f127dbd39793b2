/*
 * Provider that builds a new object on each get() call, with classId choosing the type: 0 builds
 * ICBeamInterface, 1 builds ICCheckoutOrderLoadingMapper and 2 builds
 * ICExpressCreditBackPickupDialogHelperImpl, each from the Context provider's value. Any other
 * classId builds ICInspirationFeedRepo from that same provider.
 */
package com.instacart.client.charity;

import android.content.Context;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.checkout.v3.orderloading.ICCheckoutOrderLoadingMapper;
import com.instacart.client.expresscreditback.prefs.ICExpressCreditBackPickupDialogHelperImpl;
import com.instacart.client.inspirationtab.data.ICInspirationFeedRepo;

import javax.inject.Provider;

public final class ICBeamInterface_Factory implements Provider {
  // Selects which of the merged factory types this instance builds.
  public final int classId;
  public final Provider<Context> contextProvider;

  public ICBeamInterface_Factory(Provider contextProvider, int classId) {
    this.classId = classId;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        Context context = contextProvider.get();
        return new ICBeamInterface(context);
      }
      case 1: {
        Context context = contextProvider.get();
        return new ICCheckoutOrderLoadingMapper(context);
      }
      case 2: {
        Context context = contextProvider.get();
        return new ICExpressCreditBackPickupDialogHelperImpl(context);
      }
      default: {
        // The cast through Object lets the value from the Context-typed provider be used as
        // ICApolloApi. A value of another class throws ClassCastException here.
        ICApolloApi api = (ICApolloApi) (Object) contextProvider.get();
        return new ICInspirationFeedRepo(api);
      }
    }
  }
}

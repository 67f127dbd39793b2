package com.instacart.client.checkout.ui;

import android.content.Context;

import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.pickup.live.ICLiveLocationParamGenerator;

import javax.inject.Provider;

/**
 * Dagger-style provider that builds one of two types chosen by classId, sharing a single untyped
 * provider field for both.
 */
public final class ICCheckoutStepFactory_Factory implements Provider {
  // 0 builds the checkout step factory, any other value the live location param generator
  public final int classId;
  public final Provider<ICCheckoutV3Relay> relayProvider;

  public ICCheckoutStepFactory_Factory(Provider relayProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.relayProvider = relayProvider;
      return;
    }
    this.relayProvider = relayProvider;
  }

  @Override
  public Object get() {
    // Case 0 builds the checkout step factory; every other classId builds the live location
    // generator.
    switch (classId) {
      case 0:
        return new ICCheckoutStepFactory(relayProvider.get());
      default:
        {
          // the shared provider hands out a Context for this variant
          Context context = (Context) ((Provider<?>) relayProvider).get();
          return new ICLiveLocationParamGenerator(context);
        }
    }
  }
}

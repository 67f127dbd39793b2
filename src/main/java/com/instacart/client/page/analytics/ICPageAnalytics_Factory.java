/*
 * Dependency-injection provider that, by classId, passes the single value from analyticsProvider
 * into one of four constructors: 0 builds an ICPageAnalytics, 1 an ICAutosuggestHelpers, 2 an
 * ICCartItemInstructionsDialogFormula, and any other value an ICCheckoutGiftInputActionDelegate.
 * The one provider field is a shared slot whose real type changes with classId, so the caller must
 * pair it with the matching id or the cast in get() throws ClassCastException.
 */
package com.instacart.client.page.analytics;

import android.content.Context;

import com.instacart.client.autosuggest.ICAutosuggestHelpers;
import com.instacart.client.cart.ICCartService;
import com.instacart.client.cart.drawer.instructions.ICCartItemInstructionsDialogFormula;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.gift.ICCheckoutGiftInputActionDelegate;
import com.instacart.client.layouts.ICLayoutAnalytics;

import javax.inject.Provider;

public final class ICPageAnalytics_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * Despite its name, this slot supplies a Context, a cart service or a checkout relay in the
   * non-zero cases; get() reads it once per call.
   */
  public final Provider analyticsProvider;

  public ICPageAnalytics_Factory(Provider analyticsProvider, int classId) {
    this.classId = classId;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        ICLayoutAnalytics analytics = (ICLayoutAnalytics) analyticsProvider.get();
        return new ICPageAnalytics(analytics);
      }
      case 1: {
        Context context = (Context) analyticsProvider.get();
        return new ICAutosuggestHelpers(context);
      }
      case 2: {
        ICCartService cartService = (ICCartService) analyticsProvider.get();
        return new ICCartItemInstructionsDialogFormula(cartService);
      }
      default: {
        ICCheckoutV3Relay relay = (ICCheckoutV3Relay) analyticsProvider.get();
        return new ICCheckoutGiftInputActionDelegate(relay);
      }
    }
  }
}

/*
 * Merged provider with two modes. classId 0 builds an ICAppResourceLocator from a Context, and any
 * other id builds an ICCheckoutCartUseCase from a cart manager; both take their argument from the
 * same upstream provider.
 */
package com.instacart.client.core;

import android.content.Context;

import com.instacart.client.checkout.v2.ICCheckoutCartManager;
import com.instacart.client.checkout.v3.review.ICCheckoutCartUseCase;

import javax.inject.Provider;

public final class ICAppResourceLocator_Factory implements Provider<Object> {
  // Selects which of the merged factories this instance acts as.
  public final int classId;
  /**
   * Despite its name, this provider supplies a cart manager rather than a Context when classId is
   * not 0.
   */
  public final Provider contextProvider;

  public ICAppResourceLocator_Factory(Provider contextProvider, int classId) {
    this.classId = classId;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new ICAppResourceLocator((Context) contextProvider.get());
      default:
        return new ICCheckoutCartUseCase((ICCheckoutCartManager) contextProvider.get());
    }
  }
}

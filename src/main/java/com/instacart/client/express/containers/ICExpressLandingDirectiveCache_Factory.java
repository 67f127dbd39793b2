/*
 * Builds one of two objects on each get call, chosen by classId. It makes a landing directive
 * cache from an application context and an account service, or a retailer availability refresh use
 * case from the same two provider slots reused as a refresh timer use case and a cart manager.
 * Both providers are resolved fresh on every get.
 */
package com.instacart.client.express.containers;

import android.content.Context;

import com.instacart.client.account.ICAccountService;
import com.instacart.client.cart.ICCartManager;
import com.instacart.client.core.ICRefreshTimerUseCase;
import com.instacart.client.retailer.availability.ICRetailerAvailabilityRefreshUseCase;

import javax.inject.Provider;

public final class ICExpressLandingDirectiveCache_Factory implements Provider {
  // 0 builds ICExpressLandingDirectiveCache, any other value builds ICRetailerAvailabilityRefreshUseCase
  public final int classId;

  public final Provider<Context> applicationProvider;

  public final Provider<ICAccountService> accountServiceProvider;

  public ICExpressLandingDirectiveCache_Factory(Provider applicationProvider,
      Provider accountServiceProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      this.applicationProvider = applicationProvider;
      this.accountServiceProvider = accountServiceProvider;
      return;
    }
    this.applicationProvider = applicationProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        // Only classId 0 reaches this branch; 1, 7 or any other value falls to default.
        Context context = applicationProvider.get();
        ICAccountService service = accountServiceProvider.get();
        return new ICExpressLandingDirectiveCache(context, service);
      }
      default: {
        // In the default branch, the slot named for the application context must supply an
        // ICRefreshTimerUseCase, and the account service slot must supply an ICCartManager.
        // Otherwise these casts throw ClassCastException.
        ICRefreshTimerUseCase refreshTimerUseCase = (ICRefreshTimerUseCase) (Object) applicationProvider.get();
        ICCartManager cartManager = (ICCartManager) accountServiceProvider.get();
        return new ICRetailerAvailabilityRefreshUseCase(refreshTimerUseCase, cartManager);
      }
    }
  }
}

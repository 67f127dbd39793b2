/*
 * Builds one of three objects on each get() call from the single wrapped provider, chosen by the
 * classId fixed at construction. Id 0 yields a loyalty card service around the provider's server,
 * id 1 an express navigation action use case, and any other id a storefront transition cache. The
 * provider is asked again on every call and a new instance is returned each time.
 */
package com.instacart.client.account.loyalty;

import android.content.Context;

import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.browse.ICExpressLandingUseCase;
import com.instacart.client.main.navigation.ICExpressNavigationActionUseCase;
import com.instacart.client.storefront.persistence.ICStorefrontTransitionCacheImpl;

import javax.inject.Provider;

public final class ICLoyaltyCardService_Factory implements Provider {
  // Selects which object this shared factory builds.
  public final int classId;

  public final Provider<ICInstacartApiServer> instacartApiServerProvider;

  public ICLoyaltyCardService_Factory(Provider instacartApiServerProvider, int classId) {
    this.classId = classId;
    this.instacartApiServerProvider = instacartApiServerProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        ICInstacartApiServer server = instacartApiServerProvider.get();
        return new ICLoyaltyCardService(server);
      }
      case 1: {
        // For ids other than 0, the provider's result is cast to what that branch needs, so the
        // provider passed in has to match the classId.
        ICExpressLandingUseCase landingUseCase = (ICExpressLandingUseCase) (Object) instacartApiServerProvider.get();
        return new ICExpressNavigationActionUseCase(landingUseCase);
      }
      default: {
        Context context = (Context) (Object) instacartApiServerProvider.get();
        return new ICStorefrontTransitionCacheImpl(context);
      }
    }
  }
}

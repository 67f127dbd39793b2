/*
 * Dependency-injection provider that merges seven factories behind one classId. 0 builds
 * ICStripeUseCase, 1 ICAccountServiceImpl, 2 ICCharityUseCaseImpl, 3
 * ICCheckoutNameInputActionDelegate, 4 ICGlobalHomeLayoutStoreFormula, 5 ICItemService, and any
 * other value ICOrderHistoryUseCase. Every branch takes exactly two dependencies, read from the
 * two provider fields in the same order. The fields therefore act as first and second
 * constructor-argument slots whose real types depend on classId. Each get() call reads both slots
 * and returns a newly constructed object.
 */
package com.instacart.client.payment;

import com.instacart.client.account.ICAccountInfoStore;
import com.instacart.client.account.ICAccountServiceImpl;
import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.v2.items.ICItemCache;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.charity.ICBeamInterface;
import com.instacart.client.charity.ICCharityFormulaFactory;
import com.instacart.client.charity.ICCharityUseCaseImpl;
import com.instacart.client.checkout.v3.ICCheckoutStepService;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.name.ICCheckoutNameInputActionDelegate;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.globalhometabs.ICGlobalHomeLayoutStore;
import com.instacart.client.globalhometabs.ICGlobalHomeLayoutStoreFormula;
import com.instacart.client.itemdetail.ICItemService;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.orderhistory.ICOrderHistoryUseCase;

import javax.inject.Provider;

public final class ICStripeUseCase_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * First argument slot; despite its name it supplies an account store, a charity formula factory,
   * a checkout relay, an Apollo API or an API server, depending on classId.
   */
  public final Provider userBundleManagerProvider;

  /**
   * Second argument slot; it yields a user bundle manager, a beam interface, a step service, a
   * layout store, an item cache or a configuration formula outside case 0.
   */
  public final Provider stripeTokenUseCaseProvider;

  public ICStripeUseCase_Factory(Provider userBundleManagerProvider,
      Provider stripeTokenUseCaseProvider, int classId) {
    this.classId = classId;
    this.userBundleManagerProvider = userBundleManagerProvider;
    this.stripeTokenUseCaseProvider = stripeTokenUseCaseProvider;
  }

  @Override
  public Object get() {
    // If a slot's value does not match a cast in the chosen case, that cast throws
    // ClassCastException before the constructor is called.
    switch (classId) {
      case 0: {
        ICUserBundleManager userBundleManager = (ICUserBundleManager) userBundleManagerProvider.get();
        ICStripeTokenUseCase stripeTokenUseCase = (ICStripeTokenUseCase) stripeTokenUseCaseProvider.get();
        return new ICStripeUseCase(userBundleManager, stripeTokenUseCase);
      }
      case 1: {
        ICAccountInfoStore accountInfoStore = (ICAccountInfoStore) userBundleManagerProvider.get();
        ICUserBundleManager userBundleManager = (ICUserBundleManager) stripeTokenUseCaseProvider.get();
        return new ICAccountServiceImpl(accountInfoStore, userBundleManager);
      }
      case 2: {
        ICCharityFormulaFactory formulaFactory = (ICCharityFormulaFactory) userBundleManagerProvider.get();
        ICBeamInterface beamInterface = (ICBeamInterface) stripeTokenUseCaseProvider.get();
        return new ICCharityUseCaseImpl(formulaFactory, beamInterface);
      }
      case 3: {
        ICCheckoutV3Relay relay = (ICCheckoutV3Relay) userBundleManagerProvider.get();
        ICCheckoutStepService stepService = (ICCheckoutStepService) stripeTokenUseCaseProvider.get();
        return new ICCheckoutNameInputActionDelegate(relay, stepService);
      }
      case 4: {
        // Cases 4 and the default both expect an ICApolloApi in the first slot, so one Apollo
        // provider can back either id.
        ICApolloApi apolloApi = (ICApolloApi) userBundleManagerProvider.get();
        ICGlobalHomeLayoutStore layoutStore = (ICGlobalHomeLayoutStore) stripeTokenUseCaseProvider.get();
        return new ICGlobalHomeLayoutStoreFormula(apolloApi, layoutStore);
      }
      case 5: {
        ICInstacartApiServer apiServer = (ICInstacartApiServer) userBundleManagerProvider.get();
        ICItemCache itemCache = (ICItemCache) stripeTokenUseCaseProvider.get();
        return new ICItemService(apiServer, itemCache);
      }
      // Reached for classId 6 and for any negative or larger value, so every id outside 0 to 5
      // builds an ICOrderHistoryUseCase.
      default: {
        ICApolloApi apolloApi = (ICApolloApi) userBundleManagerProvider.get();
        ICLoggedInConfigurationFormula configurationFormula = (ICLoggedInConfigurationFormula) stripeTokenUseCaseProvider.get();
        return new ICOrderHistoryUseCase(apolloApi, configurationFormula);
      }
    }
  }
}

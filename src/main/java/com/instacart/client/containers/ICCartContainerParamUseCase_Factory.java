/*
 * Builds one of three unrelated objects from the same three providers, picked by classId: 0 gives
 * ICCartContainerParamUseCase, 1 gives ICCheckoutPhoneInputActionDelegate, and any other value
 * gives ICRecipeThemesAndSetsFormula. Each get() call reads every provider once and passes the
 * values, in field order, as the three constructor arguments. For any id other than 0, the
 * provider fields therefore carry types unrelated to their declared generic types.
 */
package com.instacart.client.containers;

import android.content.Context;

import com.instacart.client.actions.ICActionRouterUseCase;
import com.instacart.client.cart.ICCartService;
import com.instacart.client.checkout.v3.ICCheckoutStepService;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.phone.ICCheckoutPhoneInputActionDelegate;
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula;
import com.instacart.client.recipes.ICRecipeCardCarouselFormula;
import com.instacart.client.recipes.collection.dynamic.ICRecipeThemesAndSetsDataFormula;
import com.instacart.client.recipes.collection.dynamic.ICRecipeThemesAndSetsFormula;
import com.instacart.client.recipes.repo.ICRecipeCollectionsRepo;

import javax.inject.Provider;

public final class ICCartContainerParamUseCase_Factory implements Provider {
  // Selects which type get() builds from the three providers.
  public final int classId;

  public final Provider<ICCartService> cartServiceProvider;

  public final Provider<ICActionRouterUseCase> globalActionRouterUseCaseProvider;

  public final Provider<ICLoggedInConfigurationFormula> loggedInConfigurationFormulaProvider;

  public ICCartContainerParamUseCase_Factory(Provider cartServiceProvider,
      Provider globalActionRouterUseCaseProvider,
      Provider loggedInConfigurationFormulaProvider, int classId) {
    this.classId = classId;
    this.cartServiceProvider = cartServiceProvider;
    this.globalActionRouterUseCaseProvider = globalActionRouterUseCaseProvider;
    this.loggedInConfigurationFormulaProvider = loggedInConfigurationFormulaProvider;
  }

  @Override
  public Object get() {
    // A classId of 2, or any negative or larger value, falls through to the default branch.
    switch (classId) {
      case 0:
        return new ICCartContainerParamUseCase(cartServiceProvider.get(), globalActionRouterUseCaseProvider.get(), loggedInConfigurationFormulaProvider.get());
      case 1:
        // The cast through Object sidesteps the declared generic type, so these providers must
        // really return a Context, an ICCheckoutV3Relay and an ICCheckoutStepService, or a
        // ClassCastException is thrown here.
        return new ICCheckoutPhoneInputActionDelegate((Context) (Object) cartServiceProvider.get(),
            (ICCheckoutV3Relay) (Object) globalActionRouterUseCaseProvider.get(),
            (ICCheckoutStepService) (Object) loggedInConfigurationFormulaProvider.get());
      default:
        return new ICRecipeThemesAndSetsFormula((ICRecipeThemesAndSetsDataFormula) (Object) cartServiceProvider.get(),
            (ICRecipeCardCarouselFormula) (Object) globalActionRouterUseCaseProvider.get(),
            (ICRecipeCollectionsRepo) (Object) loggedInConfigurationFormulaProvider.get());
    }
  }
}

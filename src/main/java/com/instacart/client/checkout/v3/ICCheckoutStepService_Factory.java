/*
 * Builds one of six object types from three shared providers, chosen by a classId fixed at
 * construction. get() calls all three providers once, in field order, casts each value to the
 * parameter type the selected constructor expects and returns a new instance. The field names
 * match only the case 0 step service. For ids 1 to 5 the same three slots carry other
 * dependencies, so callers must supply providers in the slot order of the intended case.
 */
package com.instacart.client.checkout.v3;

import android.content.Context;

import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.apptheme.ICIsAppInDarkModeEventProducer;
import com.instacart.client.checkout.steps.management.ICCheckoutStepsManagementRelay;
import com.instacart.client.checkout.v2.ICAlcoholTermsService;
import com.instacart.client.checkout.v3.payment.ICPaymentMethodActionDelegate;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.core.dialog.ICDialogRouter;
import com.instacart.client.core.legal.ICAlcoholTermFormula;
import com.instacart.client.core.legal.ICAlcoholTermsScreenPresenter;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.modules.views.ICGeneralRowFactory;
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionModalDataFormula;
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionUpdateTrigger;
import com.instacart.client.product.ICProductDetailsSectionProvider;
import com.instacart.client.storefront.header.StorefrontHeaderVariantUseCase;
import com.instacart.client.storefront.placement.ICStorefrontPlacementRepo;
import com.instacart.client.storefront.transition.ICStorefrontTransitionCache;

import javax.inject.Provider;

public final class ICCheckoutStepService_Factory implements Provider {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * First slot. It holds the analytics service for id 0, the checkout relay for 1, the alcohol
   * terms service for 2, the Apollo API for 3, a Context for 4, and the transition cache
   * otherwise.
   */
  public final Provider analyticsServiceProvider;

  public final Provider orderAttributeUseCaseProvider;

  /**
   * Third slot. Id 1 casts it to ICCheckoutAnalyticsService, the type that id 0 takes from the
   * first slot, so the two cases cannot share a provider layout.
   */
  public final Provider stepsRelayProvider;

  public ICCheckoutStepService_Factory(Provider analyticsServiceProvider,
      Provider orderAttributeUseCaseProvider,
      Provider stepsRelayProvider, int classId) {
    this.classId = classId;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.orderAttributeUseCaseProvider = orderAttributeUseCaseProvider;
    this.stepsRelayProvider = stepsRelayProvider;
  }

  @Override
  public Object get() {
    // Only 0 to 4 have branches. Any other id, for example 9, builds a
    // StorefrontHeaderVariantUseCase.
    switch (classId) {
      case 0:
        // A provider of the wrong type surfaces here as a ClassCastException when its cast runs,
        // before the constructor is called.
        return new ICCheckoutStepService((ICCheckoutAnalyticsService) analyticsServiceProvider.get(), (ICCheckoutOrderAttributeUseCase) orderAttributeUseCaseProvider.get(), (ICCheckoutStepsManagementRelay) stepsRelayProvider.get());
      case 1:
        return new ICPaymentMethodActionDelegate((ICCheckoutV3Relay) analyticsServiceProvider.get(), (ICCheckoutFocusManager) orderAttributeUseCaseProvider.get(), (ICCheckoutAnalyticsService) stepsRelayProvider.get());
      case 2:
        return new ICAlcoholTermsScreenPresenter((ICAlcoholTermsService) analyticsServiceProvider.get(), (ICDialogRouter) orderAttributeUseCaseProvider.get(), (ICAlcoholTermFormula) stepsRelayProvider.get());
      case 3:
        return new ICOrderSatisfactionModalDataFormula((ICApolloApi) analyticsServiceProvider.get(), (ICUserBundleManager) orderAttributeUseCaseProvider.get(), (ICOrderSatisfactionUpdateTrigger) stepsRelayProvider.get());
      case 4:
        return new ICProductDetailsSectionProvider((Context) analyticsServiceProvider.get(), (ICContainerAnalyticsService) orderAttributeUseCaseProvider.get(), (ICGeneralRowFactory) stepsRelayProvider.get());
      default:
        return new StorefrontHeaderVariantUseCase((ICStorefrontTransitionCache) analyticsServiceProvider.get(), (ICIsAppInDarkModeEventProducer) orderAttributeUseCaseProvider.get(), (ICStorefrontPlacementRepo) stepsRelayProvider.get());
    }
  }
}

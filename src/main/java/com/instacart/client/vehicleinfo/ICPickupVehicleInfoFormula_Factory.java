/*
 * Builds one of six different objects, each from six javax.inject providers, behind a single
 * Provider class that can serve several bindings. The constructor fixes classId and the six
 * providers once. Each get() call branches on classId, calls get() on all six providers in
 * constructor-argument order, casts each result to the type the chosen constructor needs, and
 * returns a new instance. The field names fit only the vehicle-info case. In the other cases the
 * same slots carry other types; for example, in case 1 the relay slot holds an addresses repo.
 */
package com.instacart.client.vehicleinfo;

import com.instacart.client.addpromocode.ICAddPromoCodeFormula;
import com.instacart.client.addpromocode.ICPromoCodeRedeemRequest;
import com.instacart.client.api.address.ICV3AddressesRepo;
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptionsFormula;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutExpandStepUseCase;
import com.instacart.client.checkout.v3.ICCheckoutFocusManager;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.heavydelivery.items.ICQuantityFormula;
import com.instacart.client.checkout.v3.heavydelivery.items.ICReviewDataService;
import com.instacart.client.checkout.v3.heavydelivery.items.ICReviewFormula;
import com.instacart.client.configuration.ICFetchInitialBundleUseCase;
import com.instacart.client.configuration.ICLoggedInConfigurationUseCase;
import com.instacart.client.containers.ICContainerRxFormula;
import com.instacart.client.containers.ICLoggedInContainerFormula;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.containers.grid.ICAsyncDependencyService;
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.ICSendRequestUseCase;
import com.instacart.client.core.lifecycle.ICAppOpenStatusEventProducer;
import com.instacart.client.core.rx.ICAppSchedulers;
import com.instacart.client.country.ICCountryChangeEventSource;
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountFormula;
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountLandingFormula;
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountPlanSelectionFormula;
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountPromotionsFormula;
import com.instacart.client.express.actions.ICExpressActionRouterFactory;
import com.instacart.client.global.featureflags.ICV4GlobalFeatureFlagsFetchedSideEffects;
import com.instacart.client.global.featureflags.ICV4GlobalFeatureFlagsFormula;
import com.instacart.client.items.ICItemCartUseCase;
import com.instacart.client.payments.ICPaymentsRepo;
import com.instacart.client.replacements.choice.ICPickReplacementAnalyticsService;
import com.instacart.client.replacements.choice.ICPickReplacementFormula;
import com.instacart.client.replacements.choice.ICPickReplacementRelay;
import com.instacart.client.replacements.choice.ICPickReplacementSectionProviders;
import com.instacart.client.replacements.choice.ICSaveReplacementChoiceUseCase;
import com.instacart.client.replacements.choice.ICSearchReplacementUseCase;

import javax.inject.Provider;

/**
 * Shared factory for several types; {@code classId} selects which one {@link #get()} builds
 * from the six providers.
 */
public final class ICPickupVehicleInfoFormula_Factory implements Provider {
  /**
   * Maps 0 to 4 to their fixed cases, and every other value, negatives included, to the
   * pick-replacement default. It is final, so one factory always builds the same type.
   */
  public final int classId;

  /**
   * First constructor argument of whatever type is built. Only in case 0 is it a container
   * parameter use case; the five slots below likewise change meaning with classId.
   */
  public final Provider containerParamUseCaseProvider;

  public final Provider containerFormulaProvider;

  public final Provider sectionProvidersProvider;

  public final Provider relayProvider;

  public final Provider sendRequestUseCaseProvider;

  public final Provider analyticsServiceProvider;

  /**
   * Stores the providers without calling them, so nothing is built until get() runs. classId comes
   * last in the parameter list but is the only value get() branches on.
   */
  public ICPickupVehicleInfoFormula_Factory(Provider containerParamUseCaseProvider, Provider containerFormulaProvider, Provider sectionProvidersProvider, Provider relayProvider, Provider sendRequestUseCaseProvider, Provider analyticsServiceProvider, int classId) {
    this.classId = classId;
    this.containerParamUseCaseProvider = containerParamUseCaseProvider;
    this.containerFormulaProvider = containerFormulaProvider;
    this.sectionProvidersProvider = sectionProvidersProvider;
    this.relayProvider = relayProvider;
    this.sendRequestUseCaseProvider = sendRequestUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public Object get() {
    // Each branch calls every provider exactly once and builds a new object per call. If a
    // provider returns an object that does not match the cast for this classId, a
    // ClassCastException is thrown before the constructor runs.
    switch (classId) {
      case 0:
        // Here each slot matches its field name: parameter use case, container formula, section
        // providers, relay, request sender and analytics service.
        return new ICPickupVehicleInfoFormula((ICLoggedInContainerParameterUseCase) containerParamUseCaseProvider.get(), (ICContainerRxFormula) containerFormulaProvider.get(), (ICPickupVehicleInfoSectionProviders) sectionProvidersProvider.get(), (ICPickupVehicleInfoRelay) relayProvider.get(), (ICSendRequestUseCase) sendRequestUseCaseProvider.get(), (ICContainerAnalyticsService) analyticsServiceProvider.get());
      case 1:
        // The slots are reused without regard to their names: the parameter slot supplies the
        // checkout relay, the formula slot the focus manager, and the last slot the tiered service
        // options formula.
        return new ICCheckoutExpandStepUseCase((ICCheckoutV3Relay) containerParamUseCaseProvider.get(), (ICCheckoutFocusManager) containerFormulaProvider.get(), (ICCheckoutAnalyticsService) sectionProvidersProvider.get(), (ICV3AddressesRepo) relayProvider.get(), (ICPaymentsRepo) sendRequestUseCaseProvider.get(), (ICTieredServiceOptionsFormula) analyticsServiceProvider.get());
      case 2:
        // Schedulers come through the section-providers slot and the resource locator through the
        // request slot, alongside the cart, async dependency, review data and quantity inputs.
        return new ICReviewFormula((ICItemCartUseCase) containerParamUseCaseProvider.get(), (ICAsyncDependencyService) containerFormulaProvider.get(), (ICAppSchedulers) sectionProvidersProvider.get(), (ICReviewDataService) relayProvider.get(), (ICResourceLocator) sendRequestUseCaseProvider.get(), (ICQuantityFormula) analyticsServiceProvider.get());
      case 3:
        // Builds the logged-in configuration use case from the initial-bundle fetch, the
        // feature-flag formula and its side effects, schedulers, app-open events and
        // country-change events.
        return new ICLoggedInConfigurationUseCase((ICFetchInitialBundleUseCase) containerParamUseCaseProvider.get(), (ICV4GlobalFeatureFlagsFormula) containerFormulaProvider.get(), (ICV4GlobalFeatureFlagsFetchedSideEffects) sectionProvidersProvider.get(), (ICAppSchedulers) relayProvider.get(), (ICAppOpenStatusEventProducer) sendRequestUseCaseProvider.get(), (ICCountryChangeEventSource) analyticsServiceProvider.get());
      case 4:
        // Every slot except the request slot (the promo redeem request) and the last (the action
        // router factory) supplies a formula, for landing, plan selection, promotions and
        // promo-code entry.
        return new ICExpressNonMemberAccountFormula((ICExpressNonMemberAccountLandingFormula) containerParamUseCaseProvider.get(), (ICExpressNonMemberAccountPlanSelectionFormula) containerFormulaProvider.get(), (ICExpressNonMemberAccountPromotionsFormula) sectionProvidersProvider.get(), (ICAddPromoCodeFormula) relayProvider.get(), (ICPromoCodeRedeemRequest) sendRequestUseCaseProvider.get(), (ICExpressActionRouterFactory) analyticsServiceProvider.get());
      default:
        // Reached for 5 and for any other unmatched value, so a classId such as 9 or -1 builds a
        // pick-replacement formula instead of throwing.
        return new ICPickReplacementFormula((ICPickReplacementRelay) containerParamUseCaseProvider.get(), (ICLoggedInContainerFormula) containerFormulaProvider.get(), (ICPickReplacementSectionProviders) sectionProvidersProvider.get(), (ICSaveReplacementChoiceUseCase) relayProvider.get(), (ICSearchReplacementUseCase) sendRequestUseCaseProvider.get(), (ICPickReplacementAnalyticsService) analyticsServiceProvider.get());
    }
  }
}

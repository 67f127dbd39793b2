/*
 * Supplies checkout formula instances through the javax.inject Provider interface. It is built
 * with 43 providers, one per dependency, and keeps them in final fields. On each get() it asks
 * every provider for a value and passes the results, in a fixed order, to a new
 * ICCheckoutV3Formula. No provider is called during construction, so nothing is resolved until
 * get() runs. Whether formulas built by separate get() calls share a dependency is decided by the
 * provider behind that dependency, not by this factory.
 */
package com.instacart.client.checkout.v3;

import com.instacart.client.account.loyalty.ICLoyaltyCardManager;
import com.instacart.client.analytics.ICPerformanceAnalyticsService;
import com.instacart.client.checkout.v3.accountcreation.ICCheckoutAccountCreationUseCase;
import com.instacart.client.checkout.v3.address.ICCheckoutAddressEditorUseCase;
import com.instacart.client.checkout.v3.alcohol.ICAlcoholComplianceUseCase;
import com.instacart.client.checkout.v3.analytics.ICLatencyMetricsUseCase;
import com.instacart.client.checkout.v3.express.ICCheckoutExpressUseCase;
import com.instacart.client.checkout.v3.expresscashback.ICCheckoutViewExpressCashBackPlacementUseCase;
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentMethodEditorUseCase;
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayService;
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderUseCase;
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutSplitTenderDialogRenderModelGenerator;
import com.instacart.client.checkout.v3.phone.ICCheckoutInternationalPhoneReducerFactory;
import com.instacart.client.checkout.v3.pickup.ICCheckoutPickupMapUseCase;
import com.instacart.client.checkout.v3.review.ICCheckoutCartUseCase;
import com.instacart.client.containers.ICContainerRxFormula;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.expressusecases.ICExpressPickupTooltipUseCase;
import com.instacart.client.pickcontact.ICPickAndroidSystemContactUseCase;
import com.instacart.client.toasts.ICToastManager;
import com.instacart.formula.android.events.ActivityResult;
import com.instacart.library.network.ILServerManager;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() is declared to return Object and the caller must cast
 * the result to ICCheckoutV3Formula. One factory instance can be asked for any number of formulas,
 * and each request builds a fresh one.
 */
public final class ICCheckoutV3Formula_Factory implements Provider {
  /**
   * The order of these fields matches both the constructor's parameter order and the argument
   * order in get(). Adding or removing a dependency means editing all three places at the same
   * position, and the position in get() must also match the formula's own constructor.
   */
  public final Provider<ICContainerRxFormula> containerFormulaProvider;

  public final Provider<ICLoggedInContainerParameterUseCase> containerParamUseCaseProvider;

  public final Provider<ICCheckoutSectionProviders> moduleSectionProvidersProvider;

  /**
   * The relay is also a constructor dependency of ICPlaceOrderUseCase in this package, so whether
   * the formula and that use case observe the same relay object depends on how the providers for
   * it are scoped.
   */
  public final Provider<ICCheckoutV3Relay> relayProvider;

  public final Provider<ICCheckoutFocusManager> focusManagerProvider;

  public final Provider<ICCheckoutExpandStepUseCase> expandStepUseCaseProvider;

  public final Provider<ICCheckoutAsyncDependencyService> asyncDependencyServiceProvider;

  public final Provider<ICCheckoutStepService> stepServiceProvider;

  public final Provider<ICCheckoutOrderService> orderServiceProvider;

  public final Provider<ICCheckoutAddressEditorUseCase> addressEditorUseCaseProvider;

  public final Provider<ICCheckoutPaymentMethodEditorUseCase> paymentMethodEditorUseCaseProvider;

  public final Provider<ICCheckoutSplitTenderDialogRenderModelGenerator> splitTenderDialogRenderModelGeneratorProvider;

  public final Provider<ICCheckoutViewExpressCashBackPlacementUseCase> viewExpressCashBackPlacementUseCaseProvider;

  public final Provider<ICApplyPromoCodeUseCase> applyPromoCodeUseCaseProvider;

  public final Provider<ICCheckoutCartUseCase> cartUseCaseProvider;

  public final Provider<ICCheckoutStepViewedUseCase> stepViewedUseCaseProvider;

  public final Provider<ICCheckoutAnalyticsService> analyticsServiceProvider;

  public final Provider<ICContainerAnalyticsService> containerAnalyticsServiceProvider;

  public final Provider<ICGooglePayService> googlePayServiceProvider;

  /**
   * ICPlaceOrderUseCase is itself built from a context, an order service, a Google Pay service, an
   * analytics service and a relay, several of which this factory also hands to the formula
   * directly.
   */
  public final Provider<ICPlaceOrderUseCase> placeOrderUseCaseProvider;

  public final Provider<ICAlcoholComplianceUseCase> alcoholComplianceUseCaseProvider;

  public final Provider<ICCheckoutFinishedUseCase> checkoutFinishedUseCaseProvider;

  /**
   * Unlike the service and use-case fields, this supplies an RxJava Observable of activity
   * results, so the formula receives a stream to subscribe to rather than a ready object. Each
   * get() passes whatever stream the provider returns at that moment.
   */
  public final Provider<Observable<ActivityResult>> activityResultsProvider;

  public final Provider<ICCheckoutListRenderModelGenerator> modelBuilderProvider;

  public final Provider<ICCheckoutPickupMapUseCase> pickupMapUseCaseProvider;

  /**
   * Two latency-related dependencies are injected separately: this performance analytics service
   * from the analytics package, and the checkout-level latency metrics use case further down. They
   * reach the formula as distinct arguments, fifth-from-last not included, so neither can stand in
   * for the other.
   */
  public final Provider<ICPerformanceAnalyticsService> latencyAnalyticsProvider;

  public final Provider<ICCheckoutExpressUseCase> expressSubscriptionUseCaseProvider;

  public final Provider<ICCheckoutPaymentMethodChooserSplitTenderUseCase> paymentSplitTenderUseCaseProvider;

  public final Provider<ICCheckoutPrimaryButtonUseCase> primaryButtonUseCaseProvider;

  public final Provider<ICResourceLocator> resourcesProvider;

  public final Provider<ICCheckoutErrorModuleUseCase> errorModuleUseCaseProvider;

  public final Provider<ICLatencyMetricsUseCase> latencyMetricsUseCaseProvider;

  public final Provider<ICLoyaltyCardManager> loyaltyCardManagerProvider;

  public final Provider<ILServerManager> serverManagerProvider;

  public final Provider<ICCheckoutExitDialogRenderModelGenerator> exitDialogRenderModelGeneratorProvider;

  public final Provider<ICCheckoutStepsManagementBridge> stepsManagementBridgeProvider;

  public final Provider<ICCheckoutAccountCreationUseCase> accountCreationUseCaseProvider;

  public final Provider<ICExpressPickupTooltipUseCase> expressPickupTooltipUseCaseProvider;

  public final Provider<ICCheckoutQualityGuaranteeUseCase> qualityGuaranteeUseCaseProvider;

  public final Provider<ICCheckoutPayPalUseCase> paypalUseCaseProvider;

  public final Provider<ICPickAndroidSystemContactUseCase> pickContactUseCaseProvider;

  /**
   * The field name says use case, but its declared type is a reducer factory for international
   * phone input, and that factory object is what the formula receives.
   */
  public final Provider<ICCheckoutInternationalPhoneReducerFactory> internationalPhoneUseCaseProvider;

  public final Provider<ICToastManager> toastManagerProvider;

  /**
   * Only stores the providers. No get() is called and no argument is checked for null here, so a
   * null provider is not detected at construction. It surfaces as a NullPointerException on the
   * first get() call that reaches it.
   */
  public ICCheckoutV3Formula_Factory(Provider<ICContainerRxFormula> containerFormulaProvider,
      Provider<ICLoggedInContainerParameterUseCase> containerParamUseCaseProvider,
      Provider<ICCheckoutSectionProviders> moduleSectionProvidersProvider,
      Provider<ICCheckoutV3Relay> relayProvider,
      Provider<ICCheckoutFocusManager> focusManagerProvider,
      Provider<ICCheckoutExpandStepUseCase> expandStepUseCaseProvider,
      Provider<ICCheckoutAsyncDependencyService> asyncDependencyServiceProvider,
      Provider<ICCheckoutStepService> stepServiceProvider,
      Provider<ICCheckoutOrderService> orderServiceProvider,
      Provider<ICCheckoutAddressEditorUseCase> addressEditorUseCaseProvider,
      Provider<ICCheckoutPaymentMethodEditorUseCase> paymentMethodEditorUseCaseProvider,
      Provider<ICCheckoutSplitTenderDialogRenderModelGenerator> splitTenderDialogRenderModelGeneratorProvider,
      Provider<ICCheckoutViewExpressCashBackPlacementUseCase> viewExpressCashBackPlacementUseCaseProvider,
      Provider<ICApplyPromoCodeUseCase> applyPromoCodeUseCaseProvider,
      Provider<ICCheckoutCartUseCase> cartUseCaseProvider,
      Provider<ICCheckoutStepViewedUseCase> stepViewedUseCaseProvider,
      Provider<ICCheckoutAnalyticsService> analyticsServiceProvider,
      Provider<ICContainerAnalyticsService> containerAnalyticsServiceProvider,
      Provider<ICGooglePayService> googlePayServiceProvider,
      Provider<ICPlaceOrderUseCase> placeOrderUseCaseProvider,
      Provider<ICAlcoholComplianceUseCase> alcoholComplianceUseCaseProvider,
      Provider<ICCheckoutFinishedUseCase> checkoutFinishedUseCaseProvider,
      Provider<Observable<ActivityResult>> activityResultsProvider,
      Provider<ICCheckoutListRenderModelGenerator> modelBuilderProvider,
      Provider<ICCheckoutPickupMapUseCase> pickupMapUseCaseProvider,
      Provider<ICPerformanceAnalyticsService> latencyAnalyticsProvider,
      Provider<ICCheckoutExpressUseCase> expressSubscriptionUseCaseProvider,
      Provider<ICCheckoutPaymentMethodChooserSplitTenderUseCase> paymentSplitTenderUseCaseProvider,
      Provider<ICCheckoutPrimaryButtonUseCase> primaryButtonUseCaseProvider,
      Provider<ICResourceLocator> resourcesProvider,
      Provider<ICCheckoutErrorModuleUseCase> errorModuleUseCaseProvider,
      Provider<ICLatencyMetricsUseCase> latencyMetricsUseCaseProvider,
      Provider<ICLoyaltyCardManager> loyaltyCardManagerProvider,
      Provider<ILServerManager> serverManagerProvider,
      Provider<ICCheckoutExitDialogRenderModelGenerator> exitDialogRenderModelGeneratorProvider,
      Provider<ICCheckoutStepsManagementBridge> stepsManagementBridgeProvider,
      Provider<ICCheckoutAccountCreationUseCase> accountCreationUseCaseProvider,
      Provider<ICExpressPickupTooltipUseCase> expressPickupTooltipUseCaseProvider,
      Provider<ICCheckoutQualityGuaranteeUseCase> qualityGuaranteeUseCaseProvider,
      Provider<ICCheckoutPayPalUseCase> paypalUseCaseProvider,
      Provider<ICPickAndroidSystemContactUseCase> pickContactUseCaseProvider,
      Provider<ICCheckoutInternationalPhoneReducerFactory> internationalPhoneUseCaseProvider,
      Provider<ICToastManager> toastManagerProvider) {
    // Each field is final and assigned exactly once here, so the set of providers a factory uses
    // cannot change after construction.
    this.containerFormulaProvider = containerFormulaProvider;
    this.containerParamUseCaseProvider = containerParamUseCaseProvider;
    this.moduleSectionProvidersProvider = moduleSectionProvidersProvider;
    this.relayProvider = relayProvider;
    this.focusManagerProvider = focusManagerProvider;
    this.expandStepUseCaseProvider = expandStepUseCaseProvider;
    this.asyncDependencyServiceProvider = asyncDependencyServiceProvider;
    this.stepServiceProvider = stepServiceProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.addressEditorUseCaseProvider = addressEditorUseCaseProvider;
    this.paymentMethodEditorUseCaseProvider = paymentMethodEditorUseCaseProvider;
    this.splitTenderDialogRenderModelGeneratorProvider = splitTenderDialogRenderModelGeneratorProvider;
    this.viewExpressCashBackPlacementUseCaseProvider = viewExpressCashBackPlacementUseCaseProvider;
    this.applyPromoCodeUseCaseProvider = applyPromoCodeUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.stepViewedUseCaseProvider = stepViewedUseCaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.containerAnalyticsServiceProvider = containerAnalyticsServiceProvider;
    this.googlePayServiceProvider = googlePayServiceProvider;
    this.placeOrderUseCaseProvider = placeOrderUseCaseProvider;
    this.alcoholComplianceUseCaseProvider = alcoholComplianceUseCaseProvider;
    this.checkoutFinishedUseCaseProvider = checkoutFinishedUseCaseProvider;
    this.activityResultsProvider = activityResultsProvider;
    this.modelBuilderProvider = modelBuilderProvider;
    this.pickupMapUseCaseProvider = pickupMapUseCaseProvider;
    this.latencyAnalyticsProvider = latencyAnalyticsProvider;
    this.expressSubscriptionUseCaseProvider = expressSubscriptionUseCaseProvider;
    this.paymentSplitTenderUseCaseProvider = paymentSplitTenderUseCaseProvider;
    this.primaryButtonUseCaseProvider = primaryButtonUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorModuleUseCaseProvider = errorModuleUseCaseProvider;
    this.latencyMetricsUseCaseProvider = latencyMetricsUseCaseProvider;
    this.loyaltyCardManagerProvider = loyaltyCardManagerProvider;
    this.serverManagerProvider = serverManagerProvider;
    this.exitDialogRenderModelGeneratorProvider = exitDialogRenderModelGeneratorProvider;
    this.stepsManagementBridgeProvider = stepsManagementBridgeProvider;
    this.accountCreationUseCaseProvider = accountCreationUseCaseProvider;
    this.expressPickupTooltipUseCaseProvider = expressPickupTooltipUseCaseProvider;
    this.qualityGuaranteeUseCaseProvider = qualityGuaranteeUseCaseProvider;
    this.paypalUseCaseProvider = paypalUseCaseProvider;
    this.pickContactUseCaseProvider = pickContactUseCaseProvider;
    this.internationalPhoneUseCaseProvider = internationalPhoneUseCaseProvider;
    this.toastManagerProvider = toastManagerProvider;
  }

  /**
   * Each call resolves all 43 providers in field order, from containerFormulaProvider to
   * toastManagerProvider, and returns a new ICCheckoutV3Formula. Providers earlier in the list
   * have already run when a later one is asked. If any provider throws, no formula is built and
   * the exception reaches the caller.
   */
  @Override
  public Object get() {
    // Arguments are positional and must follow the formula constructor's parameter order. For
    // example, the ninth argument is orderServiceProvider.get(), the tenth is
    // addressEditorUseCaseProvider.get(), and the eleventh is
    // paymentMethodEditorUseCaseProvider.get(). Moving one call changes which dependency lands in
    // each slot.
    return new ICCheckoutV3Formula(containerFormulaProvider.get(), containerParamUseCaseProvider.get(), moduleSectionProvidersProvider.get(), relayProvider.get(), focusManagerProvider.get(), expandStepUseCaseProvider.get(), asyncDependencyServiceProvider.get(), stepServiceProvider.get(), orderServiceProvider.get(), addressEditorUseCaseProvider.get(), paymentMethodEditorUseCaseProvider.get(), splitTenderDialogRenderModelGeneratorProvider.get(), viewExpressCashBackPlacementUseCaseProvider.get(), applyPromoCodeUseCaseProvider.get(), cartUseCaseProvider.get(), stepViewedUseCaseProvider.get(), analyticsServiceProvider.get(), containerAnalyticsServiceProvider.get(), googlePayServiceProvider.get(), placeOrderUseCaseProvider.get(), alcoholComplianceUseCaseProvider.get(), checkoutFinishedUseCaseProvider.get(), activityResultsProvider.get(), modelBuilderProvider.get(), pickupMapUseCaseProvider.get(), latencyAnalyticsProvider.get(), expressSubscriptionUseCaseProvider.get(), paymentSplitTenderUseCaseProvider.get(), primaryButtonUseCaseProvider.get(), resourcesProvider.get(), errorModuleUseCaseProvider.get(), latencyMetricsUseCaseProvider.get(), loyaltyCardManagerProvider.get(), serverManagerProvider.get(), exitDialogRenderModelGeneratorProvider.get(), stepsManagementBridgeProvider.get(), accountCreationUseCaseProvider.get(), expressPickupTooltipUseCaseProvider.get(), qualityGuaranteeUseCaseProvider.get(), paypalUseCaseProvider.get(), pickContactUseCaseProvider.get(), internationalPhoneUseCaseProvider.get(), toastManagerProvider.get());
  }
}

/*
 * Assembles the checkout screen's object graph from Dagger providers. The constructor stores its
 * arguments and calls initialize, which assigns the Provider fields in dependency order so each
 * factory is handed providers that already exist. Objects owned by the enclosing scope are reached
 * through the nested adapter classes; each forwards get() to one Dependencies method and refuses a
 * null result. Providers wrapped in DoubleCheck hand out one instance per component, and the
 * checkout relay is the most widely shared of these. Many factory classes are reused with a
 * trailing index, so the index, not the class, decides what a provider builds.
 */
package com.instacart.client.checkout.v3.di;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.instacart.client.ICAdvertisingIdWorker_Factory;
import com.instacart.client.ICAppInfo;
import com.instacart.client.ICAppModule_ProvideAppVersionFactory;
import com.instacart.client.ICAppModule_TrackableRowDelegateFactoryFactory;
import com.instacart.client.ICDeviceInfo;
import com.instacart.client.ICMainDialogFormula_Factory;
import com.instacart.client.ICUnauthorizedResponseHandler_Factory;
import com.instacart.client.account.ICAccountStateModel_Factory;
import com.instacart.client.account.loyalty.ICLoyaltyCardManager;
import com.instacart.client.analytics.ICGlobalMetaV2Integration_Factory;
import com.instacart.client.analytics.ICPerformanceAnalyticsService;
import com.instacart.client.analytics.ICPerformanceAnalyticsService_Factory;
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.address.ICV3AddressesRepo;
import com.instacart.client.api.address.ICV3AddressesRepo_Factory;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.apollo.ICApolloDelegateFactory_Factory;
import com.instacart.client.auth.ICAuthDynamicDataRequestUseCase_Factory;
import com.instacart.client.authv4.di.ICAuthV4ScopeManager_Factory;
import com.instacart.client.autosuggest.ICAutoSuggestLayoutFormula_Factory;
import com.instacart.client.browse.ICExpressLandingUseCase_Factory;
import com.instacart.client.browse.orders.ICOrderChangesFirebaseUseCaseImpl_Factory;
import com.instacart.client.browse.orders.ICOrderV2RepoImpl_Factory;
import com.instacart.client.callout.ICCalloutService_Factory;
import com.instacart.client.cart.ICCartIntegration_Factory;
import com.instacart.client.cart.drawer.ICCartAnalytics_Factory;
import com.instacart.client.cart.drawer.ICCartFormula_Factory;
import com.instacart.client.cart.drawer.ICCartItemFormula_Factory;
import com.instacart.client.charity.ICBeamInterface_Factory;
import com.instacart.client.charity.ICCharityFormulaFactory_Factory;
import com.instacart.client.charity.ICCharityUseCase;
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptionsFormula;
import com.instacart.client.checkout.steps.management.ICCheckoutStepsManagementFormula;
import com.instacart.client.checkout.steps.management.ICCheckoutStepsManagementRelay;
import com.instacart.client.checkout.ui.ICCheckoutStepFactory;
import com.instacart.client.checkout.ui.ICCheckoutStepFactory_Factory;
import com.instacart.client.checkout.ui.ICCheckoutStepTextHeaderFactory;
import com.instacart.client.checkout.v2.ICCheckoutCartManager;
import com.instacart.client.checkout.v3.ICApplyPromoCodeUseCase;
import com.instacart.client.checkout.v3.ICApplyPromoCodeUseCase_Factory;
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService;
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyService;
import com.instacart.client.checkout.v3.ICCheckoutErrorModuleUseCase;
import com.instacart.client.checkout.v3.ICCheckoutErrorModuleUseCase_Factory;
import com.instacart.client.checkout.v3.ICCheckoutExitDialogRenderModelGenerator;
import com.instacart.client.checkout.v3.ICCheckoutExpandStepUseCase;
import com.instacart.client.checkout.v3.ICCheckoutFinishedStore;
import com.instacart.client.checkout.v3.ICCheckoutFinishedUseCase;
import com.instacart.client.checkout.v3.ICCheckoutFocusManager;
import com.instacart.client.checkout.v3.ICCheckoutFocusManager_Factory;
import com.instacart.client.checkout.v3.ICCheckoutListRenderModelGenerator;
import com.instacart.client.checkout.v3.ICCheckoutListRenderModelGenerator_Factory;
import com.instacart.client.checkout.v3.ICCheckoutOrderAttributeUseCase;
import com.instacart.client.checkout.v3.ICCheckoutOrderAttributeUseCase_Factory;
import com.instacart.client.checkout.v3.ICCheckoutOrderService;
import com.instacart.client.checkout.v3.ICCheckoutOrderService_Factory;
import com.instacart.client.checkout.v3.ICCheckoutPayPalUseCase;
import com.instacart.client.checkout.v3.ICCheckoutPrimaryButtonUseCase;
import com.instacart.client.checkout.v3.ICCheckoutQualityGuaranteeUseCase;
import com.instacart.client.checkout.v3.ICCheckoutSectionProviders;
import com.instacart.client.checkout.v3.ICCheckoutSectionProviders_Factory;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate;
import com.instacart.client.checkout.v3.ICCheckoutStepActionDelegate_Factory;
import com.instacart.client.checkout.v3.ICCheckoutStepService;
import com.instacart.client.checkout.v3.ICCheckoutStepService_Factory;
import com.instacart.client.checkout.v3.ICCheckoutStepViewedUseCase;
import com.instacart.client.checkout.v3.ICCheckoutStepViewedUseCase_Factory;
import com.instacart.client.checkout.v3.ICCheckoutStepsManagementBridge;
import com.instacart.client.checkout.v3.ICCheckoutV3Formula;
import com.instacart.client.checkout.v3.ICCheckoutV3Formula_Factory;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay;
import com.instacart.client.checkout.v3.ICCheckoutV3Relay_Factory;
import com.instacart.client.checkout.v3.ICPlaceOrderUseCase;
import com.instacart.client.checkout.v3.ICPlaceOrderUseCase_Factory;
import com.instacart.client.checkout.v3.accountcreation.ICCheckoutAccountCreationActionDelegate;
import com.instacart.client.checkout.v3.accountcreation.ICCheckoutAccountCreationModelBuilder;
import com.instacart.client.checkout.v3.accountcreation.ICCheckoutAccountCreationUseCase;
import com.instacart.client.checkout.v3.address.ICCheckoutAddressEditorUseCase;
import com.instacart.client.checkout.v3.address.ICCheckoutDeliveryAddressModelBuilder;
import com.instacart.client.checkout.v3.address.ICCheckoutDeliveryAddressModelBuilder_Factory;
import com.instacart.client.checkout.v3.address.update.ICFullScreenAddressUpdateActionDelegate;
import com.instacart.client.checkout.v3.address.update.ICFullScreenAddressUpdateActionDelegate_Factory;
import com.instacart.client.checkout.v3.alcohol.ICAlcoholComplianceUseCase;
import com.instacart.client.checkout.v3.alcohol.ICCheckoutAlcoholActionDelegate;
import com.instacart.client.checkout.v3.alcohol.ICCheckoutAlcoholModelBuilder;
import com.instacart.client.checkout.v3.analytics.ICCheckoutStepLatencyAnalyticsService;
import com.instacart.client.checkout.v3.analytics.ICCheckoutStepLatencyFormula;
import com.instacart.client.checkout.v3.analytics.ICLatencyMetricsUseCase;
import com.instacart.client.checkout.v3.certifieddelivery.ICCheckoutCertifiedDeliveryActionDelegate;
import com.instacart.client.checkout.v3.certifieddelivery.ICCheckoutCertifiedDeliveryModelBuilder;
import com.instacart.client.checkout.v3.delivery.ICCheckoutDeliveryOptionModelBuilder;
import com.instacart.client.checkout.v3.delivery.ICDeliveryOptionActionDelegate;
import com.instacart.client.checkout.v3.deliverypromo.ICDeliveryPromoPrimaryActionProvider;
import com.instacart.client.checkout.v3.error.ICCheckoutErrorsModelBuilder_Factory;
import com.instacart.client.checkout.v3.error.ICErrorModelBuilder;
import com.instacart.client.checkout.v3.error.ICErrorModelBuilder_Factory;
import com.instacart.client.checkout.v3.express.ICCheckoutExpressUseCase;
import com.instacart.client.checkout.v3.expresscashback.ICCheckoutViewExpressCashBackPlacementUseCase;
import com.instacart.client.checkout.v3.expresscashback.ICExpressCashBackActionDelegate;
import com.instacart.client.checkout.v3.expresscashback.ICExpressCashBackActionDelegate_Factory;
import com.instacart.client.checkout.v3.expresscashback.ICExpressCashBackPlacementModelBuilder;
import com.instacart.client.checkout.v3.expresscashback.ICExpressPlacementUseCase_Factory;
import com.instacart.client.checkout.v3.gift.ICCheckoutGiftActionDelegate;
import com.instacart.client.checkout.v3.gift.ICCheckoutGiftInputActionDelegate;
import com.instacart.client.checkout.v3.gift.ICCheckoutGiftModelBuilder;
import com.instacart.client.checkout.v3.heavydelivery.header.ICHeaderFormula;
import com.instacart.client.checkout.v3.heavydelivery.header.ICHeaderModuleDataService;
import com.instacart.client.checkout.v3.heavydelivery.items.ICQuantityFormula;
import com.instacart.client.checkout.v3.heavydelivery.items.ICQuantityFormula_Factory;
import com.instacart.client.checkout.v3.heavydelivery.items.ICReviewDataService;
import com.instacart.client.checkout.v3.heavydelivery.items.ICReviewFormula;
import com.instacart.client.checkout.v3.instructions.ICCheckoutDeliveryInstructionsActionDelegate;
import com.instacart.client.checkout.v3.instructions.ICCheckoutDeliveryInstructionsModelBuilder;
import com.instacart.client.checkout.v3.marketingoptin.ICCheckoutMarketingOptInModelBuilder;
import com.instacart.client.checkout.v3.membership.ICCheckoutBuyMembershipActionDelegate;
import com.instacart.client.checkout.v3.membership.ICCheckoutBuyMembershipModelBuilder;
import com.instacart.client.checkout.v3.name.ICCheckoutNameInputActionDelegate;
import com.instacart.client.checkout.v3.name.ICCheckoutUserNameModelBuilder;
import com.instacart.client.checkout.v3.name.ICCheckoutUserNameModelBuilder_Factory;
import com.instacart.client.checkout.v3.orderloading.ICCheckoutOrderLoadingMapper;
import com.instacart.client.checkout.v3.orderloading.ICCheckoutOrderLoadingModelBuilder_Factory;
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentEditorRenderModelGenerator;
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentMethodChooserModelBuilder;
import com.instacart.client.checkout.v3.payment.ICCheckoutPaymentMethodEditorUseCase;
import com.instacart.client.checkout.v3.payment.ICPaymentMethodActionDelegate;
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayService;
import com.instacart.client.checkout.v3.payment.googlepay.ICGooglePayUseCase;
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderActionDelegate;
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderModelBuilder;
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutPaymentMethodChooserSplitTenderUseCase;
import com.instacart.client.checkout.v3.payment.splittender.ICCheckoutSplitTenderDialogRenderModelGenerator;
import com.instacart.client.checkout.v3.phone.ICCheckoutInternationalPhoneNumberFormula;
import com.instacart.client.checkout.v3.phone.ICCheckoutInternationalPhoneReducerFactory;
import com.instacart.client.checkout.v3.phone.ICCheckoutInternationalPhoneReducerFactory_Factory;
import com.instacart.client.checkout.v3.phone.ICCheckoutPhoneInputActionDelegate;
import com.instacart.client.checkout.v3.phone.ICCheckoutUserPhoneModelBuilder;
import com.instacart.client.checkout.v3.pickup.ICCheckoutPickupMapUseCase;
import com.instacart.client.checkout.v3.pickup.ICCheckoutPickupMapUseCase_Factory;
import com.instacart.client.checkout.v3.pickup.ICCheckoutPickupOptionChooserModelBuilder;
import com.instacart.client.checkout.v3.pickup.ICPickupActionDelegate;
import com.instacart.client.checkout.v3.pickup.ICPickupActionDelegate_Factory;
import com.instacart.client.checkout.v3.review.ICCheckoutCartUseCase;
import com.instacart.client.checkout.v3.review.ICCheckoutReviewModelBuilder;
import com.instacart.client.checkout.v3.review.ICCheckoutReviewModelBuilder_Factory;
import com.instacart.client.checkout.v3.review.ICReviewActionDelegate;
import com.instacart.client.checkout.v3.review.ICReviewActionDelegate_Factory;
import com.instacart.client.checkout.v3.service.ICCheckoutServiceChooserModelBuilder;
import com.instacart.client.checkout.v3.tiereddeliveryoptions.ICTieredDeliveryOptionModelBuilder;
import com.instacart.client.checkout.v3.tiereddeliveryoptions.ICTieredDeliveryOptionsActionDelegate;
import com.instacart.client.checkout.v3.tip.ICTipChoiceFormula;
import com.instacart.client.checkout.v3.tip.ICTipChoiceHelper;
import com.instacart.client.checkout.v3.tip.ICTipChoiceHelper_Factory;
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsModelBuilder;
import com.instacart.client.checkout.v3.totals.ICExpressPlacementActionDelegate;
import com.instacart.client.checkout.v3.warning.ICCheckoutWarningMessageModelBuilder;
import com.instacart.client.collections.youritems.ICYourItemsFormula_Factory;
import com.instacart.client.configuration.ICApiUrlInterface;
import com.instacart.client.containers.ICCartContainerParamUseCase_Factory;
import com.instacart.client.containers.ICContainerRxFormula;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.containers.banners.ICClaimCouponUseCase_Factory;
import com.instacart.client.containers.grid.ICAsyncDependencyService;
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase;
import com.instacart.client.core.ICActivityNavigationUseCase;
import com.instacart.client.core.ICAndroidMainThreadLogger_Factory;
import com.instacart.client.core.ICAppResourceLocator_Factory;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.ICSendRequestUseCaseImpl_Factory;
import com.instacart.client.core.ICSnacksStyleDelegate_Factory;
import com.instacart.client.core.legal.ICAlcoholTermFormula_Factory;
import com.instacart.client.core.logging.ICSentryTree_Factory;
import com.instacart.client.core.rx.ICAppSchedulers;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.country.ICCountryManager_Factory;
import com.instacart.client.country.ICCountryService;
import com.instacart.client.country.ICCountryTextHelper;
import com.instacart.client.deeplink.ICDeeplinkParser_Factory;
import com.instacart.client.deeplink.ICDeeplinkServiceImpl_Factory;
import com.instacart.client.di.ICApiModule_GetImageUploadServerFactory;
import com.instacart.client.express.containers.ICCreateSubscriptionUseCase_Factory;
import com.instacart.client.express.placement.trial.ICExpressTrialPlacementRepository_Factory;
import com.instacart.client.expressusecases.ICExpressPickupTooltipUseCase;
import com.instacart.client.geo.ICRxGeocoder;
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory;
import com.instacart.client.inspirationtab.ICInspirationTabFormula_Factory;
import com.instacart.client.itemdetail.ICAddItemToOrderScreenPresenter_Factory;
import com.instacart.client.items.ICItemCartUseCase;
import com.instacart.client.items.pricing.ICPricingApiService_Factory;
import com.instacart.client.main.dialog.ICBackendPopupIntegration_Factory;
import com.instacart.client.modules.network.ICModuleDataService;
import com.instacart.client.ordersatisfaction.data.ICRecordRatingRepo_Factory;
import com.instacart.client.ordersuccess.expresscountdown.ICExpressCountdownProvider_Factory;
import com.instacart.client.page.analytics.ICPageAnalytics_Factory;
import com.instacart.client.payment.ICStripeUseCase_Factory;
import com.instacart.client.payments.ICPaymentsRepo;
import com.instacart.client.paypal.ICGetPayPalDeviceDataUseCase;
import com.instacart.client.paypal.ICPayPalRepositoryImpl;
import com.instacart.client.performance.ICElapsedTimeTracker;
import com.instacart.client.performance.ICPerformanceTrackingSampler;
import com.instacart.client.phonenumber.ICGetUsersPhoneNumberFormula;
import com.instacart.client.phonenumber.ICUpdateUsersPhoneNumberUseCase;
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputFormula_Factory;
import com.instacart.client.pickcontact.ICPickAndroidSystemContactUseCase;
import com.instacart.client.pickup.live.ICLiveTrackingUseCase_Factory;
import com.instacart.client.popup.ICBackendPopupFormula_Factory;
import com.instacart.client.promocode.ICRedeemPromoCodeRepo;
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula;
import com.instacart.client.rate.order.ICOrderRatingFormula_Factory;
import com.instacart.client.referrer.ICReferrerService;
import com.instacart.client.storefront.collections.ICBasedOnYourPurchasesDataSource_Factory;
import com.instacart.client.toast.ICToastNotificationRepo_Factory;
import com.instacart.client.toast.ICToastService_Factory;
import com.instacart.client.toast.ICToastTrayFormula_Factory;
import com.instacart.client.toasts.ICToastManager;
import com.instacart.client.user.ICUjetDataWorker_Factory;
import com.instacart.client.user.ICUpdateSettingsWorker_Factory;
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoFormula_Factory;
import com.instacart.formula.android.events.ActivityResult;
import com.instacart.library.network.ILRetrofitConfiguration;
import com.instacart.library.network.ILServerManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.reactivex.rxjava3.core.Observable;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICCheckoutDI_Component implements ICCheckoutDI.Component {
  /**
   * Parent-scope interface that every nested adapter reads from. The same reference is passed to
   * each adapter built in initialize, so every outside dependency is fetched from this one object,
   * and only when some adapter's get() runs.
   */
  public final ICCheckoutDI.Dependencies dependencies;

  /**
   * Router supplied by the caller at construction and kept as the exact object passed in.
   */
  public final ICDeliveryPromoPrimaryActionProvider.Router deliveryPromoPrimaryActionRouter;

  /**
   * Steps relay supplied by the caller. The same object is also wrapped by
   * checkoutV4StepsRelayProvider, so the step service and any reader of this field see one
   * instance.
   */
  public final ICCheckoutStepsManagementRelay checkoutV4StepsRelay;

  /**
   * Memoized relay provider. relay() and every provider in initialize that takes it receive the
   * same relay, so this object is what the step service, action delegates, model builders and
   * checkout formula of one component have in common.
   */
  public Provider<ICCheckoutV3Relay> iCCheckoutV3RelayProvider;

  public Provider<ICContainerRxFormula> containerFormulaProvider;

  public Provider<ICLoggedInContainerParameterUseCase> loggedInParameterUseCaseProvider;

  public Provider<Context> contextProvider;

  /**
   * Not memoized by this component; it is read only by the checkout formula factory.
   */
  public Provider<ICCheckoutSectionProviders> iCCheckoutSectionProvidersProvider;

  /**
   * Memoized focus manager. The expand-step use case, full-screen address update delegate, payment
   * method action delegate, error module use case and checkout formula all share one instance.
   */
  public Provider<ICCheckoutFocusManager> iCCheckoutFocusManagerProvider;

  public Provider<ICAnalyticsInterface> analyticsServiceProvider;

  public Provider<ICContainerAnalyticsService> containerAnalyticsServiceProvider;

  /**
   * Memoized checkout analytics service. Nearly every delegate, builder and use case in initialize
   * takes it, so their events go through one instance. The latency analytics service is the
   * exception: it uses the parent analyticsServiceProvider directly.
   */
  public Provider<ICCheckoutAnalyticsService> iCCheckoutAnalyticsServiceProvider;

  public Provider<ICApiServer> apiServerProvider;

  /**
   * Built from the apiServer adapter and consumed only by the expand-step use case.
   */
  public Provider<ICV3AddressesRepo> iCV3AddressesRepoProvider;

  public Provider<ICPaymentsRepo> paymentMethodUseCaseProvider;

  public Provider<ICTieredServiceOptionsFormula> tierServiceOptionsFormulaProvider;

  /**
   * Consumed only by the checkout formula; this component does not memoize it.
   */
  public Provider<ICCheckoutExpandStepUseCase> iCCheckoutExpandStepUseCaseProvider;

  public Provider<ICModuleDataService> moduleDataServiceProvider;

  /**
   * Memoized. The step service and the async dependency service share this one order attribute use
   * case.
   */
  public Provider<ICCheckoutOrderAttributeUseCase> iCCheckoutOrderAttributeUseCaseProvider;

  /**
   * Returns the exact steps relay given to the constructor on every get().
   */
  public Provider<ICCheckoutStepsManagementRelay> checkoutV4StepsRelayProvider;

  /**
   * Not wrapped in DoubleCheck. What stays common across its many consumers is what it is built
   * from: the memoized analytics service, the memoized order attribute use case and the caller's
   * steps relay.
   */
  public Provider<ICCheckoutStepService> iCCheckoutStepServiceProvider;

  /**
   * Memoized and read by two consumers: the async dependency service and the checkout formula.
   */
  public Provider<ICAlcoholComplianceUseCase> iCAlcoholComplianceUseCaseProvider;

  /**
   * Memoized, and read only by the async dependency service.
   */
  public Provider<ICCheckoutOrderLoadingMapper> iCCheckoutOrderLoadingMapperProvider;

  /**
   * Not memoized. The async dependency service, the delivery option builder, the tiered delivery
   * option builder and the totals builder each take this provider.
   */
  public Provider<ICExpressPlacementActionDelegate> iCExpressPlacementActionDelegateProvider;

  /**
   * Not memoized. It is the input shared most widely by the section builders, the full-screen
   * address update delegate, the pickup and membership delegates, and the split-tender action
   * delegate.
   */
  public Provider<ICCheckoutStepActionDelegate> iCCheckoutStepActionDelegateProvider;

  /**
   * Read by three consumers: the async dependency service, the split-tender dialog generator and
   * the split-tender model builder.
   */
  public Provider<ICCheckoutPaymentMethodChooserSplitTenderActionDelegate> iCCheckoutPaymentMethodChooserSplitTenderActionDelegateProvider;

  public Provider<ObjectMapper> objectMapperProvider;

  public Provider<ICGetPayPalDeviceDataUseCase> getPayPalDeviceDataUseCaseProvider;

  /**
   * Memoized; the checkout formula is its only consumer in this component.
   */
  public Provider<ICCheckoutAsyncDependencyService> iCCheckoutAsyncDependencyServiceProvider;

  public Provider<ILRetrofitConfiguration> retrofitConfigurationProvider;

  public Provider<ICReferrerService> referrerServiceProvider;

  public Provider<ICAppInfo> appInfoProvider;

  public Provider<ICDeviceInfo> deviceInfoProvider;

  public Provider<ICCheckoutOrderService> iCCheckoutOrderServiceProvider;

  public Provider<ICUserBundleManager> userBundleManagerProvider;

  public Provider<ICCountryService> countryServiceProvider;

  public Provider<ICCountryTextHelper> countryTextHelperProvider;

  public Provider<ICAutoCompleteHandlerFactory> autoCompleteHandlerFactoryProvider;

  public Provider<ICRxGeocoder> geocoderProvider;

  /**
   * Consumed only by the checkout formula and not memoized here.
   */
  public Provider<ICCheckoutAddressEditorUseCase> iCCheckoutAddressEditorUseCaseProvider;

  public Provider<ICCheckoutPaymentMethodEditorUseCase> iCCheckoutPaymentMethodEditorUseCaseProvider;

  public Provider<ICCheckoutSplitTenderDialogRenderModelGenerator> iCCheckoutSplitTenderDialogRenderModelGeneratorProvider;

  public Provider<ICCheckoutViewExpressCashBackPlacementUseCase> iCCheckoutViewExpressCashBackPlacementUseCaseProvider;

  public Provider<ICRedeemPromoCodeRepo> redeemPromoCodeRepoProvider;

  public Provider<ICApplyPromoCodeUseCase> iCApplyPromoCodeUseCaseProvider;

  public Provider<ICCheckoutCartManager> checkoutCartManagerProvider;

  public Provider<ICCheckoutCartUseCase> iCCheckoutCartUseCaseProvider;

  public Provider<ICCheckoutStepViewedUseCase> iCCheckoutStepViewedUseCaseProvider;

  public Provider<ICApiUrlInterface> apiUrlServiceProvider;

  /**
   * Used only as an input of the Google Pay service provider.
   */
  public Provider<ICGooglePayUseCase> iCGooglePayUseCaseProvider;

  /**
   * Memoized. The place-order use case and the checkout formula share one Google Pay service.
   */
  public Provider<ICGooglePayService> iCGooglePayServiceProvider;

  /**
   * Memoized, so the checkout formula holds the same place-order use case however often the
   * provider is read.
   */
  public Provider<ICPlaceOrderUseCase> iCPlaceOrderUseCaseProvider;

  public Provider<ICActivityNavigationUseCase> activityNavigationUseCaseProvider;

  /**
   * Read only by the finished use case provider and not memoized.
   */
  public Provider<ICCheckoutFinishedStore> iCCheckoutFinishedStoreProvider;

  public Provider<ICCheckoutFinishedUseCase> iCCheckoutFinishedUseCaseProvider;

  public Provider<Observable<ActivityResult>> activityResultsProvider;

  /**
   * Its only consumer is the delivery address model builder.
   */
  public Provider<ICFullScreenAddressUpdateActionDelegate> iCFullScreenAddressUpdateActionDelegateProvider;

  /**
   * Not memoized and built from the relay alone. Most section builders take it, along with the
   * step factory below.
   */
  public Provider<ICCheckoutStepTextHeaderFactory> iCCheckoutStepTextHeaderFactoryProvider;

  /**
   * Built from the relay with variant 0. Like the text header factory, it feeds most section
   * builders.
   */
  public Provider<ICCheckoutStepFactory> iCCheckoutStepFactoryProvider;

  public Provider<ICCheckoutDeliveryAddressModelBuilder> iCCheckoutDeliveryAddressModelBuilderProvider;

  public Provider<ICCheckoutAccountCreationActionDelegate> iCCheckoutAccountCreationActionDelegateProvider;

  public Provider<ICCheckoutAccountCreationModelBuilder> iCCheckoutAccountCreationModelBuilderProvider;

  /**
   * Read by the payment editor render model generator and the payment method chooser builder.
   */
  public Provider<ICPaymentMethodActionDelegate> iCPaymentMethodActionDelegateProvider;

  /**
   * Shared input of the plain and split-tender payment method chooser builders.
   */
  public Provider<ICCheckoutPaymentEditorRenderModelGenerator> iCCheckoutPaymentEditorRenderModelGeneratorProvider;

  public Provider<ICCheckoutPaymentMethodChooserModelBuilder> iCCheckoutPaymentMethodChooserModelBuilderProvider;

  public Provider<ICCheckoutPaymentMethodChooserSplitTenderModelBuilder> iCCheckoutPaymentMethodChooserSplitTenderModelBuilderProvider;

  public Provider<ICDeliveryOptionActionDelegate> iCDeliveryOptionActionDelegateProvider;

  public Provider<ICCheckoutDeliveryOptionModelBuilder> iCCheckoutDeliveryOptionModelBuilderProvider;

  public Provider<ICTieredDeliveryOptionsActionDelegate> iCTieredDeliveryOptionsActionDelegateProvider;

  public Provider<ICTieredDeliveryOptionModelBuilder> iCTieredDeliveryOptionModelBuilderProvider;

  public Provider<ICExpressCashBackActionDelegate> iCExpressCashBackActionDelegateProvider;

  public Provider<ICExpressCashBackPlacementModelBuilder> iCExpressCashBackPlacementModelBuilderProvider;

  public Provider<ICCheckoutPhoneInputActionDelegate> iCCheckoutPhoneInputActionDelegateProvider;

  public Provider<ICCheckoutUserPhoneModelBuilder> iCCheckoutUserPhoneModelBuilderProvider;

  public Provider<ICCheckoutNameInputActionDelegate> iCCheckoutNameInputActionDelegateProvider;

  public Provider<ICCheckoutUserNameModelBuilder> iCCheckoutUserNameModelBuilderProvider;

  public Provider<ICCharityUseCase> charityUseCaseProvider;

  public Provider<ICCheckoutTotalsModelBuilder> iCCheckoutTotalsModelBuilderProvider;

  public Provider<ICReviewActionDelegate> iCReviewActionDelegateProvider;

  public Provider<ICCheckoutReviewModelBuilder> iCCheckoutReviewModelBuilderProvider;

  public Provider<ICCheckoutWarningMessageModelBuilder> iCCheckoutWarningMessageModelBuilderProvider;

  public Provider<ICCheckoutMarketingOptInModelBuilder> iCCheckoutMarketingOptInModelBuilderProvider;

  public Provider<ICCheckoutAlcoholActionDelegate> iCCheckoutAlcoholActionDelegateProvider;

  public Provider<ICCheckoutAlcoholModelBuilder> iCCheckoutAlcoholModelBuilderProvider;

  public Provider<ICCheckoutServiceChooserModelBuilder> iCCheckoutServiceChooserModelBuilderProvider;

  /**
   * Feeds both the pickup option chooser builder and the pickup map use case.
   */
  public Provider<ICPickupActionDelegate> iCPickupActionDelegateProvider;

  public Provider<ICCheckoutPickupOptionChooserModelBuilder> iCCheckoutPickupOptionChooserModelBuilderProvider;

  public Provider<ICErrorModelBuilder> iCErrorModelBuilderProvider;

  public Provider<ICCheckoutBuyMembershipActionDelegate> iCCheckoutBuyMembershipActionDelegateProvider;

  public Provider<ICCheckoutBuyMembershipModelBuilder> iCCheckoutBuyMembershipModelBuilderProvider;

  public Provider<ICCheckoutDeliveryInstructionsActionDelegate> iCCheckoutDeliveryInstructionsActionDelegateProvider;

  public Provider<ICCheckoutDeliveryInstructionsModelBuilder> iCCheckoutDeliveryInstructionsModelBuilderProvider;

  public Provider<ICCheckoutCertifiedDeliveryActionDelegate> iCCheckoutCertifiedDeliveryActionDelegateProvider;

  public Provider<ICCheckoutCertifiedDeliveryModelBuilder> iCCheckoutCertifiedDeliveryModelBuilderProvider;

  public Provider<ICCheckoutGiftActionDelegate> iCCheckoutGiftActionDelegateProvider;

  public Provider<ICCheckoutGiftInputActionDelegate> iCCheckoutGiftInputActionDelegateProvider;

  public Provider<ICResourceLocator> resourceLocatorProvider;

  public Provider<ICCheckoutGiftModelBuilder> iCCheckoutGiftModelBuilderProvider;

  /**
   * Not memoized. The checkout formula receives this provider, so each section builder behind it
   * is produced on demand through its own provider.
   */
  public Provider<ICCheckoutListRenderModelGenerator> iCCheckoutListRenderModelGeneratorProvider;

  public Provider<ICCheckoutPickupMapUseCase> iCCheckoutPickupMapUseCaseProvider;

  public Provider<ICPerformanceAnalyticsService> performanceAnalyticsServiceProvider;

  public Provider<ICCheckoutExpressUseCase> expressActivatedUseCaseProvider;

  public Provider<ICCheckoutPaymentMethodChooserSplitTenderUseCase> iCCheckoutPaymentMethodChooserSplitTenderUseCaseProvider;

  public Provider<ICCheckoutPrimaryButtonUseCase> iCCheckoutPrimaryButtonUseCaseProvider;

  public Provider<ICCheckoutErrorModuleUseCase> iCCheckoutErrorModuleUseCaseProvider;

  public Provider<ICTimeToInteractiveFormula> timeToInteractiveFormulaProvider;

  public Provider<ICPerformanceTrackingSampler> performanceTrackingSamplerProvider;

  public Provider<ICCheckoutStepLatencyAnalyticsService> iCCheckoutStepLatencyAnalyticsServiceProvider;

  public Provider<ICElapsedTimeTracker> timeTrackerProvider;

  public Provider<ICCheckoutStepLatencyFormula> iCCheckoutStepLatencyFormulaProvider;

  public Provider<ICLatencyMetricsUseCase> iCLatencyMetricsUseCaseProvider;

  public Provider<ICLoyaltyCardManager> loyaltyCardManagerProvider;

  public Provider<ILServerManager> serverManagerProvider;

  public Provider<ICCheckoutExitDialogRenderModelGenerator> iCCheckoutExitDialogRenderModelGeneratorProvider;

  /**
   * Wraps the steps management formula passed to the constructor, which is kept nowhere else. Its
   * only consumer is the steps management bridge.
   */
  public Provider<ICCheckoutStepsManagementFormula> checkoutV4StepsManagementFormulaProvider;

  public Provider<ICCheckoutStepsManagementBridge> iCCheckoutStepsManagementBridgeProvider;

  public Provider<ICCheckoutAccountCreationUseCase> iCCheckoutAccountCreationUseCaseProvider;

  public Provider<ICExpressPickupTooltipUseCase> expressPickupCoachmarkUseCaseProvider;

  public Provider<ICQualityGuaranteeFormula> qualityGuaranteeBannerFormulaProvider;

  public Provider<ICCheckoutQualityGuaranteeUseCase> iCCheckoutQualityGuaranteeUseCaseProvider;

  public Provider<ICApolloApi> apolloApiProvider;

  public Provider<ICPayPalRepositoryImpl> iCPayPalRepositoryImplProvider;

  public Provider<ICCheckoutPayPalUseCase> iCCheckoutPayPalUseCaseProvider;

  public Provider<ICPickAndroidSystemContactUseCase> pickContactUseCaseProvider;

  public Provider<ICGetUsersPhoneNumberFormula> iCGetUsersPhoneNumberFormulaProvider;

  public Provider<ICUpdateUsersPhoneNumberUseCase> iCUpdateUsersPhoneNumberUseCaseProvider;

  public Provider<ICCheckoutInternationalPhoneNumberFormula> iCCheckoutInternationalPhoneNumberFormulaProvider;

  public Provider<ICCheckoutInternationalPhoneReducerFactory> iCCheckoutInternationalPhoneReducerFactoryProvider;

  public Provider<ICToastManager> toastManagerProvider;

  /**
   * Memoized checkout formula, the consumer of most other providers in this component.
   */
  public Provider<ICCheckoutV3Formula> iCCheckoutV3FormulaProvider;

  public Provider<ICTipChoiceHelper> iCTipChoiceHelperProvider;

  /**
   * Memoized tip choice formula. None of the other providers here reads it.
   */
  public Provider<ICTipChoiceFormula> iCTipChoiceFormulaProvider;

  public Provider<ICHeaderModuleDataService> iCHeaderModuleDataServiceProvider;

  public Provider<ICAsyncDependencyService> asyncDependencyServiceProvider;

  public Provider<ICAppSchedulers> appSchedulersProvider;

  /**
   * Memoized header formula; no other provider here takes it as input.
   */
  public Provider<ICHeaderFormula> iCHeaderFormulaProvider;

  public Provider<ICItemCartUseCase> itemQuantityInCartUseCaseProvider;

  public Provider<ICReviewDataService> iCReviewDataServiceProvider;

  public Provider<ICQuantityFormula> iCQuantityFormulaProvider;

  /**
   * Memoized review formula, built last because it depends on the quantity formula provider.
   */
  public Provider<ICReviewFormula> iCReviewFormulaProvider;

  /**
   * Stores the parent dependencies, router and steps relay, then builds every provider. The steps
   * management formula is not kept as a field and lives on only inside
   * checkoutV4StepsManagementFormulaProvider.
   */
  public DaggerICCheckoutDI_Component(ICCheckoutDI.Dependencies dependenciesParam,
      ICDeliveryPromoPrimaryActionProvider.Router deliveryPromoPrimaryActionRouterParam,
      ICCheckoutStepsManagementRelay checkoutV4StepsRelayParam,
      ICCheckoutStepsManagementFormula checkoutV4StepsManagementFormulaParam) {
    this.dependencies = dependenciesParam;
    this.deliveryPromoPrimaryActionRouter = deliveryPromoPrimaryActionRouterParam;
    this.checkoutV4StepsRelay = checkoutV4StepsRelayParam;

    // initialize works from the parameters rather than the fields just assigned, so the providers
    // do not depend on these three assignments having run first.
    initialize(dependenciesParam, checkoutV4StepsRelayParam, checkoutV4StepsManagementFormulaParam);

  }

  /**
   * Whichever get() comes first builds the relay through the DoubleCheck. Later calls here, and
   * every object built from the relay provider, see that same relay.
   */
  public ICCheckoutV3Relay relay() {
    return iCCheckoutV3RelayProvider.get();
  }

  // The shared *_Factory classes take a trailing variant index that selects which binding they build.
  @SuppressWarnings("unchecked")
  private void initialize(final ICCheckoutDI.Dependencies dependenciesParam,
      final ICCheckoutStepsManagementRelay checkoutV4StepsRelayParam,
      final ICCheckoutStepsManagementFormula checkoutV4StepsManagementFormulaParam) {
    // Assigned first because almost every later provider takes it. Factories receive Provider
    // references, so a field still null when a factory is constructed would be passed in as null.
    this.iCCheckoutV3RelayProvider = DoubleCheck.provider((Provider)ICCheckoutV3Relay_Factory.InstanceHolder.INSTANCE);
    // Adapters only store dependenciesParam here; no Dependencies method is called until something
    // asks an adapter for a value.
    this.containerFormulaProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_containerFormula(dependenciesParam);
    this.loggedInParameterUseCaseProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_loggedInParameterUseCase(dependenciesParam);
    this.contextProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_context(dependenciesParam);
    // Variant 0 of ICCheckoutSectionProviders_Factory, fed by the context adapter alone.
    this.iCCheckoutSectionProvidersProvider = new ICCheckoutSectionProviders_Factory(contextProvider,0);
    this.iCCheckoutFocusManagerProvider = DoubleCheck.provider((Provider)ICCheckoutFocusManager_Factory.InstanceHolder.INSTANCE);
    this.analyticsServiceProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_analyticsService(dependenciesParam);
    this.containerAnalyticsServiceProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_containerAnalyticsService(dependenciesParam);
    // ICSnacksStyleDelegate_Factory with variant 1 combines the parent analytics service and the
    // container analytics service into the checkout analytics service. DoubleCheck then fixes one
    // instance per component.
    this.iCCheckoutAnalyticsServiceProvider = DoubleCheck.provider((Provider)new ICSnacksStyleDelegate_Factory(analyticsServiceProvider,containerAnalyticsServiceProvider,1));
    this.apiServerProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_apiServer(dependenciesParam);
    // Built by the class's own create method, with no variant index.
    this.iCV3AddressesRepoProvider = ICV3AddressesRepo_Factory.create(apiServerProvider);
    this.paymentMethodUseCaseProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_paymentMethodUseCase(dependenciesParam);
    this.tierServiceOptionsFormulaProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_tierServiceOptionsFormula(dependenciesParam);
    // Variant 1 of ICPickupVehicleInfoFormula_Factory takes six providers here. The same class
    // with variant 2 builds the review formula at the end from a different six, so the arguments
    // and the index must change together.
    this.iCCheckoutExpandStepUseCaseProvider = new ICPickupVehicleInfoFormula_Factory(iCCheckoutV3RelayProvider,iCCheckoutFocusManagerProvider,iCCheckoutAnalyticsServiceProvider,iCV3AddressesRepoProvider,paymentMethodUseCaseProvider,tierServiceOptionsFormulaProvider,1);
    this.moduleDataServiceProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_moduleDataService(dependenciesParam);
    this.iCCheckoutOrderAttributeUseCaseProvider = DoubleCheck.provider((Provider)ICCheckoutOrderAttributeUseCase_Factory.InstanceHolder.INSTANCE);
    // InstanceFactory lets the caller's steps relay stand where a Provider is required, so it can
    // be passed to the step service factory like any other dependency.
    this.checkoutV4StepsRelayProvider = InstanceFactory.create(checkoutV4StepsRelayParam);
    // Variant 0 of ICCheckoutStepService_Factory. Variant 1 of the same class builds the payment
    // method action delegate further down from relay, focus manager and analytics.
    this.iCCheckoutStepServiceProvider = new ICCheckoutStepService_Factory(iCCheckoutAnalyticsServiceProvider,iCCheckoutOrderAttributeUseCaseProvider,checkoutV4StepsRelayProvider,0);
    // Variant 4 of ICToastNotificationRepo_Factory, with the step service provider as its only
    // input, becomes the memoized alcohol compliance use case.
    this.iCAlcoholComplianceUseCaseProvider = DoubleCheck.provider(new ICToastNotificationRepo_Factory(iCCheckoutStepServiceProvider,4));
    // Variant 1 of ICBeamInterface_Factory, built from the context only and memoized.
    this.iCCheckoutOrderLoadingMapperProvider = DoubleCheck.provider(new ICBeamInterface_Factory(contextProvider,1));
    // The factory singleton is kept in a local because two providers take it: the express
    // placement action delegate and the express cash-back delegate. It is not wrapped in
    // DoubleCheck, so this component adds no memoization to what it returns.
    ICExpressPlacementUseCase_Factory iCExpressPlacementUseCaseProvider = ICExpressPlacementUseCase_Factory.InstanceHolder.INSTANCE;
    // The raw Provider cast drops the factory's own type parameter. The compiler therefore does
    // not check that variant 5 yields an express placement action delegate; a mismatch would show
    // only when a consumer uses the value.
    this.iCExpressPlacementActionDelegateProvider = (Provider)new ICAppModule_ProvideAppVersionFactory(iCCheckoutV3RelayProvider,iCCheckoutAnalyticsServiceProvider,iCExpressPlacementUseCaseProvider,5);
    // Pairs the relay with the step service. It must be assigned before the split-tender delegate
    // and the section builders, which all take it.
    this.iCCheckoutStepActionDelegateProvider = new ICCheckoutStepActionDelegate_Factory(iCCheckoutV3RelayProvider,iCCheckoutStepServiceProvider);
    // Variant 3 of ICYourItemsFormula_Factory builds the split-tender action delegate. Variant 2
    // of the same class builds the gift action delegate from step service instead of step action
    // delegate.
    this.iCCheckoutPaymentMethodChooserSplitTenderActionDelegateProvider = new ICYourItemsFormula_Factory(iCCheckoutV3RelayProvider,iCCheckoutStepActionDelegateProvider,iCCheckoutAnalyticsServiceProvider,3);
    this.objectMapperProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_objectMapper(dependenciesParam);
    this.getPayPalDeviceDataUseCaseProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_getPayPalDeviceDataUseCase(dependenciesParam);
    // Variant 1 of ICCheckoutOrderService_Factory with nine providers builds the async dependency
    // service. Variant 0 of the same class, with a different nine, builds the order service just
    // below.
    this.iCCheckoutAsyncDependencyServiceProvider = DoubleCheck.provider(new ICCheckoutOrderService_Factory(moduleDataServiceProvider,iCCheckoutStepServiceProvider,iCCheckoutOrderAttributeUseCaseProvider,iCAlcoholComplianceUseCaseProvider,iCCheckoutOrderLoadingMapperProvider,iCExpressPlacementActionDelegateProvider,iCCheckoutPaymentMethodChooserSplitTenderActionDelegateProvider,objectMapperProvider,getPayPalDeviceDataUseCaseProvider,1));
    this.retrofitConfigurationProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_retrofitConfiguration(dependenciesParam);
    this.referrerServiceProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_referrerService(dependenciesParam);
    this.appInfoProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_appInfo(dependenciesParam);
    this.deviceInfoProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_deviceInfo(dependenciesParam);
    // The order service draws network configuration, referrer, app and device info from the parent
    // scope, plus the shared analytics service and relay. Its memoization lets the place-order use
    // case and the checkout formula act on one order service.
    this.iCCheckoutOrderServiceProvider = DoubleCheck.provider(new ICCheckoutOrderService_Factory(contextProvider,apiServerProvider,retrofitConfigurationProvider,referrerServiceProvider,appInfoProvider,deviceInfoProvider,iCCheckoutAnalyticsServiceProvider,objectMapperProvider,iCCheckoutV3RelayProvider,0));
    this.userBundleManagerProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_userBundleManager(dependenciesParam);
    this.countryServiceProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_countryService(dependenciesParam);
    this.countryTextHelperProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_countryTextHelper(dependenciesParam);
    this.autoCompleteHandlerFactoryProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_autoCompleteHandlerFactory(dependenciesParam);
    this.geocoderProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_geocoder(dependenciesParam);
    // ICMainDialogFormula_Factory variant 1 gathers the ten inputs of the address editor. These
    // mix parent services (user bundle, country service and text helper, autocomplete, geocoder)
    // with the shared relay, step service and analytics.
    this.iCCheckoutAddressEditorUseCaseProvider = new ICMainDialogFormula_Factory(contextProvider,apiServerProvider,iCCheckoutV3RelayProvider,iCCheckoutStepServiceProvider,userBundleManagerProvider,countryServiceProvider,countryTextHelperProvider,iCCheckoutAnalyticsServiceProvider,autoCompleteHandlerFactoryProvider,geocoderProvider,1);
    // Variant 1 of ICDeeplinkParser_Factory builds the payment method editor use case from
    // context, step service, analytics and the parent payments repository.
    this.iCCheckoutPaymentMethodEditorUseCaseProvider = new ICDeeplinkParser_Factory(contextProvider,iCCheckoutStepServiceProvider,iCCheckoutAnalyticsServiceProvider,paymentMethodUseCaseProvider,1);
    // The split-tender dialog generator reuses the split-tender action delegate provider assigned
    // above, so that line must stay earlier.
    this.iCCheckoutSplitTenderDialogRenderModelGeneratorProvider = new ICGlobalMetaV2Integration_Factory(iCCheckoutPaymentMethodChooserSplitTenderActionDelegateProvider,iCCheckoutV3RelayProvider,iCCheckoutAnalyticsServiceProvider,1);
    this.iCCheckoutViewExpressCashBackPlacementUseCaseProvider = new ICAutoSuggestLayoutFormula_Factory(apiServerProvider,1);
    this.redeemPromoCodeRepoProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_redeemPromoCodeRepo(dependenciesParam);
    // Variant 0 of the apply-promo factory wraps the parent's redeem promo code repository
    // together with the context.
    this.iCApplyPromoCodeUseCaseProvider = new ICApplyPromoCodeUseCase_Factory(contextProvider,redeemPromoCodeRepoProvider,0);
    this.checkoutCartManagerProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_checkoutCartManager(dependenciesParam);
    // Variant 1 of ICAppResourceLocator_Factory wraps the parent's cart manager. It is raw-cast
    // into the cart use case provider type, so its product type is not compiler-checked here.
    this.iCCheckoutCartUseCaseProvider = (Provider)new ICAppResourceLocator_Factory(checkoutCartManagerProvider,1);
    // Memoized, built from the analytics service alone with variant 0.
    this.iCCheckoutStepViewedUseCaseProvider = DoubleCheck.provider(new ICCheckoutStepViewedUseCase_Factory(iCCheckoutAnalyticsServiceProvider,0));
    this.apiUrlServiceProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_apiUrlService(dependenciesParam);
    // Variant 1 of ICBackendPopupIntegration_Factory, raw-cast, builds the Google Pay use case
    // from API URL service, object mapper and analytics.
    this.iCGooglePayUseCaseProvider = (Provider)new ICBackendPopupIntegration_Factory(apiUrlServiceProvider,objectMapperProvider,iCCheckoutAnalyticsServiceProvider,1);
    // Variant 2 of ICCharityFormulaFactory_Factory builds the memoized Google Pay service from six
    // providers. Variant 1 of the same class builds the gift model builder later.
    this.iCGooglePayServiceProvider = DoubleCheck.provider(new ICCharityFormulaFactory_Factory(contextProvider,userBundleManagerProvider,iCGooglePayUseCaseProvider,iCCheckoutV3RelayProvider,paymentMethodUseCaseProvider,iCCheckoutAnalyticsServiceProvider,2));
    // Takes the memoized order service and Google Pay service, so both must already be assigned.
    // Variant 1 of this factory class builds the delivery instructions builder further down.
    this.iCPlaceOrderUseCaseProvider = DoubleCheck.provider(new ICPlaceOrderUseCase_Factory(contextProvider,iCCheckoutOrderServiceProvider,iCGooglePayServiceProvider,iCCheckoutAnalyticsServiceProvider,iCCheckoutV3RelayProvider,0));
    this.activityNavigationUseCaseProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_activityNavigationUseCase(dependenciesParam);
    // Variant 1 of ICAndroidMainThreadLogger_Factory, given only the context, becomes the finished
    // store. It is raw-cast and not memoized.
    this.iCCheckoutFinishedStoreProvider = (Provider)new ICAndroidMainThreadLogger_Factory(contextProvider,1);
    // Variant 1 of ICAlcoholTermFormula_Factory pairs the parent's activity navigation use case
    // with the finished store provider above.
    this.iCCheckoutFinishedUseCaseProvider = new ICAlcoholTermFormula_Factory(activityNavigationUseCaseProvider,iCCheckoutFinishedStoreProvider,1);
    this.activityResultsProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_activityResults(dependenciesParam);
    this.iCFullScreenAddressUpdateActionDelegateProvider = new ICFullScreenAddressUpdateActionDelegate_Factory(iCCheckoutV3RelayProvider,iCCheckoutFocusManagerProvider,iCCheckoutStepActionDelegateProvider,iCCheckoutAnalyticsServiceProvider);
    this.iCCheckoutStepTextHeaderFactoryProvider = new ICExpressLandingUseCase_Factory(iCCheckoutV3RelayProvider,1);
    this.iCCheckoutStepFactoryProvider = new ICCheckoutStepFactory_Factory(iCCheckoutV3RelayProvider,0);
    // First of the section builders. Like most of them, it combines the step action delegate, text
    // header factory and step factory with one section-specific delegate, here the full-screen
    // address update delegate.
    this.iCCheckoutDeliveryAddressModelBuilderProvider = new ICCheckoutDeliveryAddressModelBuilder_Factory(contextProvider,iCCheckoutStepActionDelegateProvider,iCFullScreenAddressUpdateActionDelegateProvider,iCCheckoutStepTextHeaderFactoryProvider,iCCheckoutStepFactoryProvider,0);
    this.iCCheckoutAccountCreationActionDelegateProvider = new ICCalloutService_Factory(iCCheckoutV3RelayProvider,2);
    this.iCCheckoutAccountCreationModelBuilderProvider = new ICExpressCountdownProvider_Factory(iCCheckoutStepActionDelegateProvider,iCCheckoutStepFactoryProvider,iCCheckoutStepTextHeaderFactoryProvider,iCCheckoutAccountCreationActionDelegateProvider,1);
    // The step service factory is reused with variant 1 and three different inputs to build the
    // payment method action delegate.
    this.iCPaymentMethodActionDelegateProvider = new ICCheckoutStepService_Factory(iCCheckoutV3RelayProvider,iCCheckoutFocusManagerProvider,iCCheckoutAnalyticsServiceProvider,1);
    this.iCCheckoutPaymentEditorRenderModelGeneratorProvider = new ICAccountStateModel_Factory(contextProvider,iCPaymentMethodActionDelegateProvider,2);
    // The payment method chooser builder needs both the payment delegate and the payment editor
    // render model generator, so it comes after both.
    this.iCCheckoutPaymentMethodChooserModelBuilderProvider = new ICAddItemToOrderScreenPresenter_Factory(contextProvider,iCCheckoutStepActionDelegateProvider,iCPaymentMethodActionDelegateProvider,iCCheckoutStepTextHeaderFactoryProvider,iCCheckoutStepFactoryProvider,iCCheckoutPaymentEditorRenderModelGeneratorProvider,1);
    // The split-tender builder takes eight providers, including the relay and analytics directly,
    // unlike the plain chooser builder.
    this.iCCheckoutPaymentMethodChooserSplitTenderModelBuilderProvider = new ICOrderRatingFormula_Factory(contextProvider,iCCheckoutStepActionDelegateProvider,iCCheckoutStepTextHeaderFactoryProvider,iCCheckoutStepFactoryProvider,iCCheckoutPaymentMethodChooserSplitTenderActionDelegateProvider,iCCheckoutV3RelayProvider,iCCheckoutPaymentEditorRenderModelGeneratorProvider,iCCheckoutAnalyticsServiceProvider,1);
    this.iCDeliveryOptionActionDelegateProvider = new ICPricingApiService_Factory(iCCheckoutV3RelayProvider,1);
    this.iCCheckoutDeliveryOptionModelBuilderProvider = new ICLiveTrackingUseCase_Factory(contextProvider,iCCheckoutStepActionDelegateProvider,iCDeliveryOptionActionDelegateProvider,iCExpressPlacementActionDelegateProvider,iCCheckoutStepTextHeaderFactoryProvider,iCCheckoutStepFactoryProvider,iCCheckoutAnalyticsServiceProvider,1);
    this.iCTieredDeliveryOptionsActionDelegateProvider = new ICRecordRatingRepo_Factory(iCCheckoutV3RelayProvider,1);
    this.iCTieredDeliveryOptionModelBuilderProvider = new ICOrderV2RepoImpl_Factory(contextProvider,iCTieredDeliveryOptionsActionDelegateProvider,iCCheckoutStepActionDelegateProvider,iCCheckoutStepTextHeaderFactoryProvider,iCCheckoutStepFactoryProvider,iCExpressPlacementActionDelegateProvider,iCCheckoutAnalyticsServiceProvider,1);
    this.iCExpressCashBackActionDelegateProvider = new ICExpressCashBackActionDelegate_Factory(iCCheckoutV3RelayProvider,iCCheckoutStepServiceProvider,iCExpressPlacementUseCaseProvider,iCCheckoutAnalyticsServiceProvider);
    this.iCExpressCashBackPlacementModelBuilderProvider = new ICBackendPopupFormula_Factory(iCCheckoutStepActionDelegateProvider,iCExpressCashBackActionDelegateProvider,iCCheckoutStepTextHeaderFactoryProvider,iCCheckoutStepFactoryProvider,iCCheckoutAnalyticsServiceProvider,1);
    this.iCCheckoutPhoneInputActionDelegateProvider = new ICCartContainerParamUseCase_Factory(contextProvider,iCCheckoutV3RelayProvider,iCCheckoutStepServiceProvider,1);
    // Unlike its neighbours, this provider is a lambda. It reads the four provider fields each
    // time it runs instead of capturing them now, calls get() on each, and builds a fresh
    // ICCheckoutUserPhoneModelBuilder on every call.
    this.iCCheckoutUserPhoneModelBuilderProvider = () -> new ICCheckoutUserPhoneModelBuilder(iCCheckoutStepActionDelegateProvider.get(),iCCheckoutPhoneInputActionDelegateProvider.get(),iCCheckoutStepTextHeaderFactoryProvider.get(),iCCheckoutV3RelayProvider.get());
    this.iCCheckoutNameInputActionDelegateProvider = new ICStripeUseCase_Factory(iCCheckoutV3RelayProvider,iCCheckoutStepServiceProvider,3);
    // Variant 0 of the user name factory takes the step factory before the text header factory,
    // the reverse of several neighbours. Since these are positional Provider arguments, the order
    // must match the factory's constructor.
    this.iCCheckoutUserNameModelBuilderProvider = new ICCheckoutUserNameModelBuilder_Factory(iCCheckoutStepActionDelegateProvider,iCCheckoutNameInputActionDelegateProvider,iCCheckoutStepFactoryProvider,iCCheckoutStepTextHeaderFactoryProvider,0);
    this.charityUseCaseProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_charityUseCase(dependenciesParam);
    // The totals builder is the only consumer of the parent's charity use case.
    this.iCCheckoutTotalsModelBuilderProvider = new ICToastService_Factory(contextProvider,iCCheckoutV3RelayProvider,iCExpressPlacementActionDelegateProvider,charityUseCaseProvider,1);
    this.iCReviewActionDelegateProvider = new ICReviewActionDelegate_Factory(iCCheckoutV3RelayProvider,iCCheckoutAnalyticsServiceProvider);
    // Built without a variant index, from context, step action delegate, review action delegate
    // and relay.
    this.iCCheckoutReviewModelBuilderProvider = new ICCheckoutReviewModelBuilder_Factory(contextProvider,iCCheckoutStepActionDelegateProvider,iCReviewActionDelegateProvider,iCCheckoutV3RelayProvider);
    this.iCCheckoutWarningMessageModelBuilderProvider = new ICOrderChangesFirebaseUseCaseImpl_Factory(iCCheckoutV3RelayProvider,1);
    // Variant 1 of the delivery address builder factory builds the marketing opt-in builder. Where
    // variant 0 took the full-screen address delegate, it takes the relay.
    this.iCCheckoutMarketingOptInModelBuilderProvider = new ICCheckoutDeliveryAddressModelBuilder_Factory(contextProvider,iCCheckoutStepActionDelegateProvider,iCCheckoutV3RelayProvider,iCCheckoutStepTextHeaderFactoryProvider,iCCheckoutStepFactoryProvider,1);
    this.iCCheckoutAlcoholActionDelegateProvider = new ICCartAnalytics_Factory(iCCheckoutV3RelayProvider,2);
    this.iCCheckoutAlcoholModelBuilderProvider = new ICInspirationTabFormula_Factory(contextProvider,iCCheckoutStepActionDelegateProvider,iCCheckoutAlcoholActionDelegateProvider,iCCheckoutStepTextHeaderFactoryProvider,iCCheckoutStepFactoryProvider,1);
    this.iCCheckoutServiceChooserModelBuilderProvider = new ICBasedOnYourPurchasesDataSource_Factory(iCCheckoutV3RelayProvider,1);
    this.iCPickupActionDelegateProvider = new ICPickupActionDelegate_Factory(iCCheckoutStepActionDelegateProvider,iCCheckoutV3RelayProvider,0);
    this.iCCheckoutPickupOptionChooserModelBuilderProvider = new ICCartItemFormula_Factory(iCCheckoutStepActionDelegateProvider,iCPickupActionDelegateProvider,iCCheckoutStepTextHeaderFactoryProvider,iCCheckoutStepFactoryProvider,2);
    // Raw-cast, variant 0. The list render model generator is its only consumer.
    this.iCErrorModelBuilderProvider = (Provider)new ICErrorModelBuilder_Factory(iCCheckoutV3RelayProvider,0);
    // Variant 2 of ICAdvertisingIdWorker_Factory builds the membership action delegate. Variant 3
    // of the same class builds the tip choice formula near the end.
    this.iCCheckoutBuyMembershipActionDelegateProvider = new ICAdvertisingIdWorker_Factory(iCCheckoutStepActionDelegateProvider,iCCheckoutAnalyticsServiceProvider,iCCheckoutV3RelayProvider,2);
    this.iCCheckoutBuyMembershipModelBuilderProvider = new ICCartIntegration_Factory(contextProvider,iCCheckoutStepActionDelegateProvider,iCCheckoutBuyMembershipActionDelegateProvider,iCCheckoutV3RelayProvider,iCCheckoutStepTextHeaderFactoryProvider,iCCheckoutStepFactoryProvider,1);
    this.iCCheckoutDeliveryInstructionsActionDelegateProvider = new ICDeeplinkServiceImpl_Factory(iCCheckoutV3RelayProvider,iCCheckoutStepServiceProvider,iCCheckoutAnalyticsServiceProvider,2);
    // Variant 1 of the place-order factory yields the delivery instructions builder, a different
    // object from the place-order use case built with variant 0.
    this.iCCheckoutDeliveryInstructionsModelBuilderProvider = new ICPlaceOrderUseCase_Factory(iCCheckoutStepActionDelegateProvider,iCCheckoutStepFactoryProvider,iCCheckoutStepTextHeaderFactoryProvider,iCCheckoutV3RelayProvider,iCCheckoutDeliveryInstructionsActionDelegateProvider,1);
    // Variant 2 of ICSentryTree_Factory builds the certified delivery action delegate. Variant 1
    // builds the steps management bridge later.
    this.iCCheckoutCertifiedDeliveryActionDelegateProvider = new ICSentryTree_Factory(iCCheckoutV3RelayProvider,iCCheckoutStepServiceProvider,iCCheckoutAnalyticsServiceProvider,2);
    this.iCCheckoutCertifiedDeliveryModelBuilderProvider = new ICAuthDynamicDataRequestUseCase_Factory(iCCheckoutStepActionDelegateProvider,iCCheckoutStepFactoryProvider,iCCheckoutStepTextHeaderFactoryProvider,iCCheckoutV3RelayProvider,iCCheckoutCertifiedDeliveryActionDelegateProvider,1);
    this.iCCheckoutGiftActionDelegateProvider = new ICYourItemsFormula_Factory(iCCheckoutV3RelayProvider,iCCheckoutStepServiceProvider,iCCheckoutAnalyticsServiceProvider,2);
    this.iCCheckoutGiftInputActionDelegateProvider = new ICPageAnalytics_Factory(iCCheckoutV3RelayProvider,3);
    this.resourceLocatorProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_resourceLocator(dependenciesParam);
    // The gift builder is the only section builder here that takes the resource locator. It uses
    // two gift delegates: one from step service, one from the relay alone.
    this.iCCheckoutGiftModelBuilderProvider = new ICCharityFormulaFactory_Factory(iCCheckoutStepActionDelegateProvider,iCCheckoutStepTextHeaderFactoryProvider,iCCheckoutStepFactoryProvider,iCCheckoutGiftActionDelegateProvider,iCCheckoutGiftInputActionDelegateProvider,resourceLocatorProvider,1);
    // The list render model generator receives one provider per section builder, so every builder
    // provider must be assigned above. Two builders with no inputs are passed as factory
    // singletons directly rather than through fields.
    this.iCCheckoutListRenderModelGeneratorProvider = new ICCheckoutListRenderModelGenerator_Factory(iCCheckoutDeliveryAddressModelBuilderProvider,iCCheckoutAccountCreationModelBuilderProvider,iCCheckoutPaymentMethodChooserModelBuilderProvider,iCCheckoutPaymentMethodChooserSplitTenderModelBuilderProvider,iCCheckoutDeliveryOptionModelBuilderProvider,iCTieredDeliveryOptionModelBuilderProvider,iCExpressCashBackPlacementModelBuilderProvider,iCCheckoutUserPhoneModelBuilderProvider,iCCheckoutUserNameModelBuilderProvider,iCCheckoutTotalsModelBuilderProvider,iCCheckoutReviewModelBuilderProvider,iCCheckoutWarningMessageModelBuilderProvider,iCCheckoutMarketingOptInModelBuilderProvider,iCCheckoutAlcoholModelBuilderProvider,iCCheckoutServiceChooserModelBuilderProvider,iCCheckoutPickupOptionChooserModelBuilderProvider,ICCheckoutErrorsModelBuilder_Factory.InstanceHolder.INSTANCE,iCErrorModelBuilderProvider,ICCheckoutOrderLoadingModelBuilder_Factory.InstanceHolder.INSTANCE,iCCheckoutBuyMembershipModelBuilderProvider,iCCheckoutDeliveryInstructionsModelBuilderProvider,iCCheckoutCertifiedDeliveryModelBuilderProvider,iCCheckoutGiftModelBuilderProvider);
    this.iCCheckoutPickupMapUseCaseProvider = new ICCheckoutPickupMapUseCase_Factory(iCPickupActionDelegateProvider);
    this.performanceAnalyticsServiceProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_performanceAnalyticsService(dependenciesParam);
    this.expressActivatedUseCaseProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_expressActivatedUseCase(dependenciesParam);
    // Variant 2 of ICToastTrayFormula_Factory builds the split-tender use case from the parent
    // payments repository, relay and analytics.
    this.iCCheckoutPaymentMethodChooserSplitTenderUseCaseProvider = new ICToastTrayFormula_Factory(paymentMethodUseCaseProvider,iCCheckoutV3RelayProvider,iCCheckoutAnalyticsServiceProvider,2);
    this.iCCheckoutPrimaryButtonUseCaseProvider = (Provider)new ICAppModule_TrackableRowDelegateFactoryFactory(iCCheckoutV3RelayProvider,1);
    // Variant 0 of the error module factory, built from relay and focus manager only.
    this.iCCheckoutErrorModuleUseCaseProvider = new ICCheckoutErrorModuleUseCase_Factory(iCCheckoutV3RelayProvider,iCCheckoutFocusManagerProvider,0);
    this.timeToInteractiveFormulaProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_timeToInteractiveFormula(dependenciesParam);
    this.performanceTrackingSamplerProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_performanceTrackingSampler(dependenciesParam);
    // Latency analytics combines the parent sampler with the parent analytics service itself
    // rather than the checkout analytics wrapper.
    this.iCCheckoutStepLatencyAnalyticsServiceProvider = new ICExpressTrialPlacementRepository_Factory(performanceTrackingSamplerProvider,analyticsServiceProvider,1);
    this.timeTrackerProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_timeTracker(dependenciesParam);
    // The step latency formula adds the parent's elapsed time tracker to the latency analytics
    // service.
    this.iCCheckoutStepLatencyFormulaProvider = new ICCountryManager_Factory(iCCheckoutStepLatencyAnalyticsServiceProvider,timeTrackerProvider,1);
    // The metrics use case pairs the parent's time-to-interactive formula with the step latency
    // formula; the checkout formula is its only consumer.
    this.iCLatencyMetricsUseCaseProvider = new ICApolloDelegateFactory_Factory(timeToInteractiveFormulaProvider,iCCheckoutStepLatencyFormulaProvider,2);
    this.loyaltyCardManagerProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_loyaltyCardManager(dependenciesParam);
    this.serverManagerProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_serverManager(dependenciesParam);
    this.iCCheckoutExitDialogRenderModelGeneratorProvider = new ICCreateSubscriptionUseCase_Factory(iCCheckoutV3RelayProvider,iCCheckoutAnalyticsServiceProvider,1);
    // Wraps the caller's steps management formula so it can be passed as a Provider.
    this.checkoutV4StepsManagementFormulaProvider = InstanceFactory.create(checkoutV4StepsManagementFormulaParam);
    // The bridge joins the relay to the caller's steps management formula and logs through the
    // shared analytics service.
    this.iCCheckoutStepsManagementBridgeProvider = new ICSentryTree_Factory(iCCheckoutV3RelayProvider,checkoutV4StepsManagementFormulaProvider,iCCheckoutAnalyticsServiceProvider,1);
    // Raw-cast, variant 1 of ICApiModule_GetImageUploadServerFactory, built from the user bundle
    // manager alone.
    this.iCCheckoutAccountCreationUseCaseProvider = (Provider)new ICApiModule_GetImageUploadServerFactory(userBundleManagerProvider,1);
    this.expressPickupCoachmarkUseCaseProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_expressPickupCoachmarkUseCase(dependenciesParam);
    this.qualityGuaranteeBannerFormulaProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_qualityGuaranteeBannerFormula(dependenciesParam);
    // Variant 1 of ICPerformanceAnalyticsService_Factory wraps the parent's quality guarantee
    // formula together with the relay.
    this.iCCheckoutQualityGuaranteeUseCaseProvider = new ICPerformanceAnalyticsService_Factory(qualityGuaranteeBannerFormulaProvider,iCCheckoutV3RelayProvider,1);
    this.apolloApiProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_apolloApi(dependenciesParam);
    // The PayPal repository runs on the parent's Apollo API, through variant 3 of
    // ICUjetDataWorker_Factory.
    this.iCPayPalRepositoryImplProvider = new ICUjetDataWorker_Factory(apolloApiProvider,3);
    // Variant 4 of the same factory class that built the express placement delegate with variant
    // 5. This time it takes the PayPal repository, analytics and resource locator.
    this.iCCheckoutPayPalUseCaseProvider = (Provider)new ICAppModule_ProvideAppVersionFactory(iCPayPalRepositoryImplProvider,iCCheckoutAnalyticsServiceProvider,resourceLocatorProvider,4);
    this.pickContactUseCaseProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_pickContactUseCase(dependenciesParam);
    // Reading the user's phone number and updating it both run on the parent's Apollo API, through
    // two different factory classes.
    this.iCGetUsersPhoneNumberFormulaProvider = new ICAuthV4ScopeManager_Factory(apolloApiProvider,4);
    this.iCUpdateUsersPhoneNumberUseCaseProvider = new ICClaimCouponUseCase_Factory(apolloApiProvider,2);
    // Raw-cast, variant 4. It combines the update phone number use case with the phone number
    // input formula factory singleton.
    this.iCCheckoutInternationalPhoneNumberFormulaProvider = (Provider)new ICSendRequestUseCaseImpl_Factory(iCUpdateUsersPhoneNumberUseCaseProvider,ICPhoneNumberInputFormula_Factory.InstanceHolder.INSTANCE,4);
    // Built without a variant index. The reducer factory draws on the phone number read formula,
    // the international phone formula, the relay and the step service.
    this.iCCheckoutInternationalPhoneReducerFactoryProvider = new ICCheckoutInternationalPhoneReducerFactory_Factory(iCGetUsersPhoneNumberFormulaProvider,iCCheckoutInternationalPhoneNumberFormulaProvider,iCCheckoutV3RelayProvider,iCCheckoutStepServiceProvider);
    this.toastManagerProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_toastManager(dependenciesParam);
    // Assigned after every provider it takes, since each is passed as a reference at this point.
    // Memoization makes one checkout formula per component, and it keeps the providers for the
    // later get() calls of its section objects.
    this.iCCheckoutV3FormulaProvider = DoubleCheck.provider(new ICCheckoutV3Formula_Factory(containerFormulaProvider,loggedInParameterUseCaseProvider,iCCheckoutSectionProvidersProvider,iCCheckoutV3RelayProvider,iCCheckoutFocusManagerProvider,iCCheckoutExpandStepUseCaseProvider,iCCheckoutAsyncDependencyServiceProvider,iCCheckoutStepServiceProvider,iCCheckoutOrderServiceProvider,iCCheckoutAddressEditorUseCaseProvider,iCCheckoutPaymentMethodEditorUseCaseProvider,iCCheckoutSplitTenderDialogRenderModelGeneratorProvider,iCCheckoutViewExpressCashBackPlacementUseCaseProvider,iCApplyPromoCodeUseCaseProvider,iCCheckoutCartUseCaseProvider,iCCheckoutStepViewedUseCaseProvider,iCCheckoutAnalyticsServiceProvider,containerAnalyticsServiceProvider,iCGooglePayServiceProvider,iCPlaceOrderUseCaseProvider,iCAlcoholComplianceUseCaseProvider,iCCheckoutFinishedUseCaseProvider,activityResultsProvider,iCCheckoutListRenderModelGeneratorProvider,iCCheckoutPickupMapUseCaseProvider,performanceAnalyticsServiceProvider,expressActivatedUseCaseProvider,iCCheckoutPaymentMethodChooserSplitTenderUseCaseProvider,iCCheckoutPrimaryButtonUseCaseProvider,resourceLocatorProvider,iCCheckoutErrorModuleUseCaseProvider,iCLatencyMetricsUseCaseProvider,loyaltyCardManagerProvider,serverManagerProvider,iCCheckoutExitDialogRenderModelGeneratorProvider,iCCheckoutStepsManagementBridgeProvider,iCCheckoutAccountCreationUseCaseProvider,expressPickupCoachmarkUseCaseProvider,iCCheckoutQualityGuaranteeUseCaseProvider,iCCheckoutPayPalUseCaseProvider,pickContactUseCaseProvider,iCCheckoutInternationalPhoneReducerFactoryProvider,toastManagerProvider));
    // Variant 0 of the tip helper factory, fed only by the resource locator.
    this.iCTipChoiceHelperProvider = new ICTipChoiceHelper_Factory(resourceLocatorProvider,0);
    // Memoized tip choice formula built from relay, analytics and the tip helper with variant 3.
    this.iCTipChoiceFormulaProvider = DoubleCheck.provider(new ICAdvertisingIdWorker_Factory(iCCheckoutV3RelayProvider,iCCheckoutAnalyticsServiceProvider,iCTipChoiceHelperProvider,3));
    // Variant 2 of ICUjetDataWorker_Factory over the parent's module data service builds the
    // header data service; variant 3 built the PayPal repository.
    this.iCHeaderModuleDataServiceProvider = new ICUjetDataWorker_Factory(moduleDataServiceProvider,2);
    this.asyncDependencyServiceProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_asyncDependencyService(dependenciesParam);
    this.appSchedulersProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_appSchedulers(dependenciesParam);
    // The memoized header formula combines that data service with the parent's async dependency
    // service, schedulers and context.
    this.iCHeaderFormulaProvider = DoubleCheck.provider(new ICUnauthorizedResponseHandler_Factory(iCHeaderModuleDataServiceProvider,asyncDependencyServiceProvider,appSchedulersProvider,contextProvider,1));
    this.itemQuantityInCartUseCaseProvider = new com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_itemQuantityInCartUseCase(dependenciesParam);
    // Variant 3 of ICUpdateSettingsWorker_Factory over the module data service builds the review
    // data service.
    this.iCReviewDataServiceProvider = new ICUpdateSettingsWorker_Factory(moduleDataServiceProvider,3);
    // Raw-cast quantity formula built from the parent's item cart use case. It must be assigned
    // before the review formula, which takes it.
    this.iCQuantityFormulaProvider = (Provider)new ICQuantityFormula_Factory(itemQuantityInCartUseCaseProvider,0);
    // The memoized review formula gathers six inputs, including the quantity formula provider
    // assigned just above.
    this.iCReviewFormulaProvider = DoubleCheck.provider(new ICPickupVehicleInfoFormula_Factory(itemQuantityInCartUseCaseProvider,asyncDependencyServiceProvider,appSchedulersProvider,iCReviewDataServiceProvider,resourceLocatorProvider,iCQuantityFormulaProvider,2));
  }

  /**
   * Adapter for the parent's activity navigation use case; only the finished use case provider
   * takes it.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_activityNavigationUseCase implements Provider<ICActivityNavigationUseCase> {
    public final ICCheckoutDI.Dependencies dependencies;

    /**
     * Keeps the reference only. Constructing an adapter never touches Dependencies.
     */
    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_activityNavigationUseCase(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICActivityNavigationUseCase get() {
      // Calls Dependencies on every get() and keeps nothing, so reuse depends on the parent
      // implementation or on a DoubleCheck wrapped around a consumer. A null result throws
      // NullPointerException with this message, and only when get() runs, not when initialize
      // creates the adapter.
      return Objects.requireNonNull(dependencies.activityNavigationUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the parent's activity result stream; only the checkout formula takes it.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_activityResults implements Provider<Observable<ActivityResult>> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_activityResults(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Observable<ActivityResult> get() {
      // Returns the parent's Observable as is. The adapter neither subscribes to it nor shares it
      // among subscribers.
      return Objects.requireNonNull(dependencies.activityResults(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the parent analytics interface. It feeds the checkout analytics service and the
   * step latency analytics service.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_analyticsService implements Provider<ICAnalyticsInterface> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_analyticsService(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICAnalyticsInterface get() {
      return Objects.requireNonNull(dependencies.analyticsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the parent API server. It is used by the addresses repository, the order service,
   * the address editor and the express cash-back placement use case.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_apiServer implements Provider<ICApiServer> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_apiServer(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICApiServer get() {
      return Objects.requireNonNull(dependencies.apiServer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the API URL service; the Google Pay use case is its only consumer.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_apiUrlService implements Provider<ICApiUrlInterface> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_apiUrlService(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICApiUrlInterface get() {
      return Objects.requireNonNull(dependencies.apiUrlService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the parent's Apollo API. It is used by the PayPal repository and by both phone
   * number providers.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_apolloApi implements Provider<ICApolloApi> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_apolloApi(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICApolloApi get() {
      return Objects.requireNonNull(dependencies.apolloApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for app information, read only by the order service.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_appInfo implements Provider<ICAppInfo> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_appInfo(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICAppInfo get() {
      return Objects.requireNonNull(dependencies.appInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the parent's schedulers, shared by the header formula and the review formula.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_appSchedulers implements Provider<ICAppSchedulers> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_appSchedulers(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICAppSchedulers get() {
      return Objects.requireNonNull(dependencies.appSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the parent's async dependency service, taken by the header and review formulas.
   * The checkout formula instead uses this component's own memoized async dependency service.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_asyncDependencyService implements Provider<ICAsyncDependencyService> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_asyncDependencyService(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICAsyncDependencyService get() {
      return Objects.requireNonNull(dependencies.asyncDependencyService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the autocomplete handler factory; only the address editor use case takes it.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_autoCompleteHandlerFactory implements Provider<ICAutoCompleteHandlerFactory> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_autoCompleteHandlerFactory(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICAutoCompleteHandlerFactory get() {
      return Objects.requireNonNull(dependencies.autoCompleteHandlerFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the parent's charity use case, read only by the totals builder.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_charityUseCase implements Provider<ICCharityUseCase> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_charityUseCase(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICCharityUseCase get() {
      return Objects.requireNonNull(dependencies.charityUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the checkout cart manager, wrapped by the cart use case provider.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_checkoutCartManager implements Provider<ICCheckoutCartManager> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_checkoutCartManager(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICCheckoutCartManager get() {
      return Objects.requireNonNull(dependencies.checkoutCartManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for container analytics. It goes both into the checkout analytics service and directly
   * into the checkout formula.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_containerAnalyticsService implements Provider<ICContainerAnalyticsService> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_containerAnalyticsService(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICContainerAnalyticsService get() {
      return Objects.requireNonNull(dependencies.containerAnalyticsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the container formula that the checkout formula receives as its first input.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_containerFormula implements Provider<ICContainerRxFormula> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_containerFormula(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICContainerRxFormula get() {
      return Objects.requireNonNull(dependencies.containerFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Most-used adapter. Section providers, order loading mapper, order service, editors, promo
   * code, Google Pay service, place order, finished store, many section builders and the header
   * formula all take it.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_context implements Provider<Context> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_context(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Context get() {
      return Objects.requireNonNull(dependencies.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the country service, read only by the address editor.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_countryService implements Provider<ICCountryService> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_countryService(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICCountryService get() {
      return Objects.requireNonNull(dependencies.countryService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the country text helper, another input used only by the address editor.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_countryTextHelper implements Provider<ICCountryTextHelper> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_countryTextHelper(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICCountryTextHelper get() {
      return Objects.requireNonNull(dependencies.countryTextHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for device information, read only by the order service.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_deviceInfo implements Provider<ICDeviceInfo> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_deviceInfo(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICDeviceInfo get() {
      return Objects.requireNonNull(dependencies.deviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes the parent's express use case under the checkout express use case type; the checkout
   * formula is its only consumer.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_expressActivatedUseCase implements Provider<ICCheckoutExpressUseCase> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_expressActivatedUseCase(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICCheckoutExpressUseCase get() {
      return Objects.requireNonNull(dependencies.expressActivatedUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter whose Dependencies method and returned type carry different names; the checkout
   * formula takes it.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_expressPickupCoachmarkUseCase implements Provider<ICExpressPickupTooltipUseCase> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_expressPickupCoachmarkUseCase(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICExpressPickupTooltipUseCase get() {
      return Objects.requireNonNull(dependencies.expressPickupCoachmarkUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the Rx geocoder, used only by the address editor.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_geocoder implements Provider<ICRxGeocoder> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_geocoder(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICRxGeocoder get() {
      return Objects.requireNonNull(dependencies.geocoder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the PayPal device data use case, read only by the async dependency service.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_getPayPalDeviceDataUseCase implements Provider<ICGetPayPalDeviceDataUseCase> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_getPayPalDeviceDataUseCase(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICGetPayPalDeviceDataUseCase get() {
      return Objects.requireNonNull(dependencies.getPayPalDeviceDataUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the item cart use case, feeding the quantity formula and the review formula.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_itemQuantityInCartUseCase implements Provider<ICItemCartUseCase> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_itemQuantityInCartUseCase(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICItemCartUseCase get() {
      return Objects.requireNonNull(dependencies.itemQuantityInCartUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the logged-in container parameter use case, taken by the checkout formula.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_loggedInParameterUseCase implements Provider<ICLoggedInContainerParameterUseCase> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_loggedInParameterUseCase(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICLoggedInContainerParameterUseCase get() {
      return Objects.requireNonNull(dependencies.loggedInParameterUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the loyalty card manager; the checkout formula is its only consumer.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_loyaltyCardManager implements Provider<ICLoyaltyCardManager> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_loyaltyCardManager(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICLoyaltyCardManager get() {
      return Objects.requireNonNull(dependencies.loyaltyCardManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for module data. It feeds the async dependency service, the header data service and
   * the review data service.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_moduleDataService implements Provider<ICModuleDataService> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_moduleDataService(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICModuleDataService get() {
      return Objects.requireNonNull(dependencies.moduleDataService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the Jackson ObjectMapper. The async dependency service, order service and Google
   * Pay use case all take it.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_objectMapper implements Provider<ObjectMapper> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_objectMapper(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ObjectMapper get() {
      return Objects.requireNonNull(dependencies.objectMapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's payments repository under a use-case-style method name. It is used by the
   * expand-step use case, the payment method editor, the Google Pay service and the split-tender
   * use case.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_paymentMethodUseCase implements Provider<ICPaymentsRepo> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_paymentMethodUseCase(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICPaymentsRepo get() {
      return Objects.requireNonNull(dependencies.paymentMethodUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for performance analytics, passed straight to the checkout formula.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_performanceAnalyticsService implements Provider<ICPerformanceAnalyticsService> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_performanceAnalyticsService(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICPerformanceAnalyticsService get() {
      return Objects.requireNonNull(dependencies.performanceAnalyticsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the performance tracking sampler, read only by the step latency analytics service.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_performanceTrackingSampler implements Provider<ICPerformanceTrackingSampler> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_performanceTrackingSampler(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICPerformanceTrackingSampler get() {
      return Objects.requireNonNull(dependencies.performanceTrackingSampler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the system contact picker use case, passed straight to the checkout formula.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_pickContactUseCase implements Provider<ICPickAndroidSystemContactUseCase> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_pickContactUseCase(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICPickAndroidSystemContactUseCase get() {
      return Objects.requireNonNull(dependencies.pickContactUseCase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the quality guarantee formula, wrapped by the checkout quality guarantee use case.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_qualityGuaranteeBannerFormula implements Provider<ICQualityGuaranteeFormula> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_qualityGuaranteeBannerFormula(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICQualityGuaranteeFormula get() {
      return Objects.requireNonNull(dependencies.qualityGuaranteeBannerFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the promo code repository, read only by the apply-promo use case.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_redeemPromoCodeRepo implements Provider<ICRedeemPromoCodeRepo> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_redeemPromoCodeRepo(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICRedeemPromoCodeRepo get() {
      return Objects.requireNonNull(dependencies.redeemPromoCodeRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the referrer service, one of the network-side inputs of the order service.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_referrerService implements Provider<ICReferrerService> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_referrerService(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICReferrerService get() {
      return Objects.requireNonNull(dependencies.referrerService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the resource locator. It is used by the gift builder, the PayPal use case, the tip
   * helper, the review formula and the checkout formula.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_resourceLocator implements Provider<ICResourceLocator> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_resourceLocator(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICResourceLocator get() {
      return Objects.requireNonNull(dependencies.resourceLocator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the Retrofit configuration, read only by the order service.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_retrofitConfiguration implements Provider<ILRetrofitConfiguration> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_retrofitConfiguration(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ILRetrofitConfiguration get() {
      return Objects.requireNonNull(dependencies.retrofitConfiguration(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the server manager; the checkout formula is its only consumer.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_serverManager implements Provider<ILServerManager> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_serverManager(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ILServerManager get() {
      return Objects.requireNonNull(dependencies.serverManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the time-to-interactive formula, paired with step latency in the latency metrics
   * use case.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_timeToInteractiveFormula implements Provider<ICTimeToInteractiveFormula> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_timeToInteractiveFormula(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICTimeToInteractiveFormula get() {
      return Objects.requireNonNull(dependencies.timeToInteractiveFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the elapsed time tracker, read only by the step latency formula.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_timeTracker implements Provider<ICElapsedTimeTracker> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_timeTracker(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICElapsedTimeTracker get() {
      return Objects.requireNonNull(dependencies.timeTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the tiered service options formula, taken only by the expand-step use case.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_tierServiceOptionsFormula implements Provider<ICTieredServiceOptionsFormula> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_tierServiceOptionsFormula(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICTieredServiceOptionsFormula get() {
      return Objects.requireNonNull(dependencies.tierServiceOptionsFormula(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the toast manager, the last input of the checkout formula.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_toastManager implements Provider<ICToastManager> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_toastManager(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICToastManager get() {
      return Objects.requireNonNull(dependencies.toastManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the user bundle manager. It feeds the address editor, the Google Pay service and
   * the account creation use case.
   */
  public static final class com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_userBundleManager implements Provider<ICUserBundleManager> {
    public final ICCheckoutDI.Dependencies dependencies;

    public com_instacart_client_checkout_v3_di_ICCheckoutDI_Dependencies_userBundleManager(ICCheckoutDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ICUserBundleManager get() {
      return Objects.requireNonNull(dependencies.userBundleManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

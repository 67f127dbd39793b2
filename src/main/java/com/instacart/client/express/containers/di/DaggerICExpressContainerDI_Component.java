/*
 * Builds the object graph for the express container screens from a caller-supplied Dependencies
 * object. The constructor keeps that object and runs initialize, which chains javax.inject
 * Provider fields so that each factory receives the providers it needs, and nothing is created
 * until some caller invokes get(). Nested wrapper classes turn single Dependencies methods into
 * providers and null-check each value at the moment it is fetched. inject fills three adapter
 * fields straight from Dependencies, and iCExpressSubscriptionEvents assembles an events object by
 * hand outside the provider chain.
 */
package com.instacart.client.express.containers.di;

import android.content.Context;

import com.instacart.client.ICAppModule_ProvideAppVersionFactory;
import com.instacart.client.addpromocode.ICAddPromoCodeFormula;
import com.instacart.client.addpromocode.ICPromoTermsUrlProvider;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.ICInstacartApiServer;
import com.instacart.client.api.express.modules.ICExpressSelectedPaymentMethodStore;
import com.instacart.client.api.express.modules.ICExpressSubscriptionRequest;
import com.instacart.client.api.express.modules.ICExpressSubscriptionRequest_Factory;
import com.instacart.client.auth.ICAuthDynamicDataRequestUseCase_Factory;
import com.instacart.client.autosuggest.ICAutoSuggestLayoutFormula_Factory;
import com.instacart.client.browse.containers.ICLoggedInContainerUseCase;
import com.instacart.client.browse.orders.ICOrderV2RepoImpl_Factory;
import com.instacart.client.checkout.v3.ICCheckoutErrorModuleUseCase_Factory;
import com.instacart.client.collections.ICTabNavigationSection_Factory;
import com.instacart.client.configuration.ICApiUrlInterface;
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionFormula;
import com.instacart.client.containers.ICLoggedInContainerFormula;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.ICSendRequestUseCase;
import com.instacart.client.core.rx.ICAppSchedulers;
import com.instacart.client.express.ICStartExpressSubscriptionUseCaseImpl;
import com.instacart.client.express.account.member.ICExpressMemberAccountBenefitsFormula;
import com.instacart.client.express.account.member.ICExpressMemberAccountFormula;
import com.instacart.client.express.account.member.ICExpressMemberAccountOffersFormula_Factory;
import com.instacart.client.express.account.member.ICExpressMemberAccountSectionsFormula;
import com.instacart.client.express.account.member.ICExpressMemberAccountStatsFormula_Factory;
import com.instacart.client.express.account.nonmember.ICExpressCouponRedeemUseCase;
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountFormula;
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountLandingFormula_Factory;
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountPlanSelectionFormula_Factory;
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountPromotionsFormula_Factory;
import com.instacart.client.express.account.nonmember.confirmation.ICExpressNonMemberAccountConfirmationFormFormula;
import com.instacart.client.express.actions.ICExpressActionRouterFactory;
import com.instacart.client.express.containers.ICCreateSubscriptionUseCase;
import com.instacart.client.express.containers.ICCreateSubscriptionUseCase_Factory;
import com.instacart.client.express.containers.ICExpressContainerAdapter;
import com.instacart.client.express.containers.ICExpressSubscriptionEvents;
import com.instacart.client.express.containers.ICUpdateMembershipUseCase;
import com.instacart.client.express.containers.ICUpdateMembershipUseCase_Factory;
import com.instacart.client.express.placement.paid.ICExpressPaidPlacementFormula;
import com.instacart.client.express.placement.trial.ICExpressTrialPlacementFormula;
import com.instacart.client.express.placement.trial.ICExpressTrialPlacementRepository;
import com.instacart.client.express.placement.trial.ICExpressTrialPlacementRepository_Factory;
import com.instacart.client.express.placement.trial.ICToastHelper;
import com.instacart.client.implementations.ICExpressStartSubscriptionImpl;
import com.instacart.client.implementations.ICExpressSubscriptionsHostImpl;
import com.instacart.client.items.pricing.ICPricingInMemoryCache_Factory;
import com.instacart.client.main.dialog.ICBackendPopupIntegration_Factory;
import com.instacart.client.payments.ICPaymentsRepo;
import com.instacart.client.pickup.live.ICLiveTrackingUseCase_Factory;
import com.instacart.client.popup.ICBackendPopupFormula_Factory;
import com.instacart.client.toast.di.ICToastModule_ProvideToastDismissalTrackerFactory;
import com.instacart.client.toasts.ICToastManager;
import com.instacart.client.user.ICUpdateSettingsWorker_Factory;
import com.instacart.client.vehicleinfo.ICPickupVehicleInfoFormula_Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerICExpressContainerDI_Component implements ICExpressContainerDI.Component {
  /**
   * Source of every external collaborator. iCExpressSubscriptionEvents and inject read it
   * directly, while initialize hands it to the wrapper providers.
   */
  public final ICExpressContainerDI.Dependencies dependencies;

  /**
   * Every provider field is public and non-final and stays null until initialize assigns it.
   * Factories take the field values at the moment they are assigned, so a provider must be set
   * before any later line passes it on.
   */
  public Provider<ICLoggedInContainerUseCase> loggedInContainerUseCaseProvider;

  public Provider<ICStartExpressSubscriptionUseCaseImpl> startExpressSubscriptionUseCaseProvider;

  public Provider<ICExpressTrialPlacementRepository> iCExpressTrialPlacementRepositoryProvider;

  public Provider<Context> contextProvider;

  public Provider<ICToastHelper> iCToastHelperProvider;

  public Provider<ICContainerAnalyticsService> containerAnalyticsServiceProvider;

  public Provider<ICExpressTrialPlacementFormula> iCExpressTrialPlacementFormulaProvider;

  public Provider<ICLoggedInContainerFormula> loggedInContainerFormulaProvider;

  public Provider<ICSendRequestUseCase> sendRequestUseCaseProvider;

  public Provider<ICExpressPaidPlacementFormula> iCExpressPaidPlacementFormulaProvider;

  public Provider<ICResourceLocator> resourceLocatorProvider;

  public Provider<ICApiUrlInterface> apiUrlInterfaceProvider;

  public Provider<ICPromoTermsUrlProvider> iCPromoTermsUrlProvider;

  public Provider<ICToastManager> toastManagerProvider;

  public Provider<ICAddPromoCodeFormula> iCAddPromoCodeFormulaProvider;

  public Provider<ICApiServer> apiServerProvider;

  public Provider<ICExpressCouponRedeemUseCase> iCExpressCouponRedeemUseCaseProvider;

  public Provider<ICAppSchedulers> appSchedulersProvider;

  public Provider<ICInstacartApiServer> instacartApiServerProvider;

  public Provider<ICExpressStartSubscriptionImpl> iCExpressStartSubscriptionImplProvider;

  public Provider<ICExpressSubscriptionRequest> iCExpressSubscriptionRequestProvider;

  /**
   * Passed to three later providers: the subscription events, the non-member confirmation form and
   * the subscriptions host. Any change to how it is built reaches all three.
   */
  public Provider<ICCreateSubscriptionUseCase> iCCreateSubscriptionUseCaseProvider;

  public Provider<ICUpdateMembershipUseCase> iCUpdateMembershipUseCaseProvider;

  public Provider<ICExpressSubscriptionEvents> iCExpressSubscriptionEventsProvider;

  public Provider<ICExpressActionRouterFactory> iCExpressActionRouterFactoryProvider;

  public Provider<ICExpressNonMemberAccountFormula> iCExpressNonMemberAccountFormulaProvider;

  public Provider<ICExpressSelectedPaymentMethodStore> selectedPaymentStoreProvider;

  /**
   * Holds the ICPaymentsRepo returned by Dependencies.paymentMethodUseCase(). The confirmation
   * form and the toolkit confirm formula both take it.
   */
  public Provider<ICPaymentsRepo> paymentMethodUseCaseProvider;

  public Provider<ICExpressNonMemberAccountConfirmationFormFormula> iCExpressNonMemberAccountConfirmationFormFormulaProvider;

  public Provider<ICExpressMemberAccountBenefitsFormula> iCExpressMemberAccountBenefitsFormulaProvider;

  public Provider<ICExpressMemberAccountSectionsFormula> iCExpressMemberAccountSectionsFormulaProvider;

  public Provider<ICExpressMemberAccountFormula> iCExpressMemberAccountFormulaProvider;

  /**
   * Built from the create-subscription, selected-payment and subscription-events providers. Only
   * the toolkit confirm subscription formula consumes it.
   */
  public Provider<ICExpressSubscriptionsHostImpl> iCExpressSubscriptionsHostImplProvider;

  public Provider<ICExpressToolkitConfirmSubscriptionFormula> iCExpressToolkitConfirmSubscriptionFormulaProvider;

  /**
   * Assigns the dependencies field before calling initialize. initialize reads only its parameter,
   * but iCExpressSubscriptionEvents and inject read the field. A null argument is not checked
   * here; it fails with a NullPointerException the first time a wrapper's get() or a direct call
   * reaches into it.
   */
  public DaggerICExpressContainerDI_Component(ICExpressContainerDI.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    initialize(dependenciesParam);
  }

  /**
   * Builds a new events object on every call instead of using iCExpressSubscriptionEventsProvider.
   * Schedulers and the API server are fetched and null-checked eagerly, and the API server is
   * fetched twice, once for each use case. The create-subscription use case still receives
   * iCExpressSubscriptionRequestProvider, which the constructor has already set through
   * initialize.
   */
  public final ICExpressSubscriptionEvents iCExpressSubscriptionEvents() {
    return new ICExpressSubscriptionEvents(checkNotNullFromComponent(dependencies.appSchedulers()), new ICCreateSubscriptionUseCase(iCExpressSubscriptionRequestProvider, checkNotNullFromComponent(dependencies.instacartApiServer())), new ICUpdateMembershipUseCase(checkNotNullFromComponent(dependencies.instacartApiServer())));
  }

  /**
   * The raw Provider casts below are unchecked, so the warning is suppressed for this method.
   * Because of erasure, a wrong type would only fail with a ClassCastException where a get()
   * result is used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ICExpressContainerDI.Dependencies dependenciesParam) {
    // Several providers come from shared factory classes, told apart by the trailing index.
    this.loggedInContainerUseCaseProvider = new com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_loggedInContainerUseCase(dependenciesParam);
    this.startExpressSubscriptionUseCaseProvider = new com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_startExpressSubscriptionUseCase(dependenciesParam);
    // The trial placement repository needs the logged-in container use case and the
    // start-subscription use case. The start-subscription use case is also shared with the paid
    // placement formula and ICExpressStartSubscriptionImpl.
    this.iCExpressTrialPlacementRepositoryProvider = new ICExpressTrialPlacementRepository_Factory(loggedInContainerUseCaseProvider, startExpressSubscriptionUseCaseProvider, 0);
    this.contextProvider = new com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_context(dependenciesParam);
    // The toast helper is built from the context provider, and both the trial and paid placement
    // formulas reuse it.
    this.iCToastHelperProvider = new ICUpdateSettingsWorker_Factory(contextProvider, 4);
    this.containerAnalyticsServiceProvider = new com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_containerAnalyticsService(dependenciesParam);
    // The factory class is not declared for this type, so a raw cast exposes it as the trial
    // placement formula provider. Its three inputs are the repository, the toast helper and
    // analytics, all assigned above.
    this.iCExpressTrialPlacementFormulaProvider = (Provider) new ICAppModule_ProvideAppVersionFactory(iCExpressTrialPlacementRepositoryProvider, iCToastHelperProvider, containerAnalyticsServiceProvider, 8);
    this.loggedInContainerFormulaProvider = new com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_loggedInContainerFormula(dependenciesParam);
    this.sendRequestUseCaseProvider = new com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_sendRequestUseCase(dependenciesParam);
    // The paid placement formula combines the logged-in formula, analytics, request sending,
    // subscription start and toast helper. All five providers are already assigned at this point.
    this.iCExpressPaidPlacementFormulaProvider = new ICAuthDynamicDataRequestUseCase_Factory(loggedInContainerFormulaProvider, containerAnalyticsServiceProvider, sendRequestUseCaseProvider, startExpressSubscriptionUseCaseProvider, iCToastHelperProvider, 3);
    this.resourceLocatorProvider = new com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_resourceLocator(dependenciesParam);
    this.apiUrlInterfaceProvider = new com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_apiUrlInterface(dependenciesParam);
    // Lambda provider: each get() fetches the URL interface afresh through its wrapper and returns
    // a new ICPromoTermsUrlProvider, with nothing cached.
    this.iCPromoTermsUrlProvider = () -> new ICPromoTermsUrlProvider(apiUrlInterfaceProvider.get());
    this.toastManagerProvider = new com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_toastManager(dependenciesParam);
    // The add-promo-code formula is shared later by both the non-member and member account
    // formulas.
    this.iCAddPromoCodeFormulaProvider = (Provider) new ICAppModule_ProvideAppVersionFactory(resourceLocatorProvider, iCPromoTermsUrlProvider, toastManagerProvider, 1);
    this.apiServerProvider = new com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_apiServer(dependenciesParam);
    // The coupon redeem use case is the only consumer of the apiServer dependency. The
    // subscription providers use instacartApiServer instead.
    this.iCExpressCouponRedeemUseCaseProvider = new ICPricingInMemoryCache_Factory(apiServerProvider, 1);
    this.appSchedulersProvider = new com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_appSchedulers(dependenciesParam);
    this.instacartApiServerProvider = new com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_instacartApiServer(dependenciesParam);
    // Wraps startExpressSubscriptionUseCaseProvider through a static create helper. The result is
    // then cast raw so it can feed the subscription request factory.
    this.iCExpressStartSubscriptionImplProvider = ICAutoSuggestLayoutFormula_Factory.create$2(startExpressSubscriptionUseCaseProvider);
    // The subscription request needs both the API server and the start-subscription impl, so it
    // has to follow the impl assignment.
    this.iCExpressSubscriptionRequestProvider = ICExpressSubscriptionRequest_Factory.create(instacartApiServerProvider, (Provider) iCExpressStartSubscriptionImplProvider);
    // This uses the same subscription request provider that iCExpressSubscriptionEvents() passes
    // in directly, so both paths share one request definition.
    this.iCCreateSubscriptionUseCaseProvider = new ICCreateSubscriptionUseCase_Factory(iCExpressSubscriptionRequestProvider, instacartApiServerProvider, 0);
    this.iCUpdateMembershipUseCaseProvider = new ICUpdateMembershipUseCase_Factory(instacartApiServerProvider);
    // The events provider combines schedulers with the create and update use cases. These are the
    // same three inputs that iCExpressSubscriptionEvents() assembles by hand.
    this.iCExpressSubscriptionEventsProvider = (Provider) new ICAppModule_ProvideAppVersionFactory(appSchedulersProvider, iCCreateSubscriptionUseCaseProvider, iCUpdateMembershipUseCaseProvider, 7);
    // The action router factory takes the events provider and analytics. It feeds three account
    // formulas below, so the events provider must be wired first.
    this.iCExpressActionRouterFactoryProvider = new ICCheckoutErrorModuleUseCase_Factory(iCExpressSubscriptionEventsProvider, containerAnalyticsServiceProvider, 1);
    // Three sub-formulas come from singleton factories that take no inputs
    // (InstanceHolder.INSTANCE). The promo code, coupon and action router inputs come from
    // providers assigned above.
    this.iCExpressNonMemberAccountFormulaProvider = new ICPickupVehicleInfoFormula_Factory(ICExpressNonMemberAccountLandingFormula_Factory.InstanceHolder.INSTANCE, ICExpressNonMemberAccountPlanSelectionFormula_Factory.InstanceHolder.INSTANCE, ICExpressNonMemberAccountPromotionsFormula_Factory.InstanceHolder.INSTANCE, iCAddPromoCodeFormulaProvider, iCExpressCouponRedeemUseCaseProvider, iCExpressActionRouterFactoryProvider, 4);
    this.selectedPaymentStoreProvider = new com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_selectedPaymentStore(dependenciesParam);
    this.paymentMethodUseCaseProvider = new com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_paymentMethodUseCase(dependenciesParam);
    // The confirmation form needs the payment store and payments repo, which are wrapped on the
    // two lines just above. It also shares the create-subscription and action router providers.
    this.iCExpressNonMemberAccountConfirmationFormFormulaProvider = new ICBackendPopupFormula_Factory(resourceLocatorProvider, selectedPaymentStoreProvider, paymentMethodUseCaseProvider, iCCreateSubscriptionUseCaseProvider, iCExpressActionRouterFactoryProvider, 2);
    // The benefits formula is built from the context provider only.
    this.iCExpressMemberAccountBenefitsFormulaProvider = new ICTabNavigationSection_Factory(contextProvider, 2);
    // Like the promo terms lambda, this builds a new sections formula on each get() and reads the
    // context when get() runs.
    this.iCExpressMemberAccountSectionsFormulaProvider = () -> new ICExpressMemberAccountSectionsFormula(contextProvider.get());
    // Mirrors the non-member formula: two singleton sub-formulas, the context-based benefits and
    // sections providers, and the shared promo code, coupon and action router providers.
    this.iCExpressMemberAccountFormulaProvider = new ICOrderV2RepoImpl_Factory(ICExpressMemberAccountStatsFormula_Factory.InstanceHolder.INSTANCE, ICExpressMemberAccountOffersFormula_Factory.InstanceHolder.INSTANCE, iCExpressMemberAccountBenefitsFormulaProvider, iCExpressMemberAccountSectionsFormulaProvider, iCAddPromoCodeFormulaProvider, iCExpressCouponRedeemUseCaseProvider, iCExpressActionRouterFactoryProvider, 4);
    // A raw cast exposes the host impl. It combines create subscription, the selected payment
    // store and the events provider.
    this.iCExpressSubscriptionsHostImplProvider = (Provider) new ICBackendPopupIntegration_Factory(iCCreateSubscriptionUseCaseProvider, selectedPaymentStoreProvider, iCExpressSubscriptionEventsProvider, 3);
    // Assigned last because it takes the host impl plus six providers set earlier, the widest set
    // of inputs in this graph.
    this.iCExpressToolkitConfirmSubscriptionFormulaProvider = new ICLiveTrackingUseCase_Factory(loggedInContainerFormulaProvider, iCExpressSubscriptionsHostImplProvider, selectedPaymentStoreProvider, paymentMethodUseCaseProvider, toastManagerProvider, resourceLocatorProvider, containerAnalyticsServiceProvider, 2);
  }

  /**
   * Delegates to the helper and ignores its return value, since the adapter is filled in place.
   */
  @Override
  public void inject(ICExpressContainerAdapter adapter) {
    injectICExpressContainerAdapter(adapter);
  }

  /**
   * Each value is fetched from Dependencies at injection time. A null throws before the later
   * fields are set, which leaves the adapter partly filled. trackableDelegateFactory is filled
   * from trackableRowDelegateFactory().
   */
  private ICExpressContainerAdapter injectICExpressContainerAdapter(
      ICExpressContainerAdapter instance) {
    instance.graphicsImageLoadingUseCase = checkNotNullFromComponent(dependencies.graphicsImageLoadingUseCase());
    instance.graphicsBannerDelegateFactory = checkNotNullFromComponent(dependencies.graphicsBannerDelegateFactory());
    instance.trackableDelegateFactory = checkNotNullFromComponent(dependencies.trackableRowDelegateFactory());
    return instance;
  }

  /**
   * Returns its argument unchanged when it is non-null. Otherwise Objects.requireNonNull throws a
   * NullPointerException with the fixed message. Every Dependencies read in this class goes
   * through it.
   */
  private static <T> T checkNotNullFromComponent(T t) {
    return Objects.requireNonNull(t, "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each wrapper stores the Dependencies reference and calls one method per get(), so the value is
   * re-read on every call and nothing is cached at this level. This one feeds only the coupon
   * redeem use case.
   */
  public static final class com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_apiServer implements Provider {
    public final ICExpressContainerDI.Dependencies dependencies;

    public com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_apiServer(ICExpressContainerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return checkNotNullFromComponent(dependencies.apiServer());
    }
  }

  /**
   * Feeds only the promo terms lambda, which calls get() every time it builds a new instance.
   */
  public static final class com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_apiUrlInterface implements Provider {
    public final ICExpressContainerDI.Dependencies dependencies;

    public com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_apiUrlInterface(ICExpressContainerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return checkNotNullFromComponent(dependencies.apiUrlInterface());
    }
  }

  /**
   * Used by the subscription events provider. The direct iCExpressSubscriptionEvents method reads
   * Dependencies itself rather than going through this wrapper.
   */
  public static final class com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_appSchedulers implements Provider {
    public final ICExpressContainerDI.Dependencies dependencies;

    public com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_appSchedulers(ICExpressContainerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return checkNotNullFromComponent(dependencies.appSchedulers());
    }
  }

  /**
   * The analytics service is shared by the trial placement, paid placement, action router and
   * toolkit confirm providers.
   */
  public static final class com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_containerAnalyticsService implements Provider {
    public final ICExpressContainerDI.Dependencies dependencies;

    public com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_containerAnalyticsService(ICExpressContainerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return checkNotNullFromComponent(dependencies.containerAnalyticsService());
    }
  }

  /**
   * Context source for the toast helper and for the member account benefits and sections formulas.
   */
  public static final class com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_context implements Provider {
    public final ICExpressContainerDI.Dependencies dependencies;

    public com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_context(ICExpressContainerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return checkNotNullFromComponent(dependencies.context());
    }
  }

  /**
   * The API server for the subscription request, create subscription and update membership
   * providers.
   */
  public static final class com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_instacartApiServer implements Provider {
    public final ICExpressContainerDI.Dependencies dependencies;

    public com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_instacartApiServer(ICExpressContainerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return checkNotNullFromComponent(dependencies.instacartApiServer());
    }
  }

  /**
   * Taken by the paid placement formula and the toolkit confirm formula.
   */
  public static final class com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_loggedInContainerFormula implements Provider {
    public final ICExpressContainerDI.Dependencies dependencies;

    public com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_loggedInContainerFormula(ICExpressContainerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return checkNotNullFromComponent(dependencies.loggedInContainerFormula());
    }
  }

  /**
   * Consumed only by the trial placement repository.
   */
  public static final class com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_loggedInContainerUseCase implements Provider {
    public final ICExpressContainerDI.Dependencies dependencies;

    public com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_loggedInContainerUseCase(ICExpressContainerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return checkNotNullFromComponent(dependencies.loggedInContainerUseCase());
    }
  }

  /**
   * Fills paymentMethodUseCaseProvider, which the confirmation form and toolkit confirm formula
   * read.
   */
  public static final class com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_paymentMethodUseCase implements Provider {
    public final ICExpressContainerDI.Dependencies dependencies;

    public com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_paymentMethodUseCase(ICExpressContainerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return checkNotNullFromComponent(dependencies.paymentMethodUseCase());
    }
  }

  /**
   * The resource locator for the add-promo-code, confirmation form and toolkit confirm providers.
   */
  public static final class com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_resourceLocator implements Provider {
    public final ICExpressContainerDI.Dependencies dependencies;

    public com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_resourceLocator(ICExpressContainerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return checkNotNullFromComponent(dependencies.resourceLocator());
    }
  }

  /**
   * The selected payment store for the confirmation form, the subscriptions host and the toolkit
   * confirm formula.
   */
  public static final class com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_selectedPaymentStore implements Provider {
    public final ICExpressContainerDI.Dependencies dependencies;

    public com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_selectedPaymentStore(ICExpressContainerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return checkNotNullFromComponent(dependencies.selectedPaymentStore());
    }
  }

  /**
   * Read only by the paid placement formula.
   */
  public static final class com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_sendRequestUseCase implements Provider {
    public final ICExpressContainerDI.Dependencies dependencies;

    public com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_sendRequestUseCase(ICExpressContainerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return checkNotNullFromComponent(dependencies.sendRequestUseCase());
    }
  }

  /**
   * Feeds the trial placement repository, the paid placement formula and the start-subscription
   * impl.
   */
  public static final class com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_startExpressSubscriptionUseCase implements Provider {
    public final ICExpressContainerDI.Dependencies dependencies;

    public com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_startExpressSubscriptionUseCase(ICExpressContainerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return checkNotNullFromComponent(dependencies.startExpressSubscriptionUseCase());
    }
  }

  /**
   * The toast manager for the add-promo-code formula and the toolkit confirm formula.
   */
  public static final class com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_toastManager implements Provider {
    public final ICExpressContainerDI.Dependencies dependencies;

    public com_instacart_client_express_containers_di_ICExpressContainerDI_Dependencies_toastManager(ICExpressContainerDI.Dependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Object get() {
      return checkNotNullFromComponent(dependencies.toastManager());
    }
  }
}

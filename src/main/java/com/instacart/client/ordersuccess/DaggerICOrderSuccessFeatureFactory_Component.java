/*
 * Wires the order-success feature's object graph with Dagger. The constructor turns each
 * Dependencies accessor into a Provider adapter, then chains those adapters and feature-local
 * factories into providers for section content, replacements, analytics and request use cases,
 * ending in one ICOrderSuccessFormula. orderSuccessFormula() is the single entry point and hands
 * out that formula. Four providers are wrapped in DoubleCheck: the relay, the order-success
 * analytics service, the section-providers bundle and the formula. Each of these is created once
 * per component and shared by everything that depends on it. The rest are not cached here, and the
 * nested adapter classes call their Dependencies method again on every get().
 */
package com.instacart.client.ordersuccess;

import android.content.Context;

import com.instacart.analytics.mrc.ICMRCAnalyticsTracker;
import com.instacart.client.ICMainDialogFormula_Factory;
import com.instacart.client.analytics.ICV3AnalyticsTracker;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.apollo.ICApolloDelegateFactory_Factory;
import com.instacart.client.apollo.ICGraphQLRequestStore;
import com.instacart.client.checkout.v3.ICCheckoutOrderService_Factory;
import com.instacart.client.collections.youritems.ICYourItemsFormula_Factory;
import com.instacart.client.compose.images.ICNetworkImageFactory;
import com.instacart.client.containers.ICContainerRxFormula;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.containers.grid.ICAsyncDependencyService;
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase;
import com.instacart.client.core.ICConfigurationModule_ApiUrlFactory;
import com.instacart.client.core.ICConfigurationModule_DeeplinkSchemeFactory;
import com.instacart.client.core.ICEnvironment_Factory;
import com.instacart.client.core.ICRefreshTimerUseCase_Factory;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.ICSendRequestUseCase;
import com.instacart.client.core.dialog.ICDialogRenderModelFactory;
import com.instacart.client.core.logging.ICSentryTree_Factory;
import com.instacart.client.core.rx.ICAppSchedulers;
import com.instacart.client.core.user.ICUserBundleManager;
import com.instacart.client.deeplink.ICNormalizeDeeplinkUseCase_Factory;
import com.instacart.client.deeplink.branch.ICBranchAnalyticsServiceImpl_Factory;
import com.instacart.client.forter.ICForterSdkDelegate_Factory;
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsAnalytics;
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFormula;
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsFunctionsFactory;
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsOutputFactory;
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsSuggestionsFactory;
import com.instacart.client.goldilocks.replacements.ICGoldilocksReplacementsSuggestionsFactory_Factory;
import com.instacart.client.goldilocks.replacements.v4.data.ICGoldilocksReplacementsDataFormula;
import com.instacart.client.goldilocks.replacements.v4.data.ICGoldilocksReplacementsDataOutputFactory_Factory;
import com.instacart.client.goldilocks.replacements.v4.data.ICSetReplacementChoiceRepo;
import com.instacart.client.items.pricing.ICPricingApiService_Factory;
import com.instacart.client.items.pricing.pricingattrsusecase.ICItemPricingAttrsUseCase;
import com.instacart.client.main.dialog.ICBackendPopupIntegration_Factory;
import com.instacart.client.modules.network.ICModuleDataService;
import com.instacart.client.network.ICApiHeaders_Factory;
import com.instacart.client.ordersuccess.didyouforget.ICAddToOrderUseCase;
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetDataService;
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetFormula;
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetHeaderSectionProvider_Factory;
import com.instacart.client.ordersuccess.didyouforget.ICDidYouForgetRenderModelGenerator;
import com.instacart.client.ordersuccess.education.modal.modal.ICEducationModalActionRouterFactory;
import com.instacart.client.ordersuccess.expresscountdown.ICExpressCountdownProvider;
import com.instacart.client.ordersuccess.expresscountdown.ICExpressCountdownProvider_Factory;
import com.instacart.client.ordersuccess.pickupinstructions.ICOrderSuccessPickupInstructionsHeadingProvider_Factory;
import com.instacart.client.ordersuccess.referrals.ICReferralModuleSectionProvider;
import com.instacart.client.ordersuccess.replacements.ICReplacementsV4ShimModuleFormula;
import com.instacart.client.ordersuccess.replacementsV3.ICOrderSuccessReplacementApprovalSectionProvider;
import com.instacart.client.ordersuccess.replacementsV3.ICOrderSuccessReplacementHeaderSectionProvider;
import com.instacart.client.ordersuccess.replacementsV3.ICSaveReplacementChoiceUseCase;
import com.instacart.client.ordersuccess.universaltrials.ICExpressUniversalTrialsOrderSuccessProvider;
import com.instacart.client.pickup.ICPickupShareUseCase;
import com.instacart.client.rate.order.ICOrderRatingFormula_Factory;
import com.instacart.client.referral.ICReferralFormula;
import com.instacart.client.replacements.choice.ICReplacementSelectionSavedRelay;
import com.instacart.client.replacements.choice.ICSaveReplacementV3Repository;
import com.instacart.client.toasts.ICToastManager;
import com.instacart.client.toasts.ICToastRenderViewImpl_Factory;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Needed because the adapter classes implement raw Provider and several constructor assignments
 * store raw factories through (Provider) casts, which the compiler flags as rawtypes and
 * unchecked.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerICOrderSuccessFeatureFactory_Component implements ICOrderSuccessFeatureFactory.Component {
    // Kept for the component's lifetime; every adapter created in the constructor receives this
    // same object and calls into it only from its own get().
    public final ICOrderSuccessFeatureFactory.Dependencies dependencies;
    public Provider<Context> contextProvider;
    // Wrapped in DoubleCheck, so it yields one relay per component; most factories below take this
    // provider, which is how sections, use cases and the formula share one relay instance.
    public Provider<ICOrderSuccessRelay> iCOrderSuccessRelayProvider;
    public Provider<ICLoggedInContainerParameterUseCase> loggedInParameterUseCaseProvider;
    public Provider<ICContainerRxFormula> containerFormulaProvider;
    public Provider<ICReferralFormula> referralFormulaProvider;
    public Provider<ICReferralModuleSectionProvider> iCReferralModuleSectionProvider;
    public Provider<ICContainerAnalyticsService> containerAnalyticsServiceProvider;
    public Provider<ICSendRequestUseCase> sendRequestUseCaseProvider;
    public Provider<ICExpressCountdownProvider> iCExpressCountdownProvider;
    public Provider<ICExpressUniversalTrialsOrderSuccessProvider> iCExpressUniversalTrialsOrderSuccessProvider;
    public Provider<ICV3AnalyticsTracker> v3AnalyticsTrackerProvider;
    // Also cached by DoubleCheck; the replacement header and approval sections, the did-you-forget
    // formula and the education router all receive this one analytics service.
    public Provider<ICOrderSuccessAnalyticsService> iCOrderSuccessAnalyticsServiceProvider;
    public Provider<ICOrderSuccessReplacementHeaderSectionProvider> iCOrderSuccessReplacementHeaderSectionProvider;
    public Provider<ICOrderSuccessReplacementApprovalSectionProvider> iCOrderSuccessReplacementApprovalSectionProvider;
    public Provider<ICResourceLocator> resourceLocatorProvider;
    public Provider<ICAsyncDependencyService> asyncDependencyServiceProvider;
    public Provider<ICAppSchedulers> appSchedulersProvider;
    public Provider<ICModuleDataService> moduleDataServiceProvider;
    public Provider<ICDidYouForgetDataService> iCDidYouForgetDataServiceProvider;
    public Provider<ICMRCAnalyticsTracker> mrcAnalyticsTrackerProvider;
    public Provider<ICDidYouForgetRenderModelGenerator> iCDidYouForgetRenderModelGeneratorProvider;
    public Provider<ICAddToOrderUseCase> iCAddToOrderUseCaseProvider;
    public Provider<ICDialogRenderModelFactory> dialogRenderModelFactoryProvider;
    public Provider<ICDidYouForgetFormula> iCDidYouForgetFormulaProvider;
    public Provider<ICApolloApi> apolloApiProvider;
    public Provider<ICUserBundleManager> userBundleManagerProvider;
    public Provider<ICGoldilocksReplacementsDataFormula> iCGoldilocksReplacementsDataFormulaProvider;
    public Provider<ICNetworkImageFactory> imageFactoryProvider;
    public Provider<ICGoldilocksReplacementsSuggestionsFactory> iCGoldilocksReplacementsSuggestionsFactoryProvider;
    public Provider<ICGoldilocksReplacementsOutputFactory> iCGoldilocksReplacementsOutputFactoryProvider;
    public Provider<ICAnalyticsInterface> analyticsInterfaceProvider;
    public Provider<ICGoldilocksReplacementsAnalytics> iCGoldilocksReplacementsAnalyticsProvider;
    public Provider<ICGoldilocksReplacementsFunctionsFactory> iCGoldilocksReplacementsFunctionsFactoryProvider;
    public Provider<ICGraphQLRequestStore> graphQLRequestStoreProvider;
    public Provider<ICSetReplacementChoiceRepo> iCSetReplacementChoiceRepoProvider;
    public Provider<ICSaveReplacementV3Repository> saveReplacementV3RepositoryProvider;
    public Provider<ICItemPricingAttrsUseCase> itemPricingAttrsUseCaseProvider;
    public Provider<ICGoldilocksReplacementsFormula> iCGoldilocksReplacementsFormulaProvider;
    // Comes from Dependencies, unlike the component-local ICOrderSuccessRelay; the two are
    // distinct providers and are passed side by side to the replacements shim.
    public Provider<ICReplacementSelectionSavedRelay> replacementSelectionRelayProvider;
    public Provider<ICReplacementsV4ShimModuleFormula> iCReplacementsV4ShimModuleFormulaProvider;
    // Cached bundle of section inputs; the formula takes it as one provider rather than the ten
    // underlying ones.
    public Provider<ICOrderSuccessSectionProviders> iCOrderSuccessSectionProvidersProvider;
    public Provider<ICApiServer> apiServerProvider;
    public Provider<ICOrderSuccessSendRequestUseCase> iCOrderSuccessSendRequestUseCaseProvider;
    public Provider<ICSaveReplacementChoiceUseCase> iCSaveReplacementChoiceUseCaseProvider;
    public Provider<ICEducationModalActionRouterFactory> iCEducationModalActionRouterFactoryProvider;
    public Provider<ICPickupShareUseCase> pickupShareUseCaseProvider;
    public Provider<ICToastManager> toastManagerProvider;
    // Root of the graph and the value behind the component's only method; cached, so the formula
    // object is built once, on first access.
    public Provider<ICOrderSuccessFormula> iCOrderSuccessFormulaProvider;

    // Only assigns providers; the adapters and the education lambda defer every Dependencies call
    // to their get(). Fields are set in dependency order because each constructor call captures
    // the field's current value, so moving an assignment below its first use would pass null into
    // that factory.
    public DaggerICOrderSuccessFeatureFactory_Component(ICOrderSuccessFeatureFactory.Dependencies dependencies,
            DaggerICOrderSuccessFeatureFactory_Component$1 unused) {
        this.dependencies = dependencies;

        // Merged factories select the provided type through their trailing int argument.
        this.contextProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_context(dependencies);
        // InstanceHolder.INSTANCE is a shared factory with no inputs; the DoubleCheck around it is
        // what limits the relay to one per component, and it must be assigned before the many
        // factories that capture it below.
        this.iCOrderSuccessRelayProvider = DoubleCheck.provider(ICOrderSuccessRelay_Factory.InstanceHolder.INSTANCE);
        this.loggedInParameterUseCaseProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_loggedInParameterUseCase(dependencies);
        this.containerFormulaProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_containerFormula(dependencies);
        this.referralFormulaProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_referralFormula(dependencies);
        // With selector 2 this merged factory yields the referral module section, built from the
        // externally supplied referral formula and the component's relay.
        this.iCReferralModuleSectionProvider = new ICNormalizeDeeplinkUseCase_Factory(referralFormulaProvider, iCOrderSuccessRelayProvider, 2);
        this.containerAnalyticsServiceProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_containerAnalyticsService(dependencies);
        this.sendRequestUseCaseProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_sendRequestUseCase(dependencies);
        // Needs context, relay, container analytics and the shared send-request use case, so all
        // four are assigned above; selector 0 here.
        this.iCExpressCountdownProvider = new ICExpressCountdownProvider_Factory(contextProvider, iCOrderSuccessRelayProvider, containerAnalyticsServiceProvider, sendRequestUseCaseProvider, 0);
        // Takes the same relay, container analytics and send-request inputs as the countdown,
        // minus the context, with selector 5; not cached, so the section bundle receives a plain
        // provider.
        this.iCExpressUniversalTrialsOrderSuccessProvider = new ICYourItemsFormula_Factory(iCOrderSuccessRelayProvider, containerAnalyticsServiceProvider, sendRequestUseCaseProvider, 5);
        this.v3AnalyticsTrackerProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_v3AnalyticsTracker(dependencies);
        // Combines container analytics with the v3 tracker; the cached service is then shared by
        // its four consumers below: header section, approval section, did-you-forget formula and
        // education router.
        this.iCOrderSuccessAnalyticsServiceProvider = DoubleCheck.provider(new ICOrderSuccessAnalyticsService_Factory(containerAnalyticsServiceProvider, v3AnalyticsTrackerProvider));
        // Header and approval sections both depend on the cached analytics service, so that field
        // must be assigned first.
        this.iCOrderSuccessReplacementHeaderSectionProvider = new ICBranchAnalyticsServiceImpl_Factory(iCOrderSuccessRelayProvider, iCOrderSuccessAnalyticsServiceProvider, 1);
        // The raw cast lets this merged factory be stored in the typed field without a generic
        // check; nothing verifies the produced type until a consumer uses the value.
        this.iCOrderSuccessReplacementApprovalSectionProvider = (Provider) new ICBackendPopupIntegration_Factory(contextProvider, iCOrderSuccessRelayProvider, iCOrderSuccessAnalyticsServiceProvider, 4);
        this.resourceLocatorProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_resourceLocator(dependencies);
        this.asyncDependencyServiceProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_asyncDependencyService(dependencies);
        this.appSchedulersProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_appSchedulers(dependencies);
        this.moduleDataServiceProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_moduleDataService(dependencies);
        // Did-you-forget data is built from the module data service alone, with selector 2.
        this.iCDidYouForgetDataServiceProvider = new ICPricingApiService_Factory(moduleDataServiceProvider, 2);
        this.mrcAnalyticsTrackerProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_mrcAnalyticsTracker(dependencies);
        // Render model generator from the resource locator and MRC tracker with selector 3;
        // resourceLocatorProvider is reused later by the did-you-forget and replacements formulas.
        this.iCDidYouForgetRenderModelGeneratorProvider = new ICApolloDelegateFactory_Factory(resourceLocatorProvider, mrcAnalyticsTrackerProvider, 3);
        // Add-to-order goes through the same send-request adapter that the countdown and
        // universal-trials sections use.
        this.iCAddToOrderUseCaseProvider = new ICToastRenderViewImpl_Factory(sendRequestUseCaseProvider, 3);
        this.dialogRenderModelFactoryProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_dialogRenderModelFactory(dependencies);
        // Nine providers passed by position, then selector 4: relay, resource locator, async
        // dependency service, schedulers, data service, render model generator, add-to-order,
        // analytics service, dialog factory. The dialog factory provider is shared with the
        // formula at the end.
        this.iCDidYouForgetFormulaProvider = new ICCheckoutOrderService_Factory(iCOrderSuccessRelayProvider, resourceLocatorProvider, asyncDependencyServiceProvider, appSchedulersProvider, iCDidYouForgetDataServiceProvider, iCDidYouForgetRenderModelGeneratorProvider, iCAddToOrderUseCaseProvider, iCOrderSuccessAnalyticsServiceProvider, dialogRenderModelFactoryProvider, 4);
        this.apolloApiProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_apolloApi(dependencies);
        this.userBundleManagerProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_userBundleManager(dependencies);
        // Replacements data combines the Apollo API and user bundle manager with a shared,
        // input-free output factory instance under selector 2; the same factory class with
        // selector 4 builds the shim module further down.
        this.iCGoldilocksReplacementsDataFormulaProvider = new ICApiHeaders_Factory(apolloApiProvider, userBundleManagerProvider, ICGoldilocksReplacementsDataOutputFactory_Factory.InstanceHolder.INSTANCE, 2);
        this.imageFactoryProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_imageFactory(dependencies);
        // The image factory feeds this suggestions factory and, on the next line, the output
        // factory directly.
        this.iCGoldilocksReplacementsSuggestionsFactoryProvider = new ICGoldilocksReplacementsSuggestionsFactory_Factory(imageFactoryProvider);
        this.iCGoldilocksReplacementsOutputFactoryProvider = (Provider) new ICRefreshTimerUseCase_Factory(iCGoldilocksReplacementsSuggestionsFactoryProvider, imageFactoryProvider, 1);
        this.analyticsInterfaceProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_analyticsInterface(dependencies);
        // Analytics and functions factory form a chain: the analytics interface feeds the
        // replacements analytics provider, which feeds the functions factory and is also passed
        // straight to the replacements formula.
        this.iCGoldilocksReplacementsAnalyticsProvider = (Provider) new ICConfigurationModule_ApiUrlFactory(analyticsInterfaceProvider, 1);
        this.iCGoldilocksReplacementsFunctionsFactoryProvider = (Provider) new ICConfigurationModule_DeeplinkSchemeFactory(iCGoldilocksReplacementsAnalyticsProvider, 1);
        this.graphQLRequestStoreProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_graphQLRequestStore(dependencies);
        // Only the GraphQL request store is needed to build the replacement-choice repository,
        // with selector 1.
        this.iCSetReplacementChoiceRepoProvider = (Provider) new ICEnvironment_Factory(graphQLRequestStoreProvider, 1);
        this.saveReplacementV3RepositoryProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_saveReplacementV3Repository(dependencies);
        this.itemPricingAttrsUseCaseProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_itemPricingAttrsUseCase(dependencies);
        // Eight inputs plus selector 2: data formula, output factory, functions factory, choice
        // repo, V3 save repository, pricing attributes, resource locator and replacements
        // analytics. None of these is cached by this component.
        this.iCGoldilocksReplacementsFormulaProvider = new ICOrderRatingFormula_Factory(iCGoldilocksReplacementsDataFormulaProvider, iCGoldilocksReplacementsOutputFactoryProvider, iCGoldilocksReplacementsFunctionsFactoryProvider, iCSetReplacementChoiceRepoProvider, saveReplacementV3RepositoryProvider, itemPricingAttrsUseCaseProvider, resourceLocatorProvider, iCGoldilocksReplacementsAnalyticsProvider, 2);
        this.replacementSelectionRelayProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_replacementSelectionRelay(dependencies);
        // The shim ties the component's relay and replacements formula to the externally supplied
        // selection relay, with selector 4.
        this.iCReplacementsV4ShimModuleFormulaProvider = new ICApiHeaders_Factory(iCOrderSuccessRelayProvider, iCGoldilocksReplacementsFormulaProvider, replacementSelectionRelayProvider, 4);
        // Cached bundle of ten section inputs with selector 2; two of them are input-free
        // InstanceHolder factories, the pickup instructions heading and the did-you-forget header.
        // It takes the did-you-forget formula and the shim, so it has to follow their wiring.
        this.iCOrderSuccessSectionProvidersProvider = DoubleCheck.provider(new ICMainDialogFormula_Factory(iCOrderSuccessRelayProvider, iCReferralModuleSectionProvider, iCExpressCountdownProvider, iCExpressUniversalTrialsOrderSuccessProvider, iCOrderSuccessReplacementHeaderSectionProvider, iCOrderSuccessReplacementApprovalSectionProvider, ICOrderSuccessPickupInstructionsHeadingProvider_Factory.InstanceHolder.INSTANCE, ICDidYouForgetHeaderSectionProvider_Factory.InstanceHolder.INSTANCE, iCDidYouForgetFormulaProvider, iCReplacementsV4ShimModuleFormulaProvider, 2));
        this.apiServerProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_apiServer(dependencies);
        // Order-success requests need context, the relay and the API server; this is a different
        // provider from the generic sendRequestUseCaseProvider used by the sections.
        this.iCOrderSuccessSendRequestUseCaseProvider = new ICSentryTree_Factory(contextProvider, iCOrderSuccessRelayProvider, apiServerProvider, 6);
        // The V3 save repository is shared with the replacements formula; here it is paired with
        // the relay, selector 1.
        this.iCSaveReplacementChoiceUseCaseProvider = new ICForterSdkDelegate_Factory(iCOrderSuccessRelayProvider, saveReplacementV3RepositoryProvider, 1);
        // A lambda instead of a factory class: each get() constructs a new router factory, but
        // both arguments come from DoubleCheck providers, so every router factory sees the same
        // relay and analytics service.
        this.iCEducationModalActionRouterFactoryProvider = () -> new ICEducationModalActionRouterFactory(iCOrderSuccessRelayProvider.get(), iCOrderSuccessAnalyticsServiceProvider.get());
        this.pickupShareUseCaseProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_pickupShareUseCase(dependencies);
        this.toastManagerProvider = new com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_toastManager(dependencies);
        // Last assignment because it consumes twelve providers set above, followed by selector 0;
        // DoubleCheck makes the formula one per component.
        this.iCOrderSuccessFormulaProvider = DoubleCheck.provider(new ICOrderSuccessFormula_Factory(contextProvider, iCOrderSuccessRelayProvider, loggedInParameterUseCaseProvider, containerFormulaProvider, iCOrderSuccessSectionProvidersProvider, containerAnalyticsServiceProvider, iCOrderSuccessSendRequestUseCaseProvider, iCSaveReplacementChoiceUseCaseProvider, iCEducationModalActionRouterFactoryProvider, pickupShareUseCaseProvider, toastManagerProvider, dialogRenderModelFactoryProvider, 0));
    }

    @Override
    public ICOrderSuccessFormula orderSuccessFormula() {
        // The first call makes DoubleCheck build the formula; later calls on this component return
        // that same instance, while a separate component instance builds its own.
        return iCOrderSuccessFormulaProvider.get();
    }

    // Adapts dependencies.toastManager() to a raw Provider; in this component its value reaches
    // only the order-success formula factory.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_toastManager
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_toastManager(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICToastManager manager = dependencies.toastManager();
            // A null manager throws NullPointerException with this message when get() runs, so the
            // failure points at the Dependencies implementation rather than at a later consumer.
            Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    // Supplies the pickup-share use case, consumed only by the formula factory; the lookup runs on
    // each get() and nothing is stored here.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_pickupShareUseCase
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_pickupShareUseCase(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICPickupShareUseCase useCase = dependencies.pickupShareUseCase();
            Objects.requireNonNull(useCase, "Cannot return null from a non-@Nullable component method");
            return useCase;
        }
    }

    // Feeds the order-success send-request use case, the only consumer of the API server in this
    // component.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_apiServer
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_apiServer(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICApiServer server = dependencies.apiServer();
            Objects.requireNonNull(server, "Cannot return null from a non-@Nullable component method");
            return server;
        }
    }

    // Wraps the Dependencies relay used by the replacements shim; kept separate from the
    // component's own ICOrderSuccessRelay.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_replacementSelectionRelay
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_replacementSelectionRelay(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // No caching: repeated get() calls return whatever replacementSelectionRelay() returns
            // each time, so whether consumers share one relay depends on the Dependencies
            // implementation.
            ICReplacementSelectionSavedRelay relay = dependencies.replacementSelectionRelay();
            Objects.requireNonNull(relay, "Cannot return null from a non-@Nullable component method");
            return relay;
        }
    }

    // Pricing attributes reach only the replacements formula.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_itemPricingAttrsUseCase
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_itemPricingAttrsUseCase(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICItemPricingAttrsUseCase useCase = dependencies.itemPricingAttrsUseCase();
            Objects.requireNonNull(useCase, "Cannot return null from a non-@Nullable component method");
            return useCase;
        }
    }

    // This adapter is read by two factories, the replacements formula and the
    // save-replacement-choice use case.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_saveReplacementV3Repository
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_saveReplacementV3Repository(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICSaveReplacementV3Repository repository = dependencies.saveReplacementV3Repository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }

    // Gives the replacement-choice repository its request store; no other factory here takes it.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_graphQLRequestStore
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_graphQLRequestStore(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICGraphQLRequestStore store = dependencies.graphQLRequestStore();
            Objects.requireNonNull(store, "Cannot return null from a non-@Nullable component method");
            return store;
        }
    }

    // Start of the replacements analytics chain, which in turn feeds the functions factory and the
    // replacements formula.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_analyticsInterface
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_analyticsInterface(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICAnalyticsInterface analyticsInterface = dependencies.analyticsInterface();
            Objects.requireNonNull(analyticsInterface, "Cannot return null from a non-@Nullable component method");
            return analyticsInterface;
        }
    }

    // One adapter, two consumers: the suggestions factory and the output factory both take this
    // provider.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_imageFactory
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_imageFactory(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            // Returning Object matches the raw Provider signature; callers see the value as
            // ICNetworkImageFactory only through the field's Provider<ICNetworkImageFactory>
            // declaration.
            ICNetworkImageFactory factory = dependencies.imageFactory();
            Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
            return factory;
        }
    }

    // Paired with the Apollo API adapter to build the replacements data formula.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_userBundleManager
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_userBundleManager(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICUserBundleManager manager = dependencies.userBundleManager();
            Objects.requireNonNull(manager, "Cannot return null from a non-@Nullable component method");
            return manager;
        }
    }

    // Only the replacements data formula uses the Apollo API in this component.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_apolloApi
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_apolloApi(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICApolloApi api = dependencies.apolloApi();
            Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
            return api;
        }
    }

    // Shared by the did-you-forget formula and the order-success formula; both hold this same
    // adapter, not a cached factory value.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_dialogRenderModelFactory
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_dialogRenderModelFactory(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICDialogRenderModelFactory factory = dependencies.dialogRenderModelFactory();
            Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
            return factory;
        }
    }

    // The MRC tracker reaches only the did-you-forget render model generator.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_mrcAnalyticsTracker
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_mrcAnalyticsTracker(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICMRCAnalyticsTracker tracker = dependencies.mrcAnalyticsTracker();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    // Module data is wrapped by the did-you-forget data service rather than passed to sections
    // directly.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_moduleDataService
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_moduleDataService(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICModuleDataService service = dependencies.moduleDataService();
            Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
            return service;
        }
    }

    // Schedulers are consumed only by the did-you-forget formula.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_appSchedulers
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_appSchedulers(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICAppSchedulers schedulers = dependencies.appSchedulers();
            Objects.requireNonNull(schedulers, "Cannot return null from a non-@Nullable component method");
            return schedulers;
        }
    }

    // The async dependency service also goes only to the did-you-forget formula.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_asyncDependencyService
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_asyncDependencyService(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICAsyncDependencyService service = dependencies.asyncDependencyService();
            Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
            return service;
        }
    }

    // Three factories take this adapter: the did-you-forget render model generator, the
    // did-you-forget formula and the replacements formula.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_resourceLocator
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_resourceLocator(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICResourceLocator locator = dependencies.resourceLocator();
            Objects.requireNonNull(locator, "Cannot return null from a non-@Nullable component method");
            return locator;
        }
    }

    // Only the cached order-success analytics service reads the v3 tracker, so other consumers
    // reach it through that service.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_v3AnalyticsTracker
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_v3AnalyticsTracker(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICV3AnalyticsTracker tracker = dependencies.v3AnalyticsTracker();
            Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
            return tracker;
        }
    }

    // Shared send-request use case for the countdown, universal-trials and add-to-order providers.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_sendRequestUseCase
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_sendRequestUseCase(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICSendRequestUseCase useCase = dependencies.sendRequestUseCase();
            Objects.requireNonNull(useCase, "Cannot return null from a non-@Nullable component method");
            return useCase;
        }
    }

    // Four consumers: countdown, universal trials, the cached analytics service and the formula.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_containerAnalyticsService
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_containerAnalyticsService(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICContainerAnalyticsService service = dependencies.containerAnalyticsService();
            Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
            return service;
        }
    }

    // The referral formula is wrapped into the referral module section, not handed to the
    // order-success formula directly.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_referralFormula
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_referralFormula(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICReferralFormula formula = dependencies.referralFormula();
            Objects.requireNonNull(formula, "Cannot return null from a non-@Nullable component method");
            return formula;
        }
    }

    // The container formula goes straight to the order-success formula factory.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_containerFormula
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_containerFormula(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICContainerRxFormula formula = dependencies.containerFormula();
            Objects.requireNonNull(formula, "Cannot return null from a non-@Nullable component method");
            return formula;
        }
    }

    // Logged-in container parameters also go straight to the formula factory.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_loggedInParameterUseCase
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_loggedInParameterUseCase(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICLoggedInContainerParameterUseCase useCase = dependencies.loggedInParameterUseCase();
            Objects.requireNonNull(useCase, "Cannot return null from a non-@Nullable component method");
            return useCase;
        }
    }

    // Read by the countdown, the replacement approval section, the order-success send-request use
    // case and the formula.
    public static final class com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_context
            implements Provider {
        public final ICOrderSuccessFeatureFactory.Dependencies dependencies;

        public com_instacart_client_ordersuccess_ICOrderSuccessFeatureFactory_Dependencies_context(ICOrderSuccessFeatureFactory.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            Context context = dependencies.context();
            // As with the other adapters, a null context becomes a NullPointerException with this
            // message at get() time; this adapter's constructor does not call context().
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }
}

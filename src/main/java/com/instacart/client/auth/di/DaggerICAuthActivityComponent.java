/*
 * Dagger component that wires the providers needed to build an ICAuthFormula for ICAuthV3Activity.
 * The constructor keeps the ICAuthDI.Dependencies and the activity store context, then initialize
 * creates every Provider field in an order where each one exists before it is handed to a later
 * factory. Values owned outside this component enter the graph through the nested Provider
 * classes, which call the matching Dependencies method on each get() and reject null. Those feed
 * intermediate factories for analytics, layout, dynamic data, recaptcha, guest user and permission
 * bindings, which all converge on iCAuthFormulaProvider. The layout cache wrapped by DoubleCheck
 * is the one binding held once per component.
 */
package com.instacart.client.auth.di;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.instacart.client.ICAdvertisingIdWorker_Factory;
import com.instacart.client.ICAppInfo;
import com.instacart.client.ICAppModule_ProvideAppVersionFactory;
import com.instacart.client.api.ICApiServer;
import com.instacart.client.api.analytics.ICAnalyticsInterface;
import com.instacart.client.api.analytics.ahoy.ICAhoyService;
import com.instacart.client.api.v2.account.ICApiCredentials;
import com.instacart.client.apollo.ICApolloApi;
import com.instacart.client.auth.ICAuthDynamicDataRequestUseCase;
import com.instacart.client.auth.ICAuthDynamicDataRequestUseCase_Factory;
import com.instacart.client.auth.ICAuthErrorMessageMapper;
import com.instacart.client.auth.ICAuthErrorMessageMapper_Factory;
import com.instacart.client.auth.ICAuthErrorResponseMapper;
import com.instacart.client.auth.ICAuthErrorResponseMapper_Factory;
import com.instacart.client.auth.ICAuthFormula;
import com.instacart.client.auth.ICAuthFormula_Factory;
import com.instacart.client.auth.ICAuthRetailerAutoSelectionFacilitator;
import com.instacart.client.auth.ICAuthV3Activity;
import com.instacart.client.auth.ICDeeplinkRetailerExtractor;
import com.instacart.client.auth.ICLoggedOutContainerParameterUseCase;
import com.instacart.client.auth.ICPbiSsoInfo;
import com.instacart.client.auth.analytics.ICAuthAnalyticsService;
import com.instacart.client.auth.core.ICAuthErrorMapper;
import com.instacart.client.auth.core.ICExtendedLoggedOutFlowInfoUseCase;
import com.instacart.client.auth.core.ICLoggedOutConfiguration;
import com.instacart.client.auth.core.ICLoginAction;
import com.instacart.client.auth.core.analytics.ICLoggedOutAnalyticsService;
import com.instacart.client.auth.core.recaptcha.ICGoogleRecaptchaUseCase;
import com.instacart.client.auth.guest.ICCreateGuestUserUseCase;
import com.instacart.client.auth.recaptcha.ICRecaptchaUseCase;
import com.instacart.client.authv4.data.layout.ICAuthLayoutFormulaImpl;
import com.instacart.client.authv4.data.layout.ICAuthLayoutRepo;
import com.instacart.client.authv4.data.layout.cache.ICAuthLayoutCacheImpl;
import com.instacart.client.authv4.data.layout.cache.ICAuthLayoutCacheImpl_Factory;
import com.instacart.client.cart.drawer.ICCartAnalytics_Factory;
import com.instacart.client.cart.drawer.ICCartItemFormula_Factory;
import com.instacart.client.checkout.v3.pickup.ICPickupActionDelegate_Factory;
import com.instacart.client.containers.ICContainerRxFormula;
import com.instacart.client.containers.analytics.ICContainerAnalyticsService;
import com.instacart.client.core.ICActivityNavigationUseCase;
import com.instacart.client.core.ICResourceLocator;
import com.instacart.client.core.ICSendRequestUseCase;
import com.instacart.client.core.ICSendRequestUseCaseImpl_Factory;
import com.instacart.client.core.dialog.ICDialogRenderModelFactory;
import com.instacart.client.core.logging.ICSentryTree_Factory;
import com.instacart.client.country.ICChangeCountryActionSink;
import com.instacart.client.geo.ICRxGeocoder;
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory;
import com.instacart.client.layouts.ICLayoutAnalytics_Factory;
import com.instacart.client.location.current.ICCurrentLocationUseCase;
import com.instacart.client.location.search.ICLocationSearchPermissionsStore;
import com.instacart.client.loggedout.ICLoggedOutFlowInfoUseCase;
import com.instacart.client.permission.ICPermissionSettingsDialogFormula;
import com.instacart.client.permission.ICPermissionSettingsDialogFormula_Factory;
import com.instacart.client.permission.ICPermissionsRationaleCache;
import com.instacart.client.permission.ICPromptForLocationUseCase;
import com.instacart.client.permission.ICRequestPermissionUseCase;
import com.instacart.client.primitive.ICDynamicDataRequestUseCase;
import com.instacart.client.primitive.ICDynamicDataRequestUseCase_Factory;
import com.instacart.client.primitive.ICDynamicDataStore;
import com.instacart.client.primitive.ICDynamicDataStore_Factory;
import com.instacart.client.user.ICUpdateSettingsWorker_Factory;
import com.instacart.formula.android.ActivityStoreContext;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Implements ICAuthActivityComponent and keeps all wiring in the public fields below, which the
 * constructor sets through initialize and which this class does not reassign afterwards.
 */
public final class DaggerICAuthActivityComponent implements ICAuthActivityComponent {
    /**
     * The activity store context passed to the constructor; initialize also wraps this same object
     * in storeContextProvider, so both give the identical instance.
     */
    public final ActivityStoreContext<ICAuthV3Activity> storeContext;

    /**
     * Source of every binding this component does not build itself. Each nested Provider class
     * below holds this same reference and reads from it lazily, so a missing or null value shows
     * up only when a get() reaches it, not when the component is constructed.
     */
    public final ICAuthDI.Dependencies dependencies;

    /**
     * Provider fields are not final and stay null until initialize assigns them; the constructor
     * runs initialize before returning, so callers outside see them filled in.
     */
    public Provider<ICContainerAnalyticsService> containerAnalyticsServiceProvider;

    public Provider<ICAnalyticsInterface> analyticsInterfaceProvider;

    public Provider<ICLoggedOutAnalyticsService> loggedOutAnalyticsServiceProvider;

    /**
     * Built from three providers: container analytics, the analytics interface and logged-out
     * analytics; it is the first argument handed to ICAuthFormula_Factory.
     */
    public Provider<ICAuthAnalyticsService> iCAuthAnalyticsServiceProvider;

    public Provider<ICContainerRxFormula> containerRxFormulaProvider;

    public Provider<ICLoggedOutFlowInfoUseCase> loggedOutFlowInfoUseCaseProvider;

    public Provider<ICApolloApi> apolloApiProvider;

    /**
     * Backed only by apolloApiProvider and consumed, together with the cache, by
     * iCAuthLayoutFormulaImplProvider.
     */
    public Provider<ICAuthLayoutRepo> iCAuthLayoutRepoProvider;

    /**
     * The only scoped binding here: DoubleCheck keeps the first ICAuthLayoutCacheImpl it obtains
     * and returns that object on every later get(), so every layout formula built by this
     * component shares one cache.
     */
    public Provider<ICAuthLayoutCacheImpl> iCAuthLayoutCacheImplProvider;

    public Provider<ICAuthLayoutFormulaImpl> iCAuthLayoutFormulaImplProvider;

    public Provider<ICAppInfo> appInfoProvider;

    /**
     * Combines logged-out flow info, the layout formula and app info;
     * iCLoggedOutContainerParameterUseCaseProvider is its only consumer in initialize.
     */
    public Provider<ICExtendedLoggedOutFlowInfoUseCase> iCExtendedLoggedOutFlowInfoUseCaseProvider;

    public Provider<ICLoggedOutContainerParameterUseCase> iCLoggedOutContainerParameterUseCaseProvider;

    public Provider<ICLoginAction> loginActionProvider;

    public Provider<ObjectMapper> objectMapperProvider;

    /**
     * Built from objectMapperProvider alone and passed straight to ICAuthFormula_Factory.
     */
    public Provider<ICDynamicDataStore> iCDynamicDataStoreProvider;

    public Provider<ICChangeCountryActionSink> changeCountryActionSinkProvider;

    public Provider<ICAhoyService> ahoyServiceProvider;

    public Provider<ICAuthErrorMapper> authErrorMapperProvider;

    public Provider<ICAuthErrorResponseMapper> iCAuthErrorResponseMapperProvider;

    public Provider<ICApiCredentials> apiCredentialsProvider;

    public Provider<ICSendRequestUseCase> sendRequestUseCaseProvider;

    /**
     * Wraps sendRequestUseCaseProvider from dependencies; its only consumer is
     * iCAuthDynamicDataRequestUseCaseProvider.
     */
    public Provider<ICDynamicDataRequestUseCase> iCDynamicDataRequestUseCaseProvider;

    /**
     * Returns the ICGoogleRecaptchaUseCase passed to the constructor rather than one read from
     * dependencies, so the caller decides which instance the recaptcha use case binding receives.
     */
    public Provider<ICGoogleRecaptchaUseCase> googleRecaptchaUseCaseProvider;

    public Provider<ICRecaptchaUseCase> iCRecaptchaUseCaseProvider;

    /**
     * Gathers five providers: ahoyServiceProvider, the error response mapper, credentials, the
     * dynamic data request use case and the recaptcha use case.
     */
    public Provider<ICAuthDynamicDataRequestUseCase> iCAuthDynamicDataRequestUseCaseProvider;

    public Provider<ICDialogRenderModelFactory> confirmRenderModelFactoryProvider;

    public Provider<ICApiServer> apiServerProvider;

    public Provider<ICResourceLocator> resourceLocatorProvider;

    public Provider<ICAuthErrorMessageMapper> iCAuthErrorMessageMapperProvider;

    /**
     * Depends on the API server, credentials, resource locator and the error message mapper; the
     * mapper is itself built from resourceLocatorProvider, so one locator source reaches this
     * binding by two paths.
     */
    public Provider<ICCreateGuestUserUseCase> iCCreateGuestUserUseCaseProvider;

    public Provider<ICDeeplinkRetailerExtractor> deeplinkRetailerExtractorProvider;

    public Provider<ICAuthRetailerAutoSelectionFacilitator> authRetailerAutoSelectionFacilitatorProvider;

    public Provider<ICLoggedOutConfiguration> loggedOutConfigurationProvider;

    public Provider<ICPbiSsoInfo> pbiSsoInfoProvider;

    public Provider<ICAutoCompleteHandlerFactory> autoCompleteHandlerFactoryProvider;

    public Provider<ICRxGeocoder> geocoderProvider;

    public Provider<ICCurrentLocationUseCase> currentLocationUseCaseProvider;

    /**
     * Shared by three bindings: the permission request use case, the location prompt use case and
     * the permission settings dialog formula.
     */
    public Provider<Context> contextProvider;

    public Provider<ICPermissionsRationaleCache> permissionsRationaleCacheProvider;

    public Provider<ICRequestPermissionUseCase> iCRequestPermissionUseCaseProvider;

    public Provider<ICPromptForLocationUseCase> iCPromptForLocationUseCaseProvider;

    public Provider<ICLocationSearchPermissionsStore> locationSearchPermissionsStoreProvider;

    /**
     * Wraps the same object held in storeContext; canNavigateUseCaseProvider is built from it.
     */
    public Provider<ActivityStoreContext<ICAuthV3Activity>> storeContextProvider;

    public Provider<ICActivityNavigationUseCase> canNavigateUseCaseProvider;

    public Provider<ICPermissionSettingsDialogFormula> iCPermissionSettingsDialogFormulaProvider;

    /**
     * Root of the graph: its factory takes twenty providers built or wrapped above, and it is the
     * last field initialize assigns.
     */
    public Provider<ICAuthFormula> iCAuthFormulaProvider;

    /**
     * Both final fields are set before initialize runs; googleRecaptchaUseCase is kept only inside
     * googleRecaptchaUseCaseProvider, not as a field. Nothing is null-checked here: a null
     * dependenciesParam fails at the first get() on a dependency provider, while a null
     * googleRecaptchaUseCase or storeContextParam is rejected by InstanceFactory.create during
     * initialize.
     */
    public DaggerICAuthActivityComponent(ICAuthDI.Dependencies dependenciesParam, ActivityStoreContext<ICAuthV3Activity> storeContextParam, ICGoogleRecaptchaUseCase googleRecaptchaUseCase) {
        this.storeContext = storeContextParam;
        this.dependencies = dependenciesParam;
        initialize(dependenciesParam, storeContextParam, googleRecaptchaUseCase);
    }

    /**
     * Assignment order matters: each factory constructor receives the current value of a provider
     * field, so a field must be assigned before any line that passes it on. Moving the
     * apolloApiProvider line below iCAuthLayoutRepoProvider, for example, would hand that factory
     * a null. The dependency wrappers only store the Dependencies reference, so no dependency
     * value is fetched while this runs.
     */
    private void initialize(final ICAuthDI.Dependencies dependenciesParam, final ActivityStoreContext<ICAuthV3Activity> storeContextParam, final ICGoogleRecaptchaUseCase googleRecaptchaUseCase) {
        // Several shared factory classes build different types, chosen by their last argument.
        this.containerAnalyticsServiceProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_containerAnalyticsService(dependenciesParam);
        // Used twice: here for auth analytics and again later for the location prompt use case.
        this.analyticsInterfaceProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_analyticsInterface(dependenciesParam);
        this.loggedOutAnalyticsServiceProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_loggedOutAnalyticsService(dependenciesParam);
        // All three analytics providers above must already be assigned; the trailing 1 selects the
        // auth analytics variant of the shared factory.
        this.iCAuthAnalyticsServiceProvider = new ICAdvertisingIdWorker_Factory(containerAnalyticsServiceProvider, analyticsInterfaceProvider, loggedOutAnalyticsServiceProvider, 1);
        this.containerRxFormulaProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_containerRxFormula(dependenciesParam);
        this.loggedOutFlowInfoUseCaseProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_loggedOutFlowInfoUseCase(dependenciesParam);
        this.apolloApiProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_apolloApi(dependenciesParam);
        // apolloApiProvider is the only input, so the layout repo reaches the network only through
        // the ApolloApi supplied by dependencies.
        this.iCAuthLayoutRepoProvider = new ICUpdateSettingsWorker_Factory(apolloApiProvider, 1);
        // A new DoubleCheck is created per component instance, so a second
        // DaggerICAuthActivityComponent gets its own cache rather than sharing this one.
        this.iCAuthLayoutCacheImplProvider = DoubleCheck.provider(ICAuthLayoutCacheImpl_Factory.InstanceHolder.INSTANCE);
        // Takes the scoped cache provider, so each layout formula it yields sees the same cache
        // object as any other formula from this component; the trailing 2 picks this variant.
        this.iCAuthLayoutFormulaImplProvider = new ICPickupActionDelegate_Factory(iCAuthLayoutRepoProvider, iCAuthLayoutCacheImplProvider, 2);
        this.appInfoProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_appInfo(dependenciesParam);
        // The raw Provider cast is what lets the shared factory be stored in a field typed for
        // ICExtendedLoggedOutFlowInfoUseCase; the trailing 2 picks the variant built from flow
        // info, layout formula and app info.
        this.iCExtendedLoggedOutFlowInfoUseCaseProvider = (Provider) new ICAppModule_ProvideAppVersionFactory(loggedOutFlowInfoUseCaseProvider, iCAuthLayoutFormulaImplProvider, appInfoProvider, 2);
        // Depends only on the extended flow info use case just assigned, so it must stay below
        // that line.
        this.iCLoggedOutContainerParameterUseCaseProvider = new ICCartAnalytics_Factory(iCExtendedLoggedOutFlowInfoUseCaseProvider, 1);
        this.loginActionProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_loginAction(dependenciesParam);
        this.objectMapperProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_objectMapper(dependenciesParam);
        // The trailing 0 picks the variant built from the object mapper; the resulting store is
        // passed directly to ICAuthFormula_Factory.
        this.iCDynamicDataStoreProvider = new ICDynamicDataStore_Factory(objectMapperProvider, 0);
        this.changeCountryActionSinkProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_changeCountryActionSink(dependenciesParam);
        this.ahoyServiceProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_ahoyService(dependenciesParam);
        this.authErrorMapperProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_authErrorMapper(dependenciesParam);
        // Wraps the error mapper from dependencies; its only consumer is the auth dynamic data
        // request use case below.
        this.iCAuthErrorResponseMapperProvider = (Provider) new ICAuthErrorResponseMapper_Factory(authErrorMapperProvider, 0);
        this.apiCredentialsProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_apiCredentials(dependenciesParam);
        this.sendRequestUseCaseProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_sendRequestUseCase(dependenciesParam);
        // Because sendRequestUseCase comes from dependencies, the dynamic data request use case
        // reuses whatever request sender the enclosing scope supplies.
        this.iCDynamicDataRequestUseCaseProvider = (Provider) new ICDynamicDataRequestUseCase_Factory(sendRequestUseCaseProvider, 0);
        // InstanceFactory turns the constructor argument into a Provider whose get() always
        // returns that one object; it must exist before the recaptcha use case provider below
        // reads it.
        this.googleRecaptchaUseCaseProvider = InstanceFactory.create(googleRecaptchaUseCase);
        // Combines the container analytics provider, also used for auth analytics, with the
        // constructor-supplied recaptcha use case; the trailing 2 picks this variant.
        this.iCRecaptchaUseCaseProvider = (Provider) new ICSendRequestUseCaseImpl_Factory(containerAnalyticsServiceProvider, googleRecaptchaUseCaseProvider, 2);
        // Every input must already be assigned, in this argument order: ahoyServiceProvider, error
        // response mapper, credentials, dynamic data request use case and recaptcha use case.
        this.iCAuthDynamicDataRequestUseCaseProvider = new ICAuthDynamicDataRequestUseCase_Factory(ahoyServiceProvider, iCAuthErrorResponseMapperProvider, apiCredentialsProvider, iCDynamicDataRequestUseCaseProvider, iCRecaptchaUseCaseProvider, 0);
        this.confirmRenderModelFactoryProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_confirmRenderModelFactory(dependenciesParam);
        this.apiServerProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_apiServer(dependenciesParam);
        this.resourceLocatorProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_resourceLocator(dependenciesParam);
        // Built from resourceLocatorProvider alone and consumed only by the guest user use case on
        // the next line.
        this.iCAuthErrorMessageMapperProvider = new ICAuthErrorMessageMapper_Factory(resourceLocatorProvider, 0);
        // Shares apiCredentialsProvider with the dynamic data request use case and
        // resourceLocatorProvider with the error message mapper; the trailing 1 picks the guest
        // user variant.
        this.iCCreateGuestUserUseCaseProvider = new ICCartItemFormula_Factory(apiServerProvider, apiCredentialsProvider, resourceLocatorProvider, iCAuthErrorMessageMapperProvider, 1);
        this.deeplinkRetailerExtractorProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_deeplinkRetailerExtractor(dependenciesParam);
        this.authRetailerAutoSelectionFacilitatorProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_authRetailerAutoSelectionFacilitator(dependenciesParam);
        this.loggedOutConfigurationProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_loggedOutConfiguration(dependenciesParam);
        this.pbiSsoInfoProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_pbiSsoInfo(dependenciesParam);
        this.autoCompleteHandlerFactoryProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_autoCompleteHandlerFactory(dependenciesParam);
        this.geocoderProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_geocoder(dependenciesParam);
        this.currentLocationUseCaseProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_currentLocationUseCase(dependenciesParam);
        this.contextProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_context(dependenciesParam);
        this.permissionsRationaleCacheProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_permissionsRationaleCache(dependenciesParam);
        // Needs contextProvider and permissionsRationaleCacheProvider assigned above; the middle
        // argument is a shared holder instance rather than a field of this component, and the
        // trailing 7 picks the permission request variant.
        this.iCRequestPermissionUseCaseProvider = new ICSentryTree_Factory(contextProvider, ICAuthModule_ActivityDelegateFactory.InstanceHolder.INSTANCE, permissionsRationaleCacheProvider, 7);
        // Reuses analyticsInterfaceProvider from the start of initialize and chains on the
        // permission request provider just built; the trailing 10 picks the location prompt
        // variant.
        this.iCPromptForLocationUseCaseProvider = (Provider) new ICAppModule_ProvideAppVersionFactory(contextProvider, analyticsInterfaceProvider, iCRequestPermissionUseCaseProvider, 10);
        this.locationSearchPermissionsStoreProvider = new com_instacart_client_auth_di_ICAuthDI_Dependencies_locationSearchPermissionsStore(dependenciesParam);
        // Gives the constructor's store context a Provider form so the navigation use case below
        // can take it like any other binding.
        this.storeContextProvider = InstanceFactory.create(storeContextParam);
        // Depends only on the store context, so the navigation check it yields is tied to this
        // activity's store context.
        this.canNavigateUseCaseProvider = (Provider) new ICLayoutAnalytics_Factory(storeContextProvider, 1);
        // Uses contextProvider, also consumed by the permission and location prompt bindings, plus
        // the navigation use case just assigned.
        this.iCPermissionSettingsDialogFormulaProvider = new ICPermissionSettingsDialogFormula_Factory(contextProvider, canNavigateUseCaseProvider, 0);
        // Must stay last because it reads twenty provider fields; placed earlier it would receive
        // nulls for any not yet assigned. Several inputs, such as containerRxFormula, loginAction,
        // the deeplink extractor, pbiSsoInfo, geocoder and current location, come straight from
        // dependencies with no intermediate factory.
        this.iCAuthFormulaProvider = new ICAuthFormula_Factory(iCAuthAnalyticsServiceProvider, containerRxFormulaProvider, iCLoggedOutContainerParameterUseCaseProvider, appInfoProvider, loginActionProvider, iCDynamicDataStoreProvider, changeCountryActionSinkProvider, iCAuthDynamicDataRequestUseCaseProvider, confirmRenderModelFactoryProvider, iCCreateGuestUserUseCaseProvider, deeplinkRetailerExtractorProvider, authRetailerAutoSelectionFacilitatorProvider, loggedOutConfigurationProvider, pbiSsoInfoProvider, autoCompleteHandlerFactoryProvider, geocoderProvider, currentLocationUseCaseProvider, iCPromptForLocationUseCaseProvider, locationSearchPermissionsStoreProvider, iCPermissionSettingsDialogFormulaProvider);
    }

    /**
     * Feeds both the auth analytics binding and the recaptcha use case binding.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_containerAnalyticsService implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_containerAnalyticsService(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        /**
         * Calls dependencies on every get() instead of caching, so whether the same service comes
         * back each time depends on the Dependencies implementation; a null result throws
         * NullPointerException with the message below, and the other wrapper classes here follow
         * the same pattern.
         */
        @Override
        public Object get() {
            ICContainerAnalyticsService service = dependencies.containerAnalyticsService();
            Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
            return service;
        }
    }

    /**
     * Feeds the auth analytics binding and the location prompt use case.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_analyticsInterface implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_analyticsInterface(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICAnalyticsInterface analyticsInterface = dependencies.analyticsInterface();
            Objects.requireNonNull(analyticsInterface, "Cannot return null from a non-@Nullable component method");
            return analyticsInterface;
        }
    }

    /**
     * Feeds only the auth analytics binding.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_loggedOutAnalyticsService implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_loggedOutAnalyticsService(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICLoggedOutAnalyticsService service = dependencies.loggedOutAnalyticsService();
            Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
            return service;
        }
    }

    /**
     * Passed straight to ICAuthFormula_Factory without any intermediate factory.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_containerRxFormula implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_containerRxFormula(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICContainerRxFormula formula = dependencies.containerRxFormula();
            Objects.requireNonNull(formula, "Cannot return null from a non-@Nullable component method");
            return formula;
        }
    }

    /**
     * Feeds only the extended logged-out flow info binding, which also adds layout and app info.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_loggedOutFlowInfoUseCase implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_loggedOutFlowInfoUseCase(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICLoggedOutFlowInfoUseCase useCase = dependencies.loggedOutFlowInfoUseCase();
            Objects.requireNonNull(useCase, "Cannot return null from a non-@Nullable component method");
            return useCase;
        }
    }

    /**
     * Feeds only the layout repo binding, so this is the sole path from the auth layout to the
     * ApolloApi.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_apolloApi implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_apolloApi(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICApolloApi api = dependencies.apolloApi();
            Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
            return api;
        }
    }

    /**
     * Used twice: by the extended logged-out flow info binding and directly by
     * ICAuthFormula_Factory.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_appInfo implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_appInfo(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICAppInfo info = dependencies.appInfo();
            Objects.requireNonNull(info, "Cannot return null from a non-@Nullable component method");
            return info;
        }
    }

    /**
     * Passed straight to ICAuthFormula_Factory.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_loginAction implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_loginAction(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICLoginAction action = dependencies.loginAction();
            Objects.requireNonNull(action, "Cannot return null from a non-@Nullable component method");
            return action;
        }
    }

    /**
     * Feeds only the dynamic data store binding.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_objectMapper implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_objectMapper(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ObjectMapper mapper = dependencies.objectMapper();
            Objects.requireNonNull(mapper, "Cannot return null from a non-@Nullable component method");
            return mapper;
        }
    }

    /**
     * Passed straight to ICAuthFormula_Factory.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_changeCountryActionSink implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_changeCountryActionSink(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICChangeCountryActionSink sink = dependencies.changeCountryActionSink();
            Objects.requireNonNull(sink, "Cannot return null from a non-@Nullable component method");
            return sink;
        }
    }

    /**
     * Feeds only the auth dynamic data request use case.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_ahoyService implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_ahoyService(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICAhoyService service = dependencies.ahoyService();
            Objects.requireNonNull(service, "Cannot return null from a non-@Nullable component method");
            return service;
        }
    }

    /**
     * Feeds the error response mapper, which in turn reaches ICAuthFormula only through the auth
     * dynamic data request use case.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_authErrorMapper implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_authErrorMapper(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICAuthErrorMapper mapper = dependencies.authErrorMapper();
            Objects.requireNonNull(mapper, "Cannot return null from a non-@Nullable component method");
            return mapper;
        }
    }

    /**
     * Shared by two bindings: the auth dynamic data request use case and the guest user use case.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_apiCredentials implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_apiCredentials(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICApiCredentials credentials = dependencies.apiCredentials();
            Objects.requireNonNull(credentials, "Cannot return null from a non-@Nullable component method");
            return credentials;
        }
    }

    /**
     * Feeds only the dynamic data request use case.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_sendRequestUseCase implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_sendRequestUseCase(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICSendRequestUseCase useCase = dependencies.sendRequestUseCase();
            Objects.requireNonNull(useCase, "Cannot return null from a non-@Nullable component method");
            return useCase;
        }
    }

    /**
     * Stored in confirmRenderModelFactoryProvider and passed straight to ICAuthFormula_Factory.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_confirmRenderModelFactory implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_confirmRenderModelFactory(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICDialogRenderModelFactory factory = dependencies.confirmRenderModelFactory();
            Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
            return factory;
        }
    }

    /**
     * Feeds only the guest user use case.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_apiServer implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_apiServer(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICApiServer server = dependencies.apiServer();
            Objects.requireNonNull(server, "Cannot return null from a non-@Nullable component method");
            return server;
        }
    }

    /**
     * Reaches the guest user use case both directly and through the error message mapper.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_resourceLocator implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_resourceLocator(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICResourceLocator locator = dependencies.resourceLocator();
            Objects.requireNonNull(locator, "Cannot return null from a non-@Nullable component method");
            return locator;
        }
    }

    /**
     * Passed straight to ICAuthFormula_Factory.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_deeplinkRetailerExtractor implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_deeplinkRetailerExtractor(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICDeeplinkRetailerExtractor extractor = dependencies.deeplinkRetailerExtractor();
            Objects.requireNonNull(extractor, "Cannot return null from a non-@Nullable component method");
            return extractor;
        }
    }

    /**
     * Passed straight to ICAuthFormula_Factory.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_authRetailerAutoSelectionFacilitator implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_authRetailerAutoSelectionFacilitator(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICAuthRetailerAutoSelectionFacilitator facilitator = dependencies.authRetailerAutoSelectionFacilitator();
            Objects.requireNonNull(facilitator, "Cannot return null from a non-@Nullable component method");
            return facilitator;
        }
    }

    /**
     * Passed straight to ICAuthFormula_Factory.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_loggedOutConfiguration implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_loggedOutConfiguration(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICLoggedOutConfiguration configuration = dependencies.loggedOutConfiguration();
            Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
            return configuration;
        }
    }

    /**
     * Passed straight to ICAuthFormula_Factory.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_pbiSsoInfo implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_pbiSsoInfo(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICPbiSsoInfo info = dependencies.pbiSsoInfo();
            Objects.requireNonNull(info, "Cannot return null from a non-@Nullable component method");
            return info;
        }
    }

    /**
     * Passed straight to ICAuthFormula_Factory.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_autoCompleteHandlerFactory implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_autoCompleteHandlerFactory(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICAutoCompleteHandlerFactory factory = dependencies.autoCompleteHandlerFactory();
            Objects.requireNonNull(factory, "Cannot return null from a non-@Nullable component method");
            return factory;
        }
    }

    /**
     * Passed straight to ICAuthFormula_Factory.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_geocoder implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_geocoder(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICRxGeocoder geocoder = dependencies.geocoder();
            Objects.requireNonNull(geocoder, "Cannot return null from a non-@Nullable component method");
            return geocoder;
        }
    }

    /**
     * Passed straight to ICAuthFormula_Factory.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_currentLocationUseCase implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_currentLocationUseCase(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICCurrentLocationUseCase useCase = dependencies.currentLocationUseCase();
            Objects.requireNonNull(useCase, "Cannot return null from a non-@Nullable component method");
            return useCase;
        }
    }

    /**
     * Shared by the permission request, location prompt and permission settings dialog bindings,
     * so all three get whatever Context dependencies returns on each call.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_context implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_context(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            Context context = dependencies.context();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Feeds only the permission request use case.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_permissionsRationaleCache implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_permissionsRationaleCache(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICPermissionsRationaleCache cache = dependencies.permissionsRationaleCache();
            Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable component method");
            return cache;
        }
    }

    /**
     * Passed straight to ICAuthFormula_Factory.
     */
    public static final class com_instacart_client_auth_di_ICAuthDI_Dependencies_locationSearchPermissionsStore implements Provider {
        public final ICAuthDI.Dependencies dependencies;

        public com_instacart_client_auth_di_ICAuthDI_Dependencies_locationSearchPermissionsStore(ICAuthDI.Dependencies dependencies) {
            this.dependencies = dependencies;
        }

        @Override
        public Object get() {
            ICLocationSearchPermissionsStore store = dependencies.locationSearchPermissionsStore();
            Objects.requireNonNull(store, "Cannot return null from a non-@Nullable component method");
            return store;
        }
    }
}

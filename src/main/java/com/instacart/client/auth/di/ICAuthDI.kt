/*
 * Builds the auth screen's ActivityStore from services supplied by the host. createStore first
 * combines a SafetyNet and an Enterprise recaptcha use case into one use case. It passes that use
 * case, the host Dependencies and the activity context into the activity component, then builds
 * the effect handler straight from five Dependencies getters. The component's formula provider,
 * the handler and the auth debug decorator produce the fragment store, which is joined with the
 * component in the returned ActivityStore. Dependencies declares the services the host must
 * expose, on top of those it inherits from the context, analytics, API and accessibility
 * interfaces.
 */
package com.instacart.client.auth.di

import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.ICAppInfo
import com.instacart.client.accessibility.WithAccessibility
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.v2.account.ICApiCredentials
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.auth.ICAuthActivityEffectHandler
import com.instacart.client.auth.ICAuthRetailerAutoSelectionFacilitator
import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.client.auth.ICDeeplinkRetailerExtractor
import com.instacart.client.auth.ICPbiSsoInfo
import com.instacart.client.auth.core.ICAuthDebugDecorator
import com.instacart.client.auth.core.ICAuthErrorMapper
import com.instacart.client.auth.core.ICLoggedOutConfiguration
import com.instacart.client.auth.core.ICLoginAction
import com.instacart.client.auth.core.ICNavigateToStoreRouter
import com.instacart.client.auth.core.analytics.ICLoggedOutAnalyticsService
import com.instacart.client.auth.core.recaptcha.ICGoogleEnterpriseRecaptchaUserCase
import com.instacart.client.auth.core.recaptcha.ICGoogleRecaptchaUseCase
import com.instacart.client.auth.core.recaptcha.ICGoogleSafetyNetRecaptchaUseCase
import com.instacart.client.auth.core.recaptcha.ICSafetyNetOrEnterpriseGoogleRecaptchaUseCase
import com.instacart.client.auth.usecase.ICAuthV4RouterUseCase
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.accessibility.ICHighContrastUseCase
import com.instacart.client.core.dialog.ICDebugDialogDecorator
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.country.ICChangeCountryActionSink
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.geo.ICRxGeocoder
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory
import com.instacart.client.location.current.ICCurrentLocationUseCase
import com.instacart.client.location.search.ICLocationSearchPermissionsStore
import com.instacart.client.loggedout.ICLoggedOutFlowInfoUseCase
import com.instacart.client.network.ICWebPageRouterFactory
import com.instacart.client.permission.ICPermissionsRationaleCache
import com.instacart.client.permission.ICPermissionsStore
import com.instacart.formula.android.ActivityStore
import com.instacart.formula.android.ActivityStoreContext

object ICAuthDI {

  /**
   * The object holds no state, so each call creates a new recaptcha use case, component and
   * handler; two calls give two independent graphs that share nothing but what Dependencies
   * returns.
   */
  fun createStore(
      dependencies: Dependencies,
      context: ActivityStoreContext<ICAuthV3Activity>
  ): ActivityStore<ICAuthV3Activity> {
    // Both recaptcha variants are built from the activity store context, so this use case is
    // created per call rather than taken from Dependencies, and it must exist before the component
    // that takes it.
    val googleRecaptchaUseCase = ICSafetyNetOrEnterpriseGoogleRecaptchaUseCase(
        ICGoogleSafetyNetRecaptchaUseCase(context),
        ICGoogleEnterpriseRecaptchaUserCase(context)
    )
    // The component is created before the fragment contracts because its formula provider is read
    // there.
    val component = DaggerICAuthActivityComponent(dependencies, context, googleRecaptchaUseCase)

    // The handler is built from Dependencies alone, not from the component, so its five
    // collaborators come straight from the host.
    val handler = ICAuthActivityEffectHandler(
        dependencies.navigateToStoreRouter(),
        dependencies.authV4RouterUseCase(),
        dependencies.highContrastUseCase(),
        dependencies.appInfo(),
        dependencies.webPageRouterFactory()
    )
    // Order matters here: this call needs both the component and the handler built above, plus the
    // auth debug decorator from Dependencies.
    val fragmentStore = ICAuthModule.fragmentContracts(
        context,
        component.iCAuthFormulaProvider,
        handler,
        dependencies.authDebugDecorator()
    )

    // The same context and component instance used for the fragments are passed again, so the
    // activity and its fragments share one component.
    return ICAuthModule.activityStore(context, component, fragmentStore)
  }

  /**
   * Any type that implements this must also satisfy the four inherited interfaces, which add
   * getters not listed here.
   */
  interface Dependencies : WithContext, WithAnalytics, WithApi, WithAccessibility {
    fun resourceLocator(): ICResourceLocator
    fun loggedOutAnalyticsService(): ICLoggedOutAnalyticsService
    fun authV4RouterUseCase(): ICAuthV4RouterUseCase
    fun containerRxFormula(): ICContainerRxFormula
    fun containerAnalyticsService(): ICContainerAnalyticsService
    fun navigateToStoreRouter(): ICNavigateToStoreRouter
    fun pbiSsoInfo(): ICPbiSsoInfo
    fun deeplinkRetailerExtractor(): ICDeeplinkRetailerExtractor
    fun loggedOutConfiguration(): ICLoggedOutConfiguration
    fun objectMapper(): ObjectMapper
    fun currentLocationUseCase(): ICCurrentLocationUseCase
    fun geocoder(): ICRxGeocoder
    fun locationSearchPermissionsStore(): ICLocationSearchPermissionsStore
    fun autoCompleteHandlerFactory(): ICAutoCompleteHandlerFactory
    fun changeCountryActionSink(): ICChangeCountryActionSink
    fun ahoyService(): ICAhoyService
    fun authDebugDecorator(): ICAuthDebugDecorator
    fun authDebugDialogDecorator(): ICDebugDialogDecorator
    fun confirmRenderModelFactory(): ICDialogRenderModelFactory
    fun loggedOutFlowInfoUseCase(): ICLoggedOutFlowInfoUseCase
    fun loginAction(): ICLoginAction
    fun appInfo(): ICAppInfo
    fun highContrastUseCase(): ICHighContrastUseCase
    fun permissionsRationaleCache(): ICPermissionsRationaleCache
    fun webPageRouterFactory(): ICWebPageRouterFactory
    fun authRetailerAutoSelectionFacilitator(): ICAuthRetailerAutoSelectionFacilitator
    fun googleRecaptchaUseCaseFactory(): ICGoogleRecaptchaUseCase.Factory
    fun sendRequestUseCase(): ICSendRequestUseCase
    fun apolloApi(): ICApolloApi
    fun authErrorMapper(): ICAuthErrorMapper
    fun permissionsStore(): ICPermissionsStore
    fun apiCredentials(): ICApiCredentials
  }
}

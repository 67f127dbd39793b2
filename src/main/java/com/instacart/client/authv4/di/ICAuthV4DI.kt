/*
 * Builds the auth flow's activity store from a freshly built Dagger component. createStore first
 * creates a recaptcha use case for the given activity context. It passes that use case, the
 * context and the outer dependencies to the component builder. It then registers the scope
 * manager's request store with its lifecycle before returning the component's activity store.
 * Dependencies lists every object the outer app graph must supply, and Dagger treats these
 * provision methods as the component's upstream bindings.
 */
package com.instacart.client.authv4.di

import com.instacart.client.ICAppInfo
import com.instacart.client.accessibility.WithAccessibility
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.di.WithV2Api
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.auth.core.ICAuthDebugDecorator
import com.instacart.client.auth.core.ICLoginAction
import com.instacart.client.auth.core.ICNavigateToStoreRouter
import com.instacart.client.auth.core.recaptcha.ICGoogleRecaptchaUseCase
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.configuration.ICFetchInitialBundleUseCase
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.accessibility.ICHighContrastUseCase
import com.instacart.client.core.dialog.ICDebugDialogDecorator
import com.instacart.client.core.lifecycle.ICAppOpenStatusEventProducer
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleRepository
import com.instacart.client.country.ICChangeCountryActionSink
import com.instacart.client.country.ICCountryService
import com.instacart.client.country.ICUserSelectedCountrySource
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.geo.ICRxGeocoder
import com.instacart.client.network.ICWebPageRouterFactory
import com.instacart.client.permission.ICPermissionsRationaleCache
import com.instacart.client.permission.ICPermissionsStore
import com.instacart.client.toasts.ICToastRenderView
import com.instacart.client.ui.delegates.ICCodeInputDelegateFactory
import com.instacart.client.ui.delegates.ICExternalButtonDelegateFactory
import com.instacart.client.ui.delegates.ICLoadingDelegateFactory
import com.instacart.client.ui.delegates.ICSingleLineLockupRowDelegateFactory
import com.instacart.formula.android.ActivityStore
import com.instacart.formula.android.ActivityStoreContext

object ICAuthV4DI {
    @JvmStatic
    fun createStore(dependencies: Dependencies, context: ActivityStoreContext<ICAuthV4Activity>): ActivityStore<ICAuthV4Activity> {
        // All three builder setters are required. The generated build() throws
        // IllegalStateException if context, dependencies or recaptchaUseCase was never set.
        return DaggerICAuthV4Component.builder()
            .context(context)
            .dependencies(dependencies)
            .recaptchaUseCase(
                dependencies.googleRecaptchaUseCaseFactory().create(context)
            )
            .build()
            .also { component ->
                component.scopeManager()
                    .apply {
                        // Runs inside also on the built component, so the request store is
                        // registered with the lifecycle before activityStore() is read and
                        // returned to the caller.
                        lifecycle.registerInOrder(requestStore)
                    }
            }
            .activityStore()
    }

    /**
     * Extending WithAccessibility, WithAnalytics, WithV2Api, WithApi and WithContext pulls their
     * provision methods into this contract alongside the ones declared below.
     */
    interface Dependencies :
        WithAccessibility,
        WithAnalytics,
        WithV2Api,
        WithApi,
        WithContext {
        /**
         * Each method here must be implemented by whatever outer graph is passed to createStore.
         * Adding one makes that type injectable throughout the auth component and its feature
         * factories.
         */
        fun apolloApi(): ICApolloApi
        fun geocoder(): ICRxGeocoder
        fun appSchedulers(): ICAppSchedulers
        fun authDebugDecorator(): ICAuthDebugDecorator
        fun appInfo(): ICAppInfo
        fun resourceLocator(): ICResourceLocator
        fun authDebugDialogDecorator(): ICDebugDialogDecorator
        fun couponRedemptionPendingDeeplinkStore(): ICCouponRedemptionPendingDeeplinkStore
        fun webPageRouterFactory(): ICWebPageRouterFactory
        /**
         * Only a factory is provided here. createStore turns it into the per-activity use case
         * that the component binds as an instance.
         */
        fun googleRecaptchaUseCaseFactory(): ICGoogleRecaptchaUseCase.Factory
        fun fetchInitialBundleUseCase(): ICFetchInitialBundleUseCase
        fun userBundleRepository(): ICUserBundleRepository
        fun permissionsStore(): ICPermissionsStore
        fun permissionsRationaleCache(): ICPermissionsRationaleCache
        fun appOpenedEventUseCase(): ICAppOpenStatusEventProducer
        fun userSelectedCountrySource(): ICUserSelectedCountrySource
        fun countryServiceBaseUrl(): ICCountryService.BaseUrl
        fun changeCountryActionSink(): ICChangeCountryActionSink
        fun ahoyService(): ICAhoyService

        // Navigation
        fun navigateToStoreRouter(): ICNavigateToStoreRouter

        fun highContrastUseCase(): ICHighContrastUseCase
        fun loadingDelegateFactory(): ICLoadingDelegateFactory
        fun externalButtonDelegateFactory(): ICExternalButtonDelegateFactory
        fun singleLineLockupDelegateFactory(): ICSingleLineLockupRowDelegateFactory
        fun codeInputDelegateFactory(): ICCodeInputDelegateFactory
        fun toastRenderView(): ICToastRenderView
        fun loginAction(): ICLoginAction
    }
}

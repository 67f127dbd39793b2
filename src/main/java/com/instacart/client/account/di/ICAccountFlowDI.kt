/*
 * Builds the account flow's Dagger component from host-supplied dependencies and wraps it in a
 * DisposableScope tied to the account state model's lifetime. createComponent creates the
 * component, starts the account state model and parks the resulting Disposable on the scope
 * manager, then returns a scope whose disposal asks that manager to destroy, which disposes and
 * clears the subscription. Dependencies is the contract the host must satisfy: context, API,
 * analytics and accessibility through the With interfaces, plus toasts, schedulers, request store,
 * theming, loyalty, password and user info services.
 */
package com.instacart.client.account.di

import com.instacart.client.accessibility.WithAccessibility
import com.instacart.client.account.ICAccountInfoUseCase
import com.instacart.client.account.loyalty.ICLoyaltyCardListUseCase
import com.instacart.client.account.loyalty.ICV4LoyaltyCardService
import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardFormula
import com.instacart.client.account.password.ICChangePasswordAccountDataUseCase
import com.instacart.client.api.account.ICSaveUserInfoUseCase
import com.instacart.client.api.analytics.WithAnalytics
import com.instacart.client.api.di.WithApi
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apptheme.ICAppThemeDefaults
import com.instacart.client.apptheme.ICIsAppInDarkModeEventProducer
import com.instacart.client.compose.ICScaffoldComposable
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.accessibility.ICHighContrastUseCase
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.lce.ui.ICLceRenderModelFactory
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.android.DisposableScope

object ICAccountFlowDI {

    /**
     * The model is started before the scope is returned, so it is already running when screens
     * pull formulas from the component; the caller owns the returned scope and must dispose it to
     * stop the model.
     */
    fun createComponent(dependencies: Dependencies): DisposableScope<ICAccountFlowComponent> {
        val component = DaggerICAccountFlowComponent.factory().create(dependencies)
        // start() is called directly here rather than through initialize(); its Disposable is
        // stored on the manager so destroy() has something to cancel.
        component.scopeManager().disposable = component.scopeManager().accountModel.start()
        return DisposableScope(
            component = component,
            onDispose = {
                component.scopeManager().destroy()
            }
        )
    }

    /**
     * Dagger treats each method here as a provision the component graph may inject, so anything
     * the account module or formulas need from outside the flow has to be listed here.
     */
    interface Dependencies : WithContext, WithApi, WithAnalytics, WithAccessibility {
        fun toastManager(): ICToastManager
        fun appSchedulers(): ICAppSchedulers
        fun userBundleManager(): ICUserBundleManager

        fun scaffoldComposable(): ICScaffoldComposable
        fun requestStore(): ICRequestStore
        fun lceRenderModelFactory(): ICLceRenderModelFactory
        fun resourceLocator(): ICResourceLocator
        fun highContrastUseCase(): ICHighContrastUseCase
        fun appThemeDefaults(): ICAppThemeDefaults
        fun darkModeEventProducer(): ICIsAppInDarkModeEventProducer

        fun loggedInAppConfigurationFormula(): ICLoggedInConfigurationFormula

        fun changePasswordAccountDataUseCase(): ICChangePasswordAccountDataUseCase

        fun loyaltyCardListUseCase(): ICLoyaltyCardListUseCase

        fun v4LoyaltyCardService(): ICV4LoyaltyCardService

        fun addLoyaltyCardFormula(): ICAddLoyaltyCardFormula

        fun saveUserInfoUseCase(): ICSaveUserInfoUseCase

        fun dialogRenderModelFactory(): ICDialogRenderModelFactory
        fun accountInfoUseCase(): ICAccountInfoUseCase

        fun apolloApi(): ICApolloApi
        fun apiUrlInterface(): ICApiUrlInterface
    }
}

/*
 * Wires the order history screen through Dagger. Dependencies lists what the host graph must
 * provide, Component exposes the pieces built from those dependencies, and ComponentDelegate
 * combines them into a view binding and a render-model stream. Callers build the component first
 * and pass its outputs to the delegate. They then call state to get the stream and call screen
 * once for each inflated view.
 */
package com.instacart.client.orderhistory

import android.view.View
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.home.ICOrderHistoryShowingUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.orderstatus.notifications.ICNotificationCarouselDelegateFactory
import com.instacart.client.orderstatus.notifications.ICOrderNotificationFormula
import com.instacart.client.shop.topbar.ICShopTopBarFormula
import com.instacart.client.toasts.ICToastManager
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider

interface ICOrderHistoryDI {

    /**
     * Lists everything the component can draw on; a Context is also available through WithContext.
     */
    interface Dependencies : WithContext {
        fun orderHistoryHost(): ICOrderHistoryHost
        fun apolloApi(): ICApolloApi
        fun orderNotificationFormula(): ICOrderNotificationFormula
        fun orderNotificationCarouselDelegateFactory(): ICNotificationCarouselDelegateFactory
        fun dialogFactory(): ICDialogRenderModelFactory
        fun toastManager(): ICToastManager
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun resources(): ICResourceLocator
        fun orderHistoryInputFactory(): ICOrderHistoryInputFactory
        fun showUseCase(): ICOrderHistoryShowingUseCase
        fun shopTopBarFormula(): ICShopTopBarFormula
    }

    @dagger.Component(
        dependencies = [
            Dependencies::class
        ]
    )
    interface Component {
        fun orderHistoryInputFactory(): ICOrderHistoryInputFactory
        fun orderNotificationCarouselDelegateFactory(): ICNotificationCarouselDelegateFactory
        /**
         * Returns a Provider rather than an instance, so the formula is fetched only at the moment
         * state is called.
         */
        fun formulaProvider(): Provider<ICOrderHistoryFormula>
    }

    class ComponentDelegate(
        private val component: ICOrderHistoryDI.Component,
        private val inputFactory: ICOrderHistoryInputFactory,
        private val formula: Provider<ICOrderHistoryFormula>,
    ) {
        fun screen(view: View, tag: String): ICOrderHistoryScreen {
            return ICOrderHistoryScreen(
                rootView = view,
                axSink = ICAndroidDi.getDependency(view.context, ICAccessibilityController::class).toSink(tag),
                notificationCarouselDelegateFactory = component.orderNotificationCarouselDelegateFactory(),
            )
        }

        fun state(config: ICOrderHistoryConfig): Observable<ICOrderHistoryRenderModel> {
            // Turns the config into formula input before starting the formula; every call to state
            // repeats both steps.
            val input = inputFactory.createInput(config)
            return formula.get().toObservable(input)
        }
    }
}

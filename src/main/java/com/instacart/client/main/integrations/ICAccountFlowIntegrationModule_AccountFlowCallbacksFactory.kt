/*
 * Provides the account flow's callbacks for dependency injection, mapping each account action onto
 * the main router, the main effect relay or the logout handler. get pulls a value from each
 * provider on every call and passes them to the static accountFlowCallbacks, which can also be
 * called directly. Accessibility, snackbar, URL and close callbacks forward straight to the relay
 * and router, while section navigation first picks a screen key for the requested section.
 */
package com.instacart.client.main.integrations

import com.instacart.client.account.ICAccountAction
import com.instacart.client.account.ICAccountFlowFactory
import com.instacart.client.account.ebt.ICAccountSnapEbtContract
import com.instacart.client.account.info.ICMyInfoContract
import com.instacart.client.account.licenses.ICLicenseAttributionKey
import com.instacart.client.account.loyalty.ICAccountLoyaltyCardFragmentKey
import com.instacart.client.account.notifications.ICAccountNotificationKey
import com.instacart.client.account.payments.ICAccountPaymentsContract
import com.instacart.client.account.personalinfo.ICPersonalInfoContract
import com.instacart.client.address.management.ICAddressManagementKey
import com.instacart.client.country.select.ui.ICSelectCountryContract
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter

import javax.inject.Provider

class ICAccountFlowIntegrationModule_AccountFlowCallbacksFactory(
    private val routerProvider: Provider<ICMainRouter>,
    private val effectRelayProvider: Provider<ICMainEffectRelay>,
    private val handlerProvider: Provider<ICAccountLogoutHandler>
) : Provider<ICAccountFlowFactory.Callbacks> {
    override fun get(): ICAccountFlowFactory.Callbacks {
        return accountFlowCallbacks(
            router = routerProvider.get(),
            effectRelay = effectRelayProvider.get(),
            handler = handlerProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun accountFlowCallbacks(
            router: ICMainRouter,
            effectRelay: ICMainEffectRelay,
            handler: ICAccountLogoutHandler?
        ): ICAccountFlowFactory.Callbacks {
            // handler may be null, and onLogout then does nothing; the country picker and address
            // management screens are opened with their origin given as account.
            return ICAccountFlowFactory.Callbacks(
                onAccessibilityMessage = effectRelay::onAccessibilityMessage,
                onShowSnackbar = effectRelay::showSnackbar,
                onOpenUrl = router::openUrl,
                onClose = router::close,
                onLogout = { handler?.onLogout() },
                onNavigateToSection = { section ->
                    val key = when (section) {
                        // With no else branch, this when must cover every ICAccountAction, so a
                        // new action needs its own key here before the code compiles.
                        ICAccountAction.NavigateToMyAccount -> ICMyInfoContract()
                        ICAccountAction.NavigateToPersonalInfo -> ICPersonalInfoContract()
                        ICAccountAction.NavigateToPayments -> ICAccountPaymentsContract()
                        ICAccountAction.NavigateToLoyalty -> ICAccountLoyaltyCardFragmentKey()
                        ICAccountAction.NavigateToNotifications -> ICAccountNotificationKey()
                        ICAccountAction.NavigateToLicenses -> ICLicenseAttributionKey()
                        ICAccountAction.NavigateToSnapEbt -> ICAccountSnapEbtContract()
                    }
                    router.routeTo(key)
                },
                onNavigateToContract = { router.routeTo(it) },
                onShowSelectCountry = { router.routeTo(ICSelectCountryContract(comingFrom = "account")) },
                onNavigateToAddressManagement = { router.routeTo(ICAddressManagementKey("account")) }
            )
        }
    }
}

package com.instacart.client.routes

import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.ICMainActivity
import com.instacart.client.account.info.ICMyInfoContract
import com.instacart.client.account.loyalty.ICAccountLoyaltyCardFragmentKey
import com.instacart.client.account.menu.ICAccountMenuFragmentKey
import com.instacart.client.account.notifications.ICAccountNotificationKey
import com.instacart.client.account.payments.ICAccountPaymentsContract
import com.instacart.client.account.personalinfo.ICPersonalInfoContract
import com.instacart.client.address.management.ICAddressManagementKey
import com.instacart.client.core.ICWelcomeActivityIntentProvider
import com.instacart.client.country.select.ui.ICSelectCountryContract
import com.instacart.client.main.ICAppRoute.Account.MenuItem
import com.instacart.formula.android.FragmentKey

class ICAccountRouter(
    private val activity: ICMainActivity,
    private val fragmentRouter: ICMainFragmentRouter,
    private val welcomeActivityIntentProvider: ICWelcomeActivityIntentProvider
) {

    fun startAccountFlow(
        item: MenuItem?,
        needsAnonymousAuth: Boolean
    ) {

        // Anonymous sessions go to the welcome activity instead of the account menu; its result
        // comes back under request code 32128.
        if (needsAnonymousAuth) {
            activity.startActivityForResult(
                welcomeActivityIntentProvider.initializeIntent(activity, true),
                32128
            )
        } else {
            // The account menu is always pushed first, so any item screen opened below sits on top
            // of it and back returns to the menu.
            fragmentRouter.showContract(ICAccountMenuFragmentKey())

            if (item != null) {
                // MENU maps to an empty option, so only the menu stays shown; every other item
                // adds one screen over it.
                val key = when (item) {
                    MenuItem.MENU ->
                        Option.empty<FragmentKey>()
                    MenuItem.PROFILE ->
                        ICMyInfoContract().toOption()
                    MenuItem.PERSONAL_INFO ->
                        ICPersonalInfoContract().toOption()
                    MenuItem.SELECT_COUNTRY ->
                        ICSelectCountryContract(origin = "account").toOption()
                    MenuItem.ADDRESSES ->
                        ICAddressManagementKey("").toOption()
                    MenuItem.PAYMENT ->
                        ICAccountPaymentsContract().toOption()
                    MenuItem.LOYALTY_CARDS ->
                        ICAccountLoyaltyCardFragmentKey().toOption()
                    MenuItem.NOTIFICATIONS ->
                        ICAccountNotificationKey().toOption()
                }.orNull()
                key?.let {
                    // Flushes the menu transaction so it is committed before the item screen is
                    // added on top of it.
                    activity.supportFragmentManager.executePendingTransactions()
                    fragmentRouter.showContract(key)
                }
            }
        }
    }
}

/*
 * Routes the main activity into the account area. When anonymous auth is needed, it only launches
 * the welcome flow for a result. Otherwise it shows the account menu and, for any menu item other
 * than MENU, one item screen over it. Item screens are shown only after pending fragment
 * transactions have run.
 */
package com.instacart.client.routes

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

        if (needsAnonymousAuth) {
            // The result comes back to the activity under request code 32128, and no fragment is
            // shown on this path.
            activity.startActivityForResult(
                welcomeActivityIntentProvider.initializeIntent(activity, true),
                32128
            )
        } else {
            // The menu is shown whenever auth is not needed, including when item is null.
            fragmentRouter.showContract(ICAccountMenuFragmentKey())

            if (item != null) {
                // MENU maps to no key, so only the menu stays shown; every other item
                // adds one screen over it.
                val key: FragmentKey? = when (item) {
                    MenuItem.MENU -> null
                    MenuItem.PROFILE -> ICMyInfoContract()
                    MenuItem.PERSONAL_INFO -> ICPersonalInfoContract()
                    MenuItem.SELECT_COUNTRY -> ICSelectCountryContract(comingFrom = "account")
                    MenuItem.ADDRESSES -> ICAddressManagementKey("")
                    MenuItem.PAYMENT -> ICAccountPaymentsContract()
                    MenuItem.LOYALTY_CARDS -> ICAccountLoyaltyCardFragmentKey()
                    MenuItem.NOTIFICATIONS -> ICAccountNotificationKey()
                }
                key?.let {
                    // Runs queued fragment transactions now, so any work the menu's showContract
                    // left pending finishes before the item screen is shown.
                    activity.supportFragmentManager.executePendingTransactions()
                    fragmentRouter.showContract(key)
                }
            }
        }
    }
}

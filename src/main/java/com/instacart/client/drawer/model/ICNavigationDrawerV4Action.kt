/*
 * Maps each drawer action to a string key and dispatches it to the matching Listener callback.
 * fromActionType turns an incoming key into an entry, and performAction then calls the listener.
 * Depending on the action, it passes guest status and zip code, a deeplink flag from the state, or
 * the sourceType.
 */
package com.instacart.client.drawer.model

import com.instacart.client.drawer.ICNavigationDrawerFormula

/**
 * Keys do not always follow entry names; CHARITY_IMPACT uses "expressCharity" and HELP uses
 * "helpCenter", so look up by key, not name().
 */
enum class ICNavigationDrawerV4Action(private val actionType: String) {
    ORDERS("orders"),
    ACCOUNT_SETTINGS("accountSettings"),
    BECOME_A_SHOPPER("becomeAShopper"),
    CHARITY_IMPACT("expressCharity"),
    ABOUT("about"),
    CREDITS_AND_PROMOS("creditsAndPromos"),
    INVITE_FRIENDS("inviteFriends"),
    GIFT_CARD("giftCard"),
    HELP("helpCenter"),
    EXPRESS("express"),
    YOUR_CONTENT("yourContent");

    fun getActionType(): String = actionType

    /**
     * Only EXPRESS and YOUR_CONTENT forward sourceType; ACCOUNT_SETTINGS reads isGuest and
     * zipCode, HELP reads the ujet deeplink flag, and the rest read nothing from state.
     */
    fun performAction(input: ICNavigationDrawerFormula.Listener, state: ICNavigationDrawerFormula.NavigationDrawerDataV3, sourceType: String?) {
        when (this) {
            ICNavigationDrawerV4Action.ORDERS -> input.onDrawerOrdersSelected()
            ICNavigationDrawerV4Action.ACCOUNT_SETTINGS -> input.onDrawerAccountSelected(state.isGuest, state.zipCode)
            ICNavigationDrawerV4Action.BECOME_A_SHOPPER -> input.onBecomeAShopper()
            ICNavigationDrawerV4Action.CHARITY_IMPACT -> input.onCharityImpactSelected()
            ICNavigationDrawerV4Action.ABOUT -> input.onDrawerAboutSelected()
            ICNavigationDrawerV4Action.CREDITS_AND_PROMOS -> input.onAddPromoCodesSelected()
            ICNavigationDrawerV4Action.INVITE_FRIENDS -> input.onDrawerReferralSelected()
            ICNavigationDrawerV4Action.HELP -> input.onDrawerHelpSelected(state.ujetFeature.isUjetDeeplinkEnabled)
            ICNavigationDrawerV4Action.GIFT_CARD -> input.onBuyGiftCard()
            ICNavigationDrawerV4Action.EXPRESS -> input.onDrawerExpressSelected(sourceType)
            ICNavigationDrawerV4Action.YOUR_CONTENT -> input.onDrawerYourContentSelected(sourceType)
        }
    }

    companion object {
        // Returns null when no action matches the given type.
        fun fromActionType(actionType: String): ICNavigationDrawerV4Action? {
            // Compares keys exactly and case-sensitively, so "helpCenter" yields HELP while "help"
            // or "HelpCenter" yields null.
            return values().find { it.getActionType() == actionType }
        }
    }
}

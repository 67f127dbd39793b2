/*
 * Turns the latest logged-in configuration and the optional v2 drawer data into one
 * NavigationDrawerDataV3, which the drawer formula receives as its drawer data. It is passed to an
 * Rx combineLatest as a BiFunction, so its inputs arrive untyped and are cast inside apply.
 */
package com.instacart.client.drawer

import arrow.core.Option
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.drawer.model.ICNavigationDrawerHeaderModel
import com.instacart.client.drawer.v2.ICNavDrawerV2Data
import io.reactivex.rxjava3.functions.BiFunction

class ICNavigationDrawerDataCombiner<T1: Any, T2: Any, R: Any>(
    private val impl: ICNavigationDrawerUseCaseImpl,
    private val listener: ICNavigationDrawerFormula.Listener
) : BiFunction<T1, T2, R> {
    /**
     * The casts below throw ClassCastException if t1 or t2 is not the expected type, so callers
     * must pass the configuration first and the optional v2 data second.
     */
    override fun apply(t1: T1, t2: T2): R {
        val config = t1 as ICLoggedInAppConfiguration
        val v2DataOption = t2 as Option<ICNavDrawerV2Data?>
        val serverAppConfig = config.serverAppConfig
        val bundle = config.bundle
        // This is null when the option is empty and when it wraps a null value; either way,
        // callout ends up null.
        val v2Data = v2DataOption.orNull()

        // The name is joined with a space and then trimmed, so a first name "Ana" with an empty
        // last name gives "Ana". Guests get no email line, and the close action goes straight to
        // the listener.
        val headerModel = ICNavigationDrawerHeaderModel.SimpleHeaderModel(
            "${bundle.currentUser.firstName} ${bundle.currentUser.lastName}".trim(),
            if (bundle.currentUser.isGuest) null else bundle.currentUser.email,
            { listener.onCloseDrawer() }
        )

        val isRecurringDisabled = bundle.appModules.menu.data.checkoutExpressRecurringOrdersDisabled

        // R is erased at runtime, so this cast is not checked here; R must be
        // NavigationDrawerDataV3, or the failure surfaces later where the result is used.
        return ICNavigationDrawerFormula.NavigationDrawerDataV3(
            callout = v2Data?.callout,
            headerModel = headerModel,
            areReferralsEnabled = serverAppConfig.areReferralsEnabled,
            areRecurringOrdersEnabled = !isRecurringDisabled,
            isExpressEnabled = bundle.currentUser.isExpressEnabled,
            ujetFeature = config.featureFlagsV3.ujetFeature,
            isGuest = bundle.currentUser.isGuest,
            zipCode = bundle.zipCode,
            isBuyGiftCardEnabled = bundle.currentUser.isBuyGiftCardEnabled,
        ) as R
    }
}

/*
 * Declares what the pickup v4 feature needs from its host and what it hands back. Dependencies
 * lists the formulas, analytics, view factories and resource locator that must be supplied, and
 * ComponentDelegate pairs a Component with a provider of ICPickupV4Formula.
 */
package com.instacart.client.pickupv4

import com.instacart.client.address.graphql.ICAddressEventFormula
import com.instacart.client.address.graphql.ICAddressListFormula
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.expresscreditback.ICExpressCreditBackFormula
import com.instacart.client.expresscreditback.ICExpressCreditBackViewFactory
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.pickupv4.network.ICPickupV4CurrentLocation
import com.instacart.client.pickupv4.network.ICPickupV4PickupViewLayoutQueryFormula
import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula
import com.instacart.client.retailer.servicesetas.pickup.ICPickupEtasQueryFormula
import com.instacart.client.ui.delegates.ICCoreDelegateFactory
import javax.inject.Provider

class ICPickupV4FeatureFactory {
/**
 * Each function returns one collaborator. The factory class has no fields of its own, so whoever
 * implements this interface decides where every instance comes from.
 */
interface Dependencies {
fun resourceLocator(): ICResourceLocator
fun addressEventFormula(): ICAddressEventFormula
fun addressListFormula(): ICAddressListFormula
fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
fun cartBadgeFormula(): ICCartBadgeFormula
fun pickupViewLayoutQueryFormula(): ICPickupV4PickupViewLayoutQueryFormula
fun pickupCurrentLocationFormula(): ICPickupV4CurrentLocation
fun pickupRetailersQueryFormula(): ICPickupV4RetailersQueryFormula
fun pickupEtasQueryFormula(): ICPickupEtasQueryFormula
fun analyticsInterface(): ICAnalyticsInterface
fun expressCreditBackViewFactory(): ICExpressCreditBackViewFactory
fun expressCreditBackFormula(): ICExpressCreditBackFormula
fun coreDelegateFactory(): ICCoreDelegateFactory
}
interface Component
/**
 * formulaProvider is a javax.inject Provider, so a formula is only obtained when get is called on
 * it.
 */
class ComponentDelegate(
val component: Component,
val formulaProvider: Provider<ICPickupV4Formula>
)
}

/*
 * Extension readers on an order delivery from the appeasement query. The first five read one field
 * from the view section of the first entry in deliveryAppeasements, and return null when that list
 * is empty or the section is missing. trackingProperties reads the delivery's own view section
 * instead.
 */
package com.instacart.client.analytics.impl

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.appeasement.AppeasementQuery

internal fun AppeasementQuery.OrderDelivery.appeasementType(): String? {
    val appeasement = deliveryAppeasements.firstOrNull()
    return appeasement?.viewSection?.appeasementTypeString
}

internal fun AppeasementQuery.OrderDelivery.errorMessage(): String? {
    val appeasement = deliveryAppeasements.firstOrNull()
    return appeasement?.viewSection?.errorMessageString
}

internal fun AppeasementQuery.OrderDelivery.infoPopup(): AppeasementQuery.InfoPopup? {
    val appeasement = deliveryAppeasements.firstOrNull()
    return appeasement?.viewSection?.infoPopup
}

internal fun AppeasementQuery.OrderDelivery.redeemableBanner(): AppeasementQuery.RedeemableBanner? {
    val appeasement = deliveryAppeasements.firstOrNull()
    return appeasement?.viewSection?.redeemableBanner
}

internal fun AppeasementQuery.OrderDelivery.redeemedBanner(): AppeasementQuery.RedeemedBanner? {
    val appeasement = deliveryAppeasements.firstOrNull()
    return appeasement?.viewSection?.redeemedBanner
}

/**
 * Works on a null receiver too, and falls back to ICGraphQLMapWrapper.EMPTY so the result is never
 * null.
 */
fun AppeasementQuery.OrderDelivery?.trackingProperties(): ICGraphQLMapWrapper {
    return this?.viewSection?.trackingProperties ?: ICGraphQLMapWrapper.EMPTY
}

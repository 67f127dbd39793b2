/*
 * Declares the common base for checkout express placements. Jackson reads each JSON object's
 * "type" property and picks the concrete class from the name table below. The same string then
 * stays on the built object as its type.
 */
package com.instacart.client.api.checkout.v3.placements

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.instacart.client.api.analytics.ICTrackable

/**
 * With visible = true, the type value is also passed to the chosen subclass, so its type field is
 * filled instead of being dropped after dispatch.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type",
    visible = true)
/**
 * Several names can map to one class: checkout_totals and delivery_options both build
 * ICExpressPlacement.
 */
@JsonSubTypes(value = [
    JsonSubTypes.Type(value = ICExpressPlacement::class, name = ICCheckoutTotalsExpressPlacement.PLACEMENT_TYPE_CHECKOUT_TOTALS),
    JsonSubTypes.Type(value = ICExpressPlacement::class, name = ICCheckoutTotalsExpressPlacement.PLACEMENT_TYPE_DELIVERY_OPTIONS),
    JsonSubTypes.Type(value = ICExpressPlacementCta::class, name = ICCheckoutTotalsExpressPlacement.PLACEMENT_TYPE_EXPRESS_CTA),
    JsonSubTypes.Type(value = ICGreenExpressTogglePlacement::class, name = ICCheckoutTotalsExpressPlacement.PLACEMENT_TYPE_EXPRESS_PRICING_TOGGLE),
    JsonSubTypes.Type(
        value = ICCheckoutTotalsExpressPlacement::class,
        name = ICCheckoutTotalsExpressPlacement.PLACEMENT_TYPE_EXPRESS_SAVINGS_CHECKOUT_TOTALS),
    JsonSubTypes.Type(
        value = ICCheckoutTotalsExpressPlacement::class,
        name = ICCheckoutTotalsExpressPlacement.PLACEMENT_TYPE_EXPRESS_BOLT_CHECKOUT_TOTALS)
])
interface ICCheckoutExpressPlacement : ICTrackable {
    /**
     * Holds the type string that chose the subclass, e.g. "express_pricing_toggle" for an
     * ICGreenExpressTogglePlacement.
     */
    val type: String
}

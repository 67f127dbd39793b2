/*
 * Maps generated GraphQL core types onto app design and analytics values: design-token names
 * become Color objects, ImageModel and TrackingEvent get factory helpers, and a property map
 * becomes analytics event properties with placeholder substitution. The functions are standalone
 * extensions that share no state, so they can be called in any order.
 */
package com.instacart.client.graphql.core

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.ValueColor

/**
 * Looks up the design-token name in rawValue: a few tokens map to shared Color constants, one maps
 * to a fixed ValueColor, and the rest map to ResourceColor entries, so any token not listed here
 * yields null and callers must handle that.
 */
fun ViewColor.toColor(): Color? {
    //@formatter:off
    return when(rawValue) {
        "brandPrimaryRegular" -> Color.BRAND
        "brandPromotionalLight" -> ResourceColor(R.color.ds_brand_promotional_light)
        "brandPrimaryDark" -> Color.BRAND_DARK
        "systemWhite" -> ValueColor(0xFFFFFFFF.toInt())
        "brandPrimaryExtraDark" -> Color.BRAND_EXTRA_DARK
        "brandPromotionalRegular" -> ResourceColor(R.color.ds_brand_promotional_regular)
        "brandLoyaltyLight" -> ResourceColor(R.color.ds_brand_loyalty_light)
        "brandHighlightLight" -> ResourceColor(R.color.ds_brand_highlight_light)
        "systemGrayscale00" -> ResourceColor(R.color.ds_system_grayscale_00)
        "systemGrayscale10" -> ResourceColor(R.color.ds_system_grayscale_10)
        "systemGrayscale20" -> ResourceColor(R.color.ds_system_grayscale_20)
        "systemGrayscale30" -> ResourceColor(R.color.ds_system_grayscale_30)
        "systemGrayscale50" -> ResourceColor(R.color.ds_system_grayscale_50)
        "systemGrayscale70" -> ResourceColor(R.color.ds_system_grayscale_70)
        "systemDetrimentalDark" -> ResourceColor(R.color.ds_system_detrimental_dark)
        "brandExpressDark" -> ResourceColor(R.color.ds_brand_express_dark)
        "brandExpressExtraDark" -> ResourceColor(R.color.ds_brand_express_extra_dark)
        "brandExpressLight" -> ResourceColor(R.color.ds_brand_express_light)
        "systemDetrimentalLight" -> ResourceColor(R.color.ds_system_detrimental_light)
        "systemDetrimentalExtraDark" -> ResourceColor(R.color.ds_system_detrimental_extra_dark)
        "brandSecondaryRegular" -> ResourceColor(R.color.ds_brand_secondary_regular)
        "systemSuccessLight" -> ResourceColor(R.color.ds_system_success_light)
        "brandHighlightDark" -> ResourceColor(R.color.ds_brand_highlight_dark)
        "systemSuccessDark" -> ResourceColor(R.color.ds_system_success_dark)
        "brandLoyaltyDark" -> ResourceColor(R.color.ds_brand_loyalty_dark)
        "systemDetrimentalRegular" -> ResourceColor(R.color.ds_system_detrimental_regular)
        "brandSecondaryLight" -> ResourceColor(R.color.ds_brand_secondary_light)
        "brandLoyaltyRegular" -> ResourceColor(R.color.ds_brand_loyalty_regular)
        "brandPromotionalDark" -> ResourceColor(R.color.ds_brand_promotional_dark)
        "systemSuccessRegular" -> ResourceColor(R.color.ds_system_success_regular)
        "brandSecondaryDark" -> ResourceColor(R.color.ds_brand_secondary_dark)
        "brandHighlightRegular" -> ResourceColor(R.color.ds_brand_highlight_regular)
        "brandExpressRegular" -> ResourceColor(R.color.ds_brand_express_regular)
        else -> {
            // An unmatched token is logged, not thrown, and the null return leaves the choice of
            // fallback to the caller.
            ICLog.e("missing color resource: $rawValue")
            null
        }
    }
    //@formatter:on
}

/**
 * Builds a placeholder ImageModel with no alt text or size; url and templateUrl are non-null
 * Strings, so they get blank values instead of null.
 */
fun ImageModel.Companion.empty(): ImageModel {
    return ImageModel(
        altText = null,
        height = null,
        width = null,
        url = "",
        templateUrl = "",
    )
}

/**
 * Only the event name and properties are carried.
 */
fun TrackingEvent.Companion.create(eventName: String, properties: ICGraphQLMapWrapper): TrackingEvent {
    return TrackingEvent(
        name = eventName,
        properties = properties,
    )
}

/**
 * Copies each entry into a new LinkedHashMap, so the result keeps the wrapper's iteration order.
 * For example, value {"title": "Buy {item}", "qty": 2} with variables {"item": "milk"} gives
 * {"title": "Buy milk", "qty": 2}.
 */
fun ICGraphQLMapWrapper.toEventProperties(variables: Map<String, String>): Map<String, Any?> {
    val eventProperties = LinkedHashMap<String, Any?>()
    value.forEach { (key, value) ->
        // String values get every "{name}" placeholder replaced by the matching variable
        val property = if (value is String) {
            var result: String = value
            // Replacements run one variable at a time on the running result, so text inserted by
            // an earlier variable can be matched by a later one; with an empty variables map the
            // string comes back unchanged.
            variables.forEach { (k, v) ->
                result = result.replace("{$k}", v)
            }
            result
        } else {
            // Non-String values, including nested maps or lists, pass through without any
            // placeholder scan.
            value
        }

        eventProperties[key] = property
    }
    return eventProperties
}

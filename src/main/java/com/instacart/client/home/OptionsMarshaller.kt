/*
 * Writes a HomeLayoutQuery.Options as five strings, its typename followed by four variant values,
 * each keyed by its position in RESPONSE_FIELDS.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OptionsMarshaller(
    private val options: HomeLayoutQuery.Options
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HomeLayoutQuery.Options.RESPONSE_FIELDS[0], options.__typename)
        // The variant values are passed to writeString unchanged, so null values are forwarded to
        // the writer as they are.
        writer.writeString(HomeLayoutQuery.Options.RESPONSE_FIELDS[1],
                options.hubShortcutsDynamicBadgingVariant)
        writer.writeString(HomeLayoutQuery.Options.RESPONSE_FIELDS[2],
                options.homeHubShortcutsOptimizationAndroidVariant)
        writer.writeString(HomeLayoutQuery.Options.RESPONSE_FIELDS[3],
                options.homeDynamicPlacementsVariant)
        writer.writeString(HomeLayoutQuery.Options.RESPONSE_FIELDS[4],
                options.homeJumpinessIssueNativeVariant)
    }
}

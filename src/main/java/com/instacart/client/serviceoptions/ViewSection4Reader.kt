/*
 * Reads a ViewSection4 from a response in RESPONSE_FIELDS order: three required text lines, an
 * optional badge and three optional colors. Colors arrive as strings and are mapped to ViewColor
 * through safeValueOf only when present, so a missing color stays null.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ViewColor

internal object ViewSection4Reader : Function1<ResponseReader, ServiceOptionsQuery.ViewSection4> {
    override fun invoke(reader: ResponseReader): ServiceOptionsQuery.ViewSection4 {
        val __typename = reader.readString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[0])!!
        val line1 = reader.readString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[1])!!
        // badge may be null, unlike line1, line2 and line3, which throw when absent.
        val badge = reader.readString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[2])
        val line2 = reader.readString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[3])!!
        val line3 = reader.readString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[4])!!
        val backgroundColor = reader.readString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[5])?.let {
            ViewColor.safeValueOf(it)
        }
        val badgeColor = reader.readString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[6])?.let { ViewColor.safeValueOf(it) }
        val borderColor = reader.readString(ServiceOptionsQuery.ViewSection4.RESPONSE_FIELDS[7])?.let {
            ViewColor.safeValueOf(it)
        }
        // The constructor is called by position, so the argument order here must match
        // ViewSection4's parameter order exactly.
        return ServiceOptionsQuery.ViewSection4(
            __typename,
            line1,
            badge,
            line2,
            line3,
            backgroundColor,
            badgeColor,
            borderColor
        )
    }
}

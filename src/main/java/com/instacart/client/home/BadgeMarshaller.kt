/*
 * Serializes a Badge as five string fields in RESPONSE_FIELDS index order, the same order
 * CategoryFilterListBadgeReader reads them back.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.HomeLayoutQuery.Badge

/** Writes a badge's fields. */
class BadgeMarshaller(private val badge: Badge) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Badge.RESPONSE_FIELDS[0], badge.__typename)
        // The color is written as its rawValue string, or as null when badgeColor is null.
        writer.writeString(Badge.RESPONSE_FIELDS[1], badge.badgeColor?.rawValue)
        writer.writeString(Badge.RESPONSE_FIELDS[2], badge.badgeIconString)
        writer.writeString(Badge.RESPONSE_FIELDS[3], badge.badgeLabelString)
        writer.writeString(Badge.RESPONSE_FIELDS[4], badge.badgeAnimationString)
    }
}

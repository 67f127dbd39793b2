/*
 * Builds a Badge from one response object by reading five string fields in RESPONSE_FIELDS index
 * order; only the type name is required, and the color string is mapped to a ViewColor.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.ViewColor
import com.instacart.client.home.HomeLayoutQuery.Badge

/** Reads a category filter list's badge from a response. */
internal object CategoryFilterListBadgeReader : Function1<ResponseReader, Badge> {
    override fun invoke(reader: ResponseReader): Badge {
        val __typename: String = reader.readString(Badge.RESPONSE_FIELDS[0])!!
        // A missing color stays null without calling safeValueOf; otherwise the string that
        // BadgeMarshaller wrote from rawValue is mapped back to a ViewColor.
        val badgeColor: ViewColor? = reader.readString(Badge.RESPONSE_FIELDS[1])?.let { ViewColor.safeValueOf(it) }
        val badgeIconString: String? = reader.readString(Badge.RESPONSE_FIELDS[2])
        val badgeLabelString: String? = reader.readString(Badge.RESPONSE_FIELDS[3])
        val badgeAnimationString: String? = reader.readString(Badge.RESPONSE_FIELDS[4])

        return com.instacart.client.home.HomeLayoutQuery.Badge(
            __typename = __typename,
            badgeColor = badgeColor,
            badgeIconString = badgeIconString,
            badgeLabelString = badgeLabelString,
            badgeAnimationString = badgeAnimationString
        )
    }
}

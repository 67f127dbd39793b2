/*
 * Converts a GraphQL FormattedString's sections into parcelable sections, keeping each name and
 * content in order.
 */
package com.instacart.client.promo.detail

import com.instacart.client.graphql.core.fragment.FormattedString

fun FormattedString.toFormattedStringSections(): List<ICPromoDetailData.FormattedStringSection> {
    return sections.map { ICPromoDetailData.FormattedStringSection(it.name, it.content) }
}

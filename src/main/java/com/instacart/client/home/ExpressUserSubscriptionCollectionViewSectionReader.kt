/*
 * Builds a HomeLayoutQuery.ViewSection from a ResponseReader, reading the type name and then the
 * optional profile menu, which ProfileMenuReader parses.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpressUserSubscriptionCollectionViewSectionReader : (ResponseReader) -> HomeLayoutQuery.ViewSection {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.ViewSection {
      return HomeLayoutQuery.ViewSection(
                __typename = reader.readString(HomeLayoutQuery.ViewSection.RESPONSE_FIELDS[0])!!,
                profileMenu = reader.readObject<HomeLayoutQuery.ProfileMenu>(HomeLayoutQuery.ViewSection.RESPONSE_FIELDS[1], ProfileMenuReader)
                )
    }
}

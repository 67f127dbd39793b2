/*
 * Holds a search hero banner's relative link, optional load and campaign ids, and display section.
 */
package com.instacart.client.search.herobanner

import com.instacart.client.search.SearchQuery

data class ICSearchHeroBanner(
    val elementLoadId: String?,
    val ctaRelativeUrl: String,
    val campaignSlug: String?,
    val viewSection: SearchQuery.ViewSection4
)

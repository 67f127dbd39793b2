package com.instacart.client.search.analytics

import com.instacart.client.page.analytics.ICFormat

/**
 * The sections of the search results page, with the content type and layout their analytics
 * report.
 */
enum class ICSearchSectionType(val sectionContentType: String, val format: ICFormat) {
  PRIMARY("item", ICFormat.VERTICAL_SCROLL),
  FEATURED("featured_item", ICFormat.HORIZONTAL_SCROLL),
  QUERY_REFINEMENTS("query_refinements", ICFormat.HORIZONTAL_SCROLL),
  ZERO_RESULT("zero_result", ICFormat.VERTICAL_SCROLL),
  PICKUP_LOCATION_CTA("pickup_location_cta", ICFormat.VERTICAL_SCROLL),
  HERO_BANNER("search_hero_banner", ICFormat.VERTICAL_SCROLL),
  RECIPES("recipe", ICFormat.HORIZONTAL_SCROLL);

  /** The "section_type" of the section's events: its content type. */
  val type: String get() = sectionContentType

  /** The section's 1-based place in the page's order of sections. */
  val rank: Int get() = ordinal + 1
}

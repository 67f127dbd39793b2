/*
 * Lists the named colors a GraphQL field can return, and maps each one to its wire string through
 * rawValue. safeValueOf turns a server string into a constant by a linear search over values().
 * When no rawValue matches, it falls back to UNKNOWN__ instead of throwing, so a color name this
 * enum lacks still decodes.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ViewColor(
  override val rawValue: String
) : EnumValue {
  BRANDEXPRESSEXTRADARK("brandExpressExtraDark"),
  BRANDEXPRESSDARK("brandExpressDark"),
  BRANDEXPRESSREGULAR("brandExpressRegular"),
  BRANDEXPRESSLIGHT("brandExpressLight"),
  BRANDPRIMARYREGULAR("brandPrimaryRegular"),
  BRANDPRIMARYDARK("brandPrimaryDark"),
  BRANDPRIMARYEXTRADARK("brandPrimaryExtraDark"),
  BRANDSECONDARYDARK("brandSecondaryDark"),
  BRANDSECONDARYLIGHT("brandSecondaryLight"),
  BRANDSECONDARYREGULAR("brandSecondaryRegular"),
  BRANDHIGHLIGHTREGULAR("brandHighlightRegular"),
  BRANDHIGHLIGHTDARK("brandHighlightDark"),
  BRANDHIGHLIGHTLIGHT("brandHighlightLight"),
  BRANDPROMOTIONALDARK("brandPromotionalDark"),
  BRANDPROMOTIONALLIGHT("brandPromotionalLight"),
  BRANDPROMOTIONALREGULAR("brandPromotionalRegular"),
  BRANDLOYALTYDARK("brandLoyaltyDark"),
  BRANDLOYALTYLIGHT("brandLoyaltyLight"),
  BRANDLOYALTYREGULAR("brandLoyaltyRegular"),
  SYSTEMDETRIMENTALDARK("systemDetrimentalDark"),
  SYSTEMDETRIMENTALEXTRADARK("systemDetrimentalExtraDark"),
  SYSTEMDETRIMENTALLIGHT("systemDetrimentalLight"),
  SYSTEMDETRIMENTALREGULAR("systemDetrimentalRegular"),
  SYSTEMSUCCESSDARK("systemSuccessDark"),
  SYSTEMSUCCESSLIGHT("systemSuccessLight"),
  SYSTEMSUCCESSREGULAR("systemSuccessRegular"),
  /**
   * The grayscale steps have gaps: systemGrayscale60, 80 and 90 have no constant, so those strings
   * resolve to UNKNOWN__.
   */
  SYSTEMGRAYSCALE00("systemGrayscale00"),
  SYSTEMGRAYSCALE10("systemGrayscale10"),
  SYSTEMGRAYSCALE20("systemGrayscale20"),
  SYSTEMGRAYSCALE30("systemGrayscale30"),
  SYSTEMGRAYSCALE40("systemGrayscale40"),
  SYSTEMGRAYSCALE50("systemGrayscale50"),
  SYSTEMGRAYSCALE70("systemGrayscale70"),
  SYSTEMGRAYSCALE100("systemGrayscale100"),
  SYSTEMWHITE("systemWhite"),
  /**
   * Stands for a raw value of [ViewColor] that this client does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive, so "BrandExpressDark" maps to UNKNOWN__. Each call
     * also builds a fresh values() array before searching it.
     */
    fun safeValueOf(rawValue: String): ViewColor = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

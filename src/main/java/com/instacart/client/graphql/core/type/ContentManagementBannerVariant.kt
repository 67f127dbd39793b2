/*
 * Enumerates the banner layouts with their schema strings; safeValueOf turns a received string
 * back into one of these constants.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

enum class ContentManagementBannerVariant(
  override val rawValue: String
) : EnumValue {
  IMAGE("image"),
  TEXT("text"),
  /**
   * TextWithThumbnail
   */
  TEXTWITHTHUMBNAIL("textWithThumbnail"),
  LARGE("large"),
  IMAGEFORWARD("imageForward"),
  LOGOWITHTEXT("logoWithText"),
  ASYNCIMAGE("asyncImage"),
  TEXTWITHTHUMBNAILFLEX("textWithThumbnailFlex"),
  IMAGEFORWARDFLEX("imageForwardFlex"),
  TEXTSLIM("textSlim"),
  RICHTEXT("richText"),
  TITLEDMEDIA("titledMedia"),
  HEADER("header"),
  CATEGORYHUB("categoryHub"),
  OCCASIONHUB("occasionHub"),
  HERO("hero"),
  SECONDARY("secondary"),
  INFORMATIONMODAL("informationModal"),
  CAROUSELCARD("carouselCard"),
  /**
   * Fallback for unknown raw values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans every rawValue for an exact, case-sensitive match; a variant string not listed here
     * falls back to UNKNOWN__ instead of throwing, so callers need a branch for it.
     */
    fun safeValueOf(rawValue: String): ContentManagementBannerVariant = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}

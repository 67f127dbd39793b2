package com.instacart.client.api.modules.text

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A bullet point with an optional emphasized label and details
 */
data class ICBulletPoint(
  @JsonProperty("bullet")
  val bullet: String = "",
  /**
   * Highlighted text before a description's details.
   * Example:
   * <pre>
   * BulletPoint = ● Ask around. Get your food as fast as possible from a neighbor or local bodega.
   * </pre>
   *
   * Where "Ask around." is the emphasis and "Get your food as fast as possible from a neighbor or local bodega." is the details
   */
  @JsonProperty("emphasis")
  val emphasis: ICFormattedText = ICFormattedText.EMPTY,
  /**
   * Details of the bullet point
   */
  @JsonProperty("details")
  val details: String = "",
) {
  /**
   * EMPTY holds every default: empty bullet and details and an empty emphasis, for use when no
   * bullet point is present.
   */
  companion object {
    val EMPTY = ICBulletPoint()
  }
}

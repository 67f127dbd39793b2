/*
 * Holds the optional header text, subtext and image for a placement row, with value-based
 * equality, so two models with equal fields compare as the same row.
 */
package com.instacart.client.containeritem.modules.items

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText

class ICItemPlacementRenderModel(
    val header: ICFormattedText?,
    val subtext: ICFormattedText?,
    val image: ICImageModel?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires an exact class match, so a subclass instance never equals this one.
    if (javaClass != other?.javaClass) return false

    other as ICItemPlacementRenderModel

    if (header != other.header) return false
    if (subtext != other.subtext) return false
    if (image != other.image) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field hashes as 0 and is folded in with the usual multiply-by-31 step.
    var result = header?.hashCode() ?: 0
    result = 31 * result + (subtext?.hashCode() ?: 0)
    result = 31 * result + (image?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ICItemPlacementRenderModel(header=$header, subtext=$subtext, image=$image)"
  }
}

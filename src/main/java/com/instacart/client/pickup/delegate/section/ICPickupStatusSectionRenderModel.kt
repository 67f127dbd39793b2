package com.instacart.client.pickup.delegate.section

import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.pickup.status.ICPickupStatusSection
import com.instacart.client.models.ICIdentifiable

/**
 * One pickup status section row; [sectionType] (ICPickupStatusSection.TYPE_*) picks the delegate
 * that draws it. [onAction] sends the section's action, when it has one.
 */
data class ICPickupStatusSectionRenderModel(
  override val id: String,
  val sectionType: String,
  val header: String,
  val subheader: String,
  val action: ICLabelledAction?,
  val images: List<ICImageModel>,
  val onAction: (() -> Unit)?,
) : ICIdentifiable {

  companion object {
    fun from(id: String, section: ICPickupStatusSection, onAction: (ICLabelledAction) -> Unit): ICPickupStatusSectionRenderModel {
      val action = section.action?.labeledAction?.takeIf { it.isNotEmpty }
      return ICPickupStatusSectionRenderModel(
        id = id,
        sectionType = section.sectionType,
        header = section.header,
        subheader = section.subheader,
        action = action,
        images = section.images,
        onAction = action?.let { { onAction(it) } },
      )
    }
  }
}

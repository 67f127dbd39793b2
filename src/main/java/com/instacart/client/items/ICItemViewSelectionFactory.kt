package com.instacart.client.items

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData

object ICItemViewSelectionFactory {

  @JvmField
  val actionTypesThatCanBeRouted = listOf(
      "navigate_to_configurable_item_container"
  )

  @JvmStatic
  fun getItemContainerPath(itemId: String, clickAction: ICAction?, canAddCoach: Boolean): String {
    // Any other action data type, or a null action, falls back to the plain item path.
    val data = clickAction?.data as? ICNavigateToSkeletonContainerData

    return if (data != null) {
      // An empty order path counts as absent, so the container path is tried next.
      if (canAddCoach && data.orderItemPath.isNotEmpty()) {
        data.orderItemPath
      } else {
        val skeletonContainerPath = data.container.path
        // Example: with id "42" and no usable paths, the result is "items/42".
        if (!skeletonContainerPath.isNullOrEmpty()) {
          skeletonContainerPath
        } else {
          "items/$itemId"
        }
      }
    } else {
      "items/$itemId"
    }
  }
}

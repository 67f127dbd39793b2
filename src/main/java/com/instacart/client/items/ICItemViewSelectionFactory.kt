/*
 * Resolves item page paths and builds item selections from GraphQL item data. getItemContainerPath
 * prefers paths carried by a skeleton-container click action and falls back to "items/<id>".
 * toV3ItemViewSelection calls it with no action and canAddCoach false, so its path is always
 * "items/<legacyV3Id>".
 */
package com.instacart.client.items

import android.widget.ImageView
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.api.analytics.ICV3ItemAnalytics
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.graphql.item.fragment.ItemData

object ICItemViewSelectionFactory {

  @JvmField
  val actionTypesThatCanBeRouted = listOf(
      "navigate_to_configurable_item_container"
  )

  @JvmStatic
  fun getItemContainerPath(itemId: String, clickAction: ICAction?, canAddCoach: Boolean): String {
    // A null action, or an action with any other data type, yields null here and takes the default
    // path.
    val data = clickAction?.data as? ICNavigateToSkeletonContainerData

    return if (data != null) {
      // The order item path wins only when canAddCoach is true and that path is non-empty; with
      // canAddCoach false and a container path "x", the result is "x".
      if (canAddCoach && data.orderItemPath.isNotEmpty()) {
        data.orderItemPath
      } else {
        val skeletonContainerPath = data.container.path
        // Null and empty container paths both fall back, so itemId "123" gives "items/123".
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

  /**
   * The item page selection for a V4 item card tap: the item's three ids, name, availability and
   * the card's tracking params; the page loads everything else itself (a legacy selection has no
   * place for the card's item detail query params).
   */
  @JvmStatic
  fun toV3ItemViewSelection(
      item: ItemData,
      trackingParams: ICTrackingParamMerger,
      quantityTypeToggleAllowed: Boolean?,
      itemDetailQueryParams: Map<String, Any?>,
      imageView: ImageView? = null
  ): ICItemViewSelection.ItemSelection {
    // Built once so itemIdV2 and the analytics object share the same id.
    val legacyId = ICLegacyItemId(item.legacyId)
    // Read once so trackingParams and the analytics param map come from the same value.
    val params = trackingParams.params
    // Fields the item data does not supply are set to empty, null or false, and a null toggle flag
    // becomes false.
    return ICItemViewSelection.ItemSelection(
        itemIdV4 = item.id,
        itemIdV3 = item.legacyV3Id,
        itemIdV2 = legacyId,
        itemName = item.name,
        interactions = emptyList(),
        itemPath = getItemContainerPath(item.legacyV3Id, null, false),
        itemTasks = emptySet(),
        isItemAvailable = item.availability.available,
        itemPrice = null,
        trackingParams = params,
        itemAnalytics = ICV3ItemAnalytics(legacyId, params.all),
        imageView = imageView,
        isAlcoholicItem = null,
        isMultiImage = false,
        quantityTypeToggleAllowed = quantityTypeToggleAllowed ?: false,
        showFullBleedImage = false
    )
  }
}

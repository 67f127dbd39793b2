/*
 * Models what a tapped item card hands to navigation: either a full item selection carrying ids,
 * price, analytics and display flags, or a route selection that wraps only a click action. Because
 * the class is sealed, consumers can branch over exactly these two cases.
 */
package com.instacart.client.items

import android.widget.ImageView
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICItemAnalytics
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.interaction.ICInteraction
import com.instacart.client.items.core.quantity.ICQuantityType

sealed class ICItemViewSelection {

  /**
   * itemIdV4 and quantityType default to null, so callers that lack them may leave them out.
   */
  data class ItemSelection(
      val itemIdV4: String? = null,
      val itemIdV3: String,
      val itemIdV2: ICLegacyItemId,
      val itemName: String,
      val interactions: List<ICInteraction>,
      val itemPath: String,
      val itemTasks: Set<String>,
      val isItemAvailable: Boolean,
      val itemPrice: ICItemPrice?,
      val trackingParams: ICTrackingParams?,
      val itemAnalytics: ICItemAnalytics,
      val imageView: ImageView?,
      val quantityType: ICQuantityType? = null,
      val isAlcoholicItem: Boolean?,
      val isMultiImage: Boolean,
      val quantityTypeToggleAllowed: Boolean,
      val showFullBleedImage: Boolean
  ) : ICItemViewSelection()

  /**
   * Navigation is taken from clickAction itself rather than from item ids, and analytics may be
   * absent.
   */
  data class RouteActionItemSection(
      val clickAction: ICAction,
      val itemAnalytics: ICItemAnalytics? = null
  ) : ICItemViewSelection()
}

/*
 * Holds everything one item tile needs as plain values and callbacks: text, colors, images,
 * badges, price, quantity state and the handlers for selection, picker display and viewport
 * tracking. Its content comes from elsewhere, and it does no work of its own.
 */
package com.instacart.client.browse.items

import android.widget.ImageView
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.retailer.ICBadge
import com.instacart.client.items.quantity.ICQuantityPickerRenderModel
import com.instacart.client.items.quantity.ICQuantityPickerViewDelegate
import com.pelvora.lce.UCT

/**
 * As a data class, equality and hashCode also cover the three function fields, and lambdas compare
 * by reference, so two models with the same text but freshly created callbacks are unequal.
 */
data class ICItemViewRenderModel(
    val displayName: String,
    val backgroundColor: String,
    val backgroundColorDark: String,
    val subtitle: String,
    val supportivePrice: String,
    val itemImageModel: ICItemImage,
    val itemImages: List<ICItemImage>,
    val itemBadgeType: ICItemBadgeType?,
    val featuredLabelData: ICV3Item.FeaturedBadgeData?,
    val quickAction: ICQuickActionRenderModel?,
    val quantityBadgeRenderModel: ICItemViewQuantityBadgeRenderModel,
    val quantityPickerRenderModel: ICQuantityPickerRenderModel?,
    val onQuantityPickerDisplayed: (ICQuantityPickerViewDelegate) -> Unit,
    val itemPriceRenderModel: UCT<ICItemViewPriceRenderModel>,
    val showSoldOutBadge: Boolean,
    val isMultiImage: Boolean,
    val isHighlighted: Boolean,
    val freeServiceBadge: ICFreeServiceBadge?,
    val wineRatingBadge: ICBadge?,
    val callout: ICFormattedText?,
    val enabled: Boolean,
    val onSelected: (ImageView) -> Unit,
    val trackViewPortEvent: (ICViewPortEvent.TYPE) -> Unit
)

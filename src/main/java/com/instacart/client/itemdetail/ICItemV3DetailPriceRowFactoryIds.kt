/*
 * Builds the price section of an item detail screen by appending row models, in a fixed order, to
 * a list the caller owns. The main price row comes first: the weights-and-measures V2 flag, then
 * whether the quantity type has options, then the price badge decide which injected factory builds
 * it. Freshness, free delivery or pickup, coupon or promotion, deal, announcement and express
 * upsell rows follow, each only when its data is present. Rows are only appended and nothing is
 * returned, so anything already in the list stays ahead of the new rows.
 */
package com.instacart.client.itemdetail

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICItemAnalytics
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.items.details.ICItemDetailsData
import com.instacart.client.api.modules.text.toRawString
import com.instacart.client.itemdetail.fullscreen.ICDealCountdownIdsAdapterDelegateFactory
import com.instacart.client.itemdetail.fullscreen.ICItemRegularPriceRowRenderModel
import com.instacart.client.itemdetail.fullscreen.ICItemSalePriceRowRenderModel
import com.instacart.client.itemdetail.fullscreen.ICWeightsMeasuresRegularPriceRenderModel
import com.instacart.client.itemdetail.fullscreen.ICWeightsMeasuresSalePriceRenderModel
import com.instacart.client.itemdetail.model.ICDealPriceModel
import com.instacart.client.itemdetail.model.ICFreeDeliveryPickupModel
import com.instacart.client.itemdetail.model.ICItemCouponRenderModel
import com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory
import com.instacart.client.itemdetail.model.ICItemPromotionModel
import com.instacart.client.itemdetail.model.ICMoneySavedModel
import com.instacart.client.itemdetail.model.ICQuantityBasedDealModel
import com.instacart.client.items.core.quantity.ICQuantityType
import com.instacart.client.modules.items.details.delegates.ICItemDetailFreshnessGuaranteeRowDelegate
import com.instacart.design.delegates.ICDividerRenderModel

class ICItemV3DetailPriceRowFactoryIds(
    private val rowFactory: ICItemPriceRenderModelFactory,
    private val regularPriceRenderModelFactoryIds: (ICV3Item, ICItemPrice) -> ICItemRegularPriceRowRenderModel,
    private val weightsAndMeasuresV2PriceFactoryIds: (ICV3Item, ICItemPrice) -> ICWeightsMeasuresRegularPriceRenderModel,
    private val salePriceRenderModelFactoryIds: (ICV3Item, ICItemPrice) -> ICItemSalePriceRowRenderModel,
    private val weightsAndMeasuresSalePriceV2PriceFactoryIds: (ICV3Item, ICItemPrice) -> ICWeightsMeasuresSalePriceRenderModel,
    private val promotionRenderModelFactory: (ICItemPrice) -> ICItemPromotionModel,
    private val couponRowFactory: (ICV3Item, ICItemPrice, ICItemAnalytics) -> ICItemCouponRenderModel
) {
    /**
     * Branches are read from `itemDetailData.item` and `price.badge`, and any null badge counts as
     * "no badge" throughout. `doAction` is not called here; it is only captured by the upsell
     * row's click handler.
     */
    fun addPriceRows(
        models: MutableList<Any>,
        itemDetailData: ICItemDetailsData,
        price: ICItemPrice,
        quantityType: ICQuantityType,
        analytics: ICItemAnalytics,
        doAction: (ICAction) -> Unit
    ) {
        val item = itemDetailData.item

        // The order of the cases matters: an item with weightsAndMeasuresV2Enabled takes the V2
        // branch even when its quantity type is HasOptions, so it never reaches
        // `rowFactory.weightsAndMeasuresPrice`.
        when {
            item.weightsAndMeasuresV2Enabled -> {
                // Sale is tested before member discount, though both get the same sale row. If the
                // badge is neither and `price.price` is null, no main price row is added at all.
                when {
                    price.badge?.isSale() == true -> {
                        // Put on WM Sale Price row on sale items
                        models.add(weightsAndMeasuresSalePriceV2PriceFactoryIds.invoke(item, price))
                    }
                    price.badge?.isExpressMemberDiscount() == true -> {
                        // Put on WM Sale Price row on member discount items
                        models.add(weightsAndMeasuresSalePriceV2PriceFactoryIds.invoke(item, price))
                    }
                    price.price != null -> {
                        // Put on WM Regular Price row for non sale/member discount items with a price
                        models.add(weightsAndMeasuresV2PriceFactoryIds.invoke(item, price))
                    }
                }

                // Put on express discount price row for non trial and non not trial eligible options
                if (price.badge?.isExpressTrialEligible() == true || price.badge?.isExpressNotTrialEligible() == true) {
                    // No express discount price row for trial badges
                } else {
                    // labelWithPrice wins over label: a badge with both shows labelWithPrice, one
                    // with only label shows label, and one with neither adds no row.
                    val label = price.badge?.labelWithPrice ?: price.badge?.label
                    if (label != null) {
                        models.add(ICItemExpressDiscountPriceRenderModel(label))
                    }
                }
            }
            // This branch adds a single row, with no express discount row, unlike the other two
            // branches.
            quantityType is ICQuantityType.HasOptions -> {
                models.add(rowFactory.weightsAndMeasuresPrice(item, price, quantityType))
            }
            else -> {
                when {
                    price.badge?.isSale() == true -> {
                        // Put on Sale Price row on sale items
                        models.add(salePriceRenderModelFactoryIds.invoke(item, price))
                    }
                    price.badge?.isExpressMemberDiscount() == true -> {
                        // Put on Sale Price row on member discount items
                        models.add(salePriceRenderModelFactoryIds.invoke(item, price))
                    }
                    price.price != null -> {
                        // Put on Regular Price row for non sale/member discount items with a price
                        models.add(regularPriceRenderModelFactoryIds.invoke(item, price))
                    }
                }

                // Put on express discount price row for non trial and non not trial eligible options
                if (price.badge?.isExpressTrialEligible() == true || price.badge?.isExpressNotTrialEligible() == true) {
                    // No express discount price row for trial badges
                } else {
                    val label = price.badge?.labelWithPrice ?: price.badge?.label
                    if (label != null) {
                        models.add(ICItemExpressDiscountPriceRenderModel(label))
                    }
                }
            }
        }

        // Only added when the detail data carries a freshness guarantee; its text and icon are
        // passed straight into the row.
        itemDetailData.freshnessGuarantee?.let { freshnessGuarantee ->
            models.add(ICItemDetailFreshnessGuaranteeRowDelegate.RenderModel(freshnessGuarantee.text, freshnessGuarantee.icon))
        }

        // Delivery is checked first, so an item with both free delivery and free pickup shows only
        // the DELIVERY mode.
        val freeShipping = if (item.hasFreeDelivery()) {
            ICFreeDeliveryPickupModel(ICFreeDeliveryPickupModel.Mode.DELIVERY)
        } else if (item.hasFreePickup()) {
            ICFreeDeliveryPickupModel(ICFreeDeliveryPickupModel.Mode.PICKUP)
        } else null

        freeShipping?.also {
            models.add(it)
        }

        // A null badge makes both flags false, so neither row appears.
        val hasCouponRow = price.badge?.isClipCoupon() ?: false
        val hasPromotionRow = price.badge?.let { it.isRetailerPromotion() || it.isBogo() || it.isDeliveryPromotion() } ?: false

        // The coupon and promotion rows exclude each other: a badge that is both a clip coupon and
        // a promotion gets only the coupon row. Each row sits under its own section divider.
        when {
            hasCouponRow -> {
                models.add(ICDividerRenderModel.Section())
                models.add(couponRowFactory(item, price, analytics))
            }
            hasPromotionRow -> {
                models.add(ICDividerRenderModel.Section())
                models.add(promotionRenderModelFactory(price))
            }
        }

        // The deal block is a divider, then the deal price row, then an optional quantity-based
        // row and an optional saved-money row. A null appliedSoFarMessage turns into an empty
        // string, which the blank check drops, just like "   ".
        price.deal?.let { deal ->
            models.add(ICDividerRenderModel.Section())
            models.add(ICDealPriceModel(price))
            if (price.isQuantityBasedDeal()) {
                models.add(ICQuantityBasedDealModel(deal))
            }
            deal.appliedSoFarMessage
                .orEmpty()
                .takeIf { msg -> msg.isNotBlank() }
                ?.also { appliedSoFarMsg -> models.add(ICMoneySavedModel(appliedSoFarMsg)) }
        }

        // Each announcement gets its own divider before its countdown row, so three announcements
        // add six models; an empty list adds none.
        itemDetailData.announcements.forEach { announcement ->
            models.add(ICDividerRenderModel.Section())
            models.add(ICDealCountdownIdsAdapterDelegateFactory.RenderModel(
                announcement.label, announcement.sublabel, announcement.endsAt
            ))
        }

        // The click lambda captures the placement's action and calls `doAction` only when the row
        // is clicked, not while the list is built.
        price.badge?.expressPlacement?.let { expressPlacement ->
            models.add(ICItemExpressUpsellRenderModel(
                text = expressPlacement.formattedText.toRawString(),
                icon = expressPlacement.expressImage,
                onClick = { doAction(expressPlacement.action) }
            ))
        }
    }
}

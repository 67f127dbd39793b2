/*
 * Appends the price section of an item detail screen to a caller-supplied list of render models,
 * in a fixed order. The main price row comes first, followed by an optional Express discount label
 * and a variable price disclaimer. After those come the freshness guarantee, free delivery or
 * pickup, a coupon or promotion, deal details, announcement countdowns and an Express upsell. The
 * injected lambdas build the price, promotion and coupon rows, and the other rows are constructed
 * inline. Rows are only ever added to the list, never removed or reordered.
 */
package com.instacart.client.itemdetail

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICItemAnalytics
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.modules.items.details.ICItemDetailsData
import com.instacart.client.api.modules.text.toRawString
import com.instacart.client.itemdetail.fullscreen.ICDealCountdownAdapterDelegateFactory
import com.instacart.client.itemdetail.fullscreen.ICPriceDividerAdapterDelegate
import com.instacart.client.itemdetail.model.ICDealPriceModel
import com.instacart.client.itemdetail.model.ICFreeDeliveryPickupModel
import com.instacart.client.itemdetail.model.ICItemCouponRenderModel
import com.instacart.client.itemdetail.model.ICItemPriceRenderModelFactory
import com.instacart.client.itemdetail.model.ICItemPromotionModel
import com.instacart.client.itemdetail.model.ICMoneySavedModel
import com.instacart.client.itemdetail.model.ICQuantityBasedDealModel
import com.instacart.client.items.core.quantity.ICQuantityType
import com.instacart.client.modules.items.details.delegates.ICItemDetailFreshnessGuaranteeRowDelegate
import com.instacart.client.modules.items.details.delegates.ICPriceDisclaimerRow

class ICItemV3DetailPriceRowFactory(
    val rowFactory: ICItemPriceRenderModelFactory,
    val regularPriceRenderModelFactory: (item: ICV3Item, price: ICItemPrice) -> ICItemPriceRenderModelFactory.RegularPriceRenderModel,
    val weightsAndMeasuresV2PriceFactory: (item: ICV3Item, price: ICItemPrice) -> ICItemPriceRenderModelFactory.WeightsMeasuresRegularPriceRenderModel,
    val salePriceRenderModelFactory: (item: ICV3Item, price: ICItemPrice) -> ICItemPriceRenderModelFactory.SalePriceRenderModel,
    val weightsAndMeasuresSalePriceV2PriceFactory: (item: ICV3Item, price: ICItemPrice) -> ICItemPriceRenderModelFactory.WeightsMeasuresSalePriceRenderModel,
    val promotionRenderModelFactory: (price: ICItemPrice) -> ICItemPromotionModel,
    val couponRowFactory: (item: ICV3Item, price: ICItemPrice, analytics: ICItemAnalytics) -> ICItemCouponRenderModel
) {

    /**
     * Mutates list in place and returns nothing. onClick is used only by the Express upsell row at
     * the end.
     */
    fun addPriceRows(list: MutableList<Any>, data: ICItemDetailsData, price: ICItemPrice, type: ICQuantityType, analytics: ICItemAnalytics, onClick: (ICAction) -> Unit) {
        val item = data.item
        // The weights-and-measures flag is checked before the quantity type, so an enabled item
        // never reaches the HasOptions branch, even if type has options.
        if (item.weightsAndMeasuresV2Enabled) {
            // The first matching case wins, so a badge that is both sale and member discount
            // yields a single row. If neither matches and price.price is null, no main price row
            // is added.
            when {
                price.badge?.isSale() == true -> {
                    list.add(weightsAndMeasuresSalePriceV2PriceFactory(item, price))
                }
                price.badge?.isExpressMemberDiscount() == true -> {
                    list.add(weightsAndMeasuresSalePriceV2PriceFactory(item, price))
                }
                price.price != null -> {
                    list.add(weightsAndMeasuresV2PriceFactory(item, price))
                }
            }
            // This check is independent of the when above, so the Express label can sit beneath a
            // sale or a regular row. labelWithPrice is preferred over label, and if both are null
            // nothing is added.
            if (price.badge?.isExpressTrialEligible() == true || price.badge?.isExpressNotTrialEligible() == true) {
                (price.badge?.labelWithPrice ?: price.badge?.label)
                    ?.let { badgeLabel ->
                        list.add(ICItemExpressDiscountPriceRenderModel(badgeLabel))
                    }
            }

            item.variablePriceDisclaimer?.let {
                list.add(ICPriceDisclaimerRow(it))
            }
        } else if (type is ICQuantityType.HasOptions) {
            // This branch adds only the options-based price row, skipping the Express label and
            // the variable price disclaimer that the other two branches add.
            list.add(rowFactory.weightsAndMeasuresPrice(item, price, type))
        } else {
            // Same selection order as the weights-and-measures branch, but using the plain sale
            // and regular builders.
            when {
                price.badge?.isSale() == true -> {
                    list.add(salePriceRenderModelFactory(item, price))
                }
                price.badge?.isExpressMemberDiscount() == true -> {
                    list.add(salePriceRenderModelFactory(item, price))
                }
                price.price != null -> {
                    list.add(regularPriceRenderModelFactory(item, price))
                }
            }
            if (price.badge?.isExpressTrialEligible() == true || price.badge?.isExpressNotTrialEligible() == true) {
                (price.badge?.labelWithPrice ?: price.badge?.label)
                    ?.let { badgeLabel ->
                        list.add(ICItemExpressDiscountPriceRenderModel(badgeLabel))
                    }
            }

            item.variablePriceDisclaimer?.let {
                list.add(ICPriceDisclaimerRow(it))
            }
        }

        data.freshnessGuarantee?.let { freshnessGuarantee ->
            list.add(
                ICItemDetailFreshnessGuaranteeRowDelegate.RenderModel(
                    text = freshnessGuarantee.text,
                    icon = freshnessGuarantee.icon
                )
            )
        }

        // Show free delivery or pickup
        val deliveryPickupLabelRenderModel: ICFreeDeliveryPickupModel? = when {
            // Free delivery is checked first, so an item with both free delivery and free pickup
            // shows only the delivery label.
            item.hasFreeDelivery() -> ICFreeDeliveryPickupModel(ICFreeDeliveryPickupModel.Mode.DELIVERY)
            item.hasFreePickup() -> ICFreeDeliveryPickupModel(ICFreeDeliveryPickupModel.Mode.PICKUP)
            else -> null
        }
        deliveryPickupLabelRenderModel?.let { list.add(it) }

        var isPromotionEligible = false
        // A null badge counts as neither a clip coupon nor a promotion.
        val isClipCoupon = price.badge?.isClipCoupon() ?: false
        price.badge?.let { badge ->
            isPromotionEligible = badge.isRetailerPromotion()
                || badge.isBogo()
                || badge.isDeliveryPromotion()
        }

        // A clip coupon takes precedence over a promotion, so at most one of the two rows is
        // added, each preceded by a divider.
        if (isClipCoupon) {
            list.add(ICPriceDividerAdapterDelegate.Divider)
            list.add(couponRowFactory(item, price, analytics))
        } else if (isPromotionEligible) {
            list.add(ICPriceDividerAdapterDelegate.Divider)
            list.add(promotionRenderModelFactory(price))
        }

        // A deal always adds a divider and a deal price row. Even when a coupon or promotion is
        // present, each section still gets its own divider.
        price.deal?.let { deal ->
            list.add(ICPriceDividerAdapterDelegate.Divider)
            list.add(ICDealPriceModel(price))
            if (price.isQuantityBasedDeal()) {
                list.add(ICQuantityBasedDealModel(deal))
            }
            // orEmpty turns a null message into an empty one, so null and blank messages both skip
            // the money saved row.
            deal.appliedSoFarMessage
                .orEmpty()
                .let {
                    if (it.isNotBlank()) {
                        list.add(ICMoneySavedModel(it))
                    }
                }
        }

        // Each announcement gets its own divider plus a countdown row, so three announcements add
        // six entries. An empty list adds nothing.
        data.announcements.forEach { announcement ->
            list.add(ICPriceDividerAdapterDelegate.Divider)
            list.add(ICDealCountdownAdapterDelegateFactory.RenderModel(announcement.label, announcement.sublabel, announcement.endsAt))
        }

        // The row's onClick only wraps the caller's callback, so placement.action is passed on
        // when that lambda runs, not while the rows are being built.
        price.badge?.expressPlacement?.let { placement ->
            list.add(
                ICItemExpressUpsellRenderModel(
                    text = placement.formattedText.toRawString(),
                    icon = placement.expressImage,
                    onClick = { onClick(placement.action) }
                )
            )
        }
    }
}

/*
 * Turns an item and its price into immutable render models for the item detail price views. It
 * copies price fields across and replaces a missing price with an empty string. The regular path
 * and both weights-and-measures V2 paths are one-step field mappings. weightsAndMeasuresPrice
 * instead builds a price for the left and for the right quantity option, and flags the one equal
 * to the selected option. No state is kept between calls.
 */
package com.instacart.client.itemdetail.model

import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.itemdetail.delegates.ICItemWeightsExperiencePriceRenderModel
import com.instacart.client.itemdetail.fullscreen.ICWeightsMeasuresRegularPriceRenderModel
import com.instacart.client.items.core.quantity.ICQuantityType
import com.instacart.client.items.core.quantity.ICQuantityTypeOption

class ICItemPriceRenderModelFactory {

    /**
     * The price field is never null; the other text fields pass through as null when the source
     * has none.
     */
    data class RegularPriceRenderModel(
        val fullPrice: String?,
        val fullPriceLabel: String?,
        val price: String,
        val priceAffix: String,
        val pricePerMeasure: String?
    )

    /**
     * Wraps a regular model and adds the sale label and the express-discount flag.
     */
    data class SalePriceRenderModel(
        val regularPriceRenderModel: RegularPriceRenderModel,
        val saleLabel: String?,
        val isExpressDiscount: Boolean
    )

    /**
     * A null price.price becomes "", so a missing price renders as empty text rather than failing.
     */
    fun createRegularPriceRenderModel(item: ICV3Item, price: ICItemPrice): RegularPriceRenderModel {
        return RegularPriceRenderModel(
            fullPrice = price.fullPrice,
            fullPriceLabel = price.fullPriceLabel,
            price = price.price ?: "",
            priceAffix = item.priceAffix,
            pricePerMeasure = item.pricePerMeasure
        )
    }

    /**
     * Differs from the regular model by carrying pricing-unit fields in place of a price per
     * measure.
     */
    data class WeightsMeasuresRegularPriceRenderModel(
        val fullPrice: String?,
        val fullPriceLabel: String?,
        val price: String,
        val priceAffix: String,
        val supportivePrice: String?,
        val pricingUnit: String?,
    )

    data class WeightsMeasuresSalePriceRenderModel(
        val regularPriceRenderModel: WeightsMeasuresRegularPriceRenderModel,
        val saleLabel: String?,
        val isExpressDiscount: Boolean,
    )

    fun weightsAndMeasuresPrice(item: ICV3Item, price: ICItemPrice, options: ICQuantityType.HasOptions): ICItemWeightsExperiencePriceRenderModel {
        // Builds the price shown for one quantity option, picking the primary or secondary price and affix.
        fun option(cartOption: ICQuantityTypeOption) : ICItemWeightsExperiencePriceRenderModel.Price {

            // The elvis covers both branches. A "secondary_price" option whose secondaryPrice is
            // null gets "", not the primary price. Any other pricingAttribute, null included, uses
            // price.price.
            val resolvedPrice = when (cartOption.pricingAttribute) {
                "secondary_price" -> {
                    price.secondaryPrice
                }
                else -> {
                    price.price
                }
            } ?: ""

            // Only the exact value "secondary_price_affix" selects the secondary affix, and no
            // empty-string default is applied here.
            val affix = when (cartOption.priceAffix) {
                "secondary_price_affix" -> {
                    item.secondaryPriceAffix
                }
                else -> {
                    item.priceAffix
                }
            }

            // The sale flag is true only when a badge exists and its isSale() returns true; the
            // selected flag comes from equals against options.selected.
            return ICItemWeightsExperiencePriceRenderModel.Price(
                resolvedPrice,
                affix,
                price.badge?.isSale() == true,
                cartOption == options.selected
            )
        }


        return ICItemWeightsExperiencePriceRenderModel(
            item.id,
            price.fullPrice,
            price.fullPriceLabel,
            option(options.left),
            option(options.right),
            item.variablePriceDisclaimer,
            price.badge?.label
        )
    }

    /**
     * supportivePrice takes the item's secondary pricing unit.
     */
    fun weightsAndMeasuresV2Price(item: ICV3Item, price: ICItemPrice): WeightsMeasuresRegularPriceRenderModel {
        return WeightsMeasuresRegularPriceRenderModel(
            fullPrice = price.fullPrice,
            fullPriceLabel = price.fullPriceLabel,
            price = price.price ?: "",
            priceAffix = item.priceAffix,
            supportivePrice = item.pricing.pricingUnitSecondary,
            pricingUnit = item.pricing.pricingUnit
        )
    }

    /**
     * Uses the same field mapping as weightsAndMeasuresV2Price but returns the fullscreen model
     * type.
     */
    fun weightsAndMeasuresV2PriceIds(item: ICV3Item, price: ICItemPrice): ICWeightsMeasuresRegularPriceRenderModel {
        return ICWeightsMeasuresRegularPriceRenderModel(
            fullPrice = price.fullPrice,
            fullPriceLabel = price.fullPriceLabel,
            price = price.price ?: "",
            priceAffix = item.priceAffix,
            supportivePrice = item.pricing.pricingUnitSecondary,
            pricingUnit = item.pricing.pricingUnit
        )
    }
}

/*
 * Computes the summary for a configurable order-ahead item: total calories, the selected-options
 * text and the price to display. buildTotalsForValidSelections starts from the base item's values
 * and takes the validator's valid selections. It folds each selection in through
 * mergeOptionAttributes, which resolves item overrides triggered by other selections. Non-base
 * options get a price suffix from buildPriceText, and prep-style items take their text and
 * displayed prices from the base item.
 */
package com.instacart.client.orderahead.configurableitem

import androidx.compose.ui.text.style.isMoreThanZero

import com.instacart.client.api.orderahead.ICOrderAheadConfigurableItemData
import com.instacart.client.api.orderahead.ICOrderAheadConfigurableProductsOptionItem
import com.instacart.client.api.orderahead.ICOrderAheadConfigurableProductsOptionType
import com.instacart.client.api.orderahead.isAdditivePrice
import com.instacart.client.api.orderahead.isBasePriceOverride
import com.instacart.client.core.ICCurrency
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.orderahead.delegate.ICConfigurableItemOption
import com.instacart.client.starmarket.R

import java.math.BigDecimal

class ICConfigurableItemMerger(
    val validator: ICConfigurableItemValidator,
    val resourceLocator: ICResourceLocator
) {

    /**
     * Returns a leading space plus the localized price postfix only for a positive additive price;
     * zero, negative or non-additive prices give an empty string, so callers can append the result
     * unconditionally.
     */
    fun buildPriceText(price: BigDecimal, isAdditivePrice: Boolean): String {
        if (price.isMoreThanZero && isAdditivePrice) {
            return " " + resourceLocator.getString(R.string.ic__order_ahead_price_postfix, ICCurrency.format(price))
        }
        return ""
    }

    // builds aggregated values for the base item + the valid selected options
    fun buildTotalsForValidSelections(
        selectedOptionItems: Map<String, List<ICConfigurableItemOption>>,
        moduleData: ICOrderAheadConfigurableItemData
    ): ICConfigurableItemCalculatedDetails {
        // Options in BASE_SELECTION sections are listed by display name without a price suffix;
        // all other sections are listed by item name plus price text.
        val baseSelectionSectionIds = moduleData.configurableProducts.options
            .filter { it.type == ICOrderAheadConfigurableProductsOptionType.BASE_SELECTION }
            .map { it.id }
        val validSelections = validator.getValidSelections(selectedOptionItems, moduleData.configurableProducts.options)

        var totalCalories = moduleData.baseItem.calories ?: 0
        val initialPrice = moduleData.baseItem.pricing.pricePerUnit ?: BigDecimal.ZERO
        // A missing full price falls back to the regular price, so both totals start from the same
        // base.
        val initialFullPrice = moduleData.baseItem.pricing.fullPricePerUnit ?: initialPrice
        var totalPrice = initialPrice
        var totalFullPrice = initialFullPrice
        var hasPrice = false
        var hasDeal = false
        val nameList = mutableListOf<String>()
        val baseItem = mutableListOf<String>()
        for (option in validSelections) {
            val optionItem = option.optionItem
            // Each option is merged against the whole valid selection list, so an override on this
            // option applies when another valid selection matches its id.
            val attributes = mergeOptionAttributes(
                optionItem = optionItem,
                selectedOptionItems = validSelections
            )
            totalCalories = totalCalories + attributes.calories
            totalPrice += attributes.price
            totalFullPrice += attributes.fullPrice
            if (attributes.isDeal) {
                hasDeal = true
            }

            // Only records that some option replaces the base price; the base is subtracted once
            // later, not per option.
            if (optionItem.isBasePriceOverride()) {
                hasPrice = true
            }

            if (option.sectionKey in baseSelectionSectionIds) {
                nameList.add(option.displayName)
            } else {
                val numericPriceText = buildPriceText(attributes.price, optionItem.isAdditivePrice())
                baseItem.add(optionItem.name + numericPriceText)
            }
        }
        val sizeText = arrayOf(moduleData.baseItem.size, moduleData.baseItem.pricePerMeasure)
            .filterNotNull()
            .joinToString(" \u2022 ")
        val nameText = if (moduleData.isPrepStyle) {
            var detailsText = moduleData.baseItem.details?.ifEmpty { null }
            if (detailsText != null && sizeText.isNotEmpty()) {
                detailsText += "\n"
            }
            (detailsText ?: "") + sizeText
        } else {
            // Each group is joined with commas, and the newline between the groups is added only
            // when both are non-empty, e.g. [Large] and [Cheese] give "Large\nCheese".
            nameList.joinToString(postfix = if (baseItem.isEmpty() || nameList.isEmpty()) "" else "\n") + baseItem.joinToString()
        }
        val finalPrice: ICConfigurableItemCalculatedDetails.PriceDetails
        // Prep-style items display the base item's preformatted price strings, while the returned
        // calculated price still includes every option's price.
        val finalTotalPrice = if (moduleData.isPrepStyle) {
            val pricing = moduleData.baseItem.pricing
            finalPrice = ICConfigurableItemCalculatedDetails.PriceDetails(
                fullPrice = pricing.fullPrice,
                price = pricing.price ?: ""
            )
            totalPrice
        } else {
            // a base price override replaces the base item's own price
            if (hasPrice) {
                // Example: a base of 5.00 plus an override option priced 8.00 totals 13.00, and
                // removing the base leaves 8.00.
                totalPrice -= initialPrice
                totalFullPrice -= initialFullPrice
            }
            val formattedPrice = ICCurrency.format(totalPrice)
            // The full price is returned only when some option was a deal and the full total is
            // positive; otherwise it is null.
            val formattedFullPrice = if (hasDeal && totalFullPrice.isMoreThanZero) {
                ICCurrency.format(totalFullPrice)
            } else {
                null
            }
            finalPrice = ICConfigurableItemCalculatedDetails.PriceDetails(
                fullPrice = formattedFullPrice,
                price = formattedPrice
            )
            totalPrice
        }
        return ICConfigurableItemCalculatedDetails(
            totalCalories = totalCalories,
            selectedOptions = nameText,
            priceDetails = finalPrice,
            calculatedPrice = finalTotalPrice
        )
    }

    /**
     * Each override on this option whose id is among the selected ids adds its values, and several
     * matches accumulate. The option's own calories, price and full price apply only when none
     * match.
     */
    fun mergeOptionAttributes(optionItem: ICOrderAheadConfigurableProductsOptionItem, selectedOptionItems: List<ICConfigurableItemOption>): ICMergedItemOptionAttributes {
        var totalPrice = BigDecimal.ZERO
        var totalFullPrice = BigDecimal.ZERO
        var hasItemOverride = false
        var totalCalories = 0

        var isDeal = false
        val selectedIds = selectedOptionItems.map { it.id }
        for (itemOverrideOption in optionItem.itemOverrides) {
            if (selectedIds.contains(itemOverrideOption.id)) {
                // Override calories are used when the override has nutrition info, with missing
                // calories counting as 0; otherwise the option's calories are used.
                totalCalories += itemOverrideOption.itemOverride.nutritionInfo?.let { it.calories ?: 0 } ?: optionItem.nutritionInfo?.calories ?: 0
                // A non-positive override price falls back to the option's price.
                totalPrice += if (itemOverrideOption.itemOverride.price.isMoreThanZero) {
                    itemOverrideOption.itemOverride.price
                } else {
                    optionItem.price
                }
                // A deal override with a positive full price adds that full price and marks the
                // result a deal; otherwise the override's price counts as its full price.
                if (itemOverrideOption.itemOverride.isDeal && itemOverrideOption.itemOverride.fullPrice != null && itemOverrideOption.itemOverride.fullPrice.isMoreThanZero) {
                    totalFullPrice += itemOverrideOption.itemOverride.fullPrice
                    hasItemOverride = true
                    isDeal = true
                } else {
                    totalFullPrice += itemOverrideOption.itemOverride.price
                    hasItemOverride = true
                }
            }
        }
        if (!hasItemOverride) {
            totalCalories += optionItem.nutritionInfo?.calories ?: 0
            totalPrice += optionItem.price
            // Without a full price the regular price is used, so a non-deal option adds equally to
            // both totals.
            totalFullPrice += optionItem.fullPrice ?: optionItem.price
            isDeal = optionItem.isDeal && optionItem.fullPrice != null && optionItem.fullPrice.isMoreThanZero
        }
        return ICMergedItemOptionAttributes(
            calories = totalCalories,
            price = totalPrice,
            fullPrice = totalFullPrice,
            isDeal = isDeal
        )
    }
}

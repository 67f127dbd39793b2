/*
 * Builds quantity picker models from either GraphQL item data or V3 API items, and derives display
 * messages and corrected quantities from a picker's attributes. Each source first settles on at
 * most one each-count and one weight attribute set. It then maps that choice to a single-measure
 * Default picker or a two-option HasOptions picker. Malformed GraphQL data is logged and yields
 * null. Missing V3 data throws.
 */
package com.instacart.client.items.core.quantity

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.api.items.ICV3QtyAttributes
import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.graphql.core.type.ItemsQuantityType
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.logging.ICLog
import java.math.BigDecimal
import java.math.RoundingMode

/** True when the value has no fractional part, e.g. 2, 2.0 and 2.00 but not 2.5. */
fun BigDecimal.isWholeNumber(): Boolean = stripTrailingZeros().scale() <= 0

/**
 * The max label wins over the min label, and the variable-weight disclaimer is the fallback. If
 * the quantity is at max but maxReachedLabel is null, the min label (when at min) is still used.
 */
fun ICQuantityType.message(quantity: BigDecimal): String? {
    val isAtMin = isAtMin(quantity)
    val isAtMax = isAtMax(quantity)
    val minLabel = if (isAtMin) attributes().minReachedLabel else null
    val maxLabel = if (isAtMax) attributes().maxReachedLabel else null
    return maxLabel ?: minLabel ?: attributes().variableWeightDisclaimerLabel
}

/**
 * The entry at this index must exist, or the !! throws. A qtyAttr of "qty_attributes" picks the
 * item's plain attributes and any other value picks the per-unit ones. A null result falls back to
 * ICV3QtyAttributes.EMPTY.
 */
fun parseMultipleType(item: ICV3Item, variableAttributesIndex: Int): ICQuantityTypeOption {
    val entry = item.variableAttributesMap[variableAttributesIndex]!!
    val attr = (if (entry.qtyAttr == "qty_attributes") item.qtyAttributes else item.qtyAttributesPerUnit)
        ?: ICV3QtyAttributes.EMPTY

    return ICQuantityTypeOption(
        attributes = ICQtyAttributes.fromV3(attr, item.weightsAndMeasuresV2Enabled),
        measure = ICQtyMeasure.fromType(entry.type),
        localizedUnitString = entry.text,
        priceAffix = entry.priceAffix,
        pricingAttribute = entry.pricingAttribute,
    )
}

/**
 * A fractional quantity is rounded only when the step is whole. With increment 1, 2.5 becomes 3
 * (HALF_UP) and 0.4 becomes 1. With increment 0.25, 2.3 passes through unchanged. The result is
 * then capped at max, so 3 with max 2 gives 2. No lower clamp is applied beyond the raise to 1.
 */
fun ICQuantityType.adjust(quantity: BigDecimal): BigDecimal {
    return quantity.run {
        val increment = attributes().increment
        if (!isWholeNumber() && increment.isWholeNumber()) {
            if (quantity < BigDecimal.ONE) BigDecimal.ONE else setScale(0, RoundingMode.HALF_UP)
        } else {
            this
        }
    }.run {
        if (this > attributes().max) attributes().max else this
    }
}

/**
 * Only the weight measure has a unit string, taken from the weight attributes' view section. Every
 * other measure gives null.
 */
fun quantityMeasureString(itemData: ItemData, measure: ICQtyMeasure): String? {
    return when (measure) {
        is ICQtyMeasure.Weight -> {
            itemData.quantityAttributesWeight?.fragments?.quantity?.viewSection?.unitString
        }
        is ICQtyMeasure.Unit -> null
        else -> null
    }
}

/**
 * The "qtyOnly" variant reads the single quantityAttributes block, and its quantityType decides
 * whether it fills the each slot or the weight slot. Other variants read the each and weight
 * blocks independently.
 */
fun ItemData.quantityType(): ICQuantityType? {
    val picker: ICQuantityType? = when (viewSection.quantityAttributesVariant) {
        "qtyOnly" -> {
            val picker = quantityAttributes?.run {
                val qtyAttrs = ICQtyAttributes.fromV4(this.fragments.quantity)
                when (this.fragments.quantity.quantityType) {
                    ItemsQuantityType.EACH -> ICPickerSpec(qtyAttrs, null)
                    ItemsQuantityType.WEIGHT -> ICPickerSpec(null, qtyAttrs)
                    ItemsQuantityType.UNKNOWN__ -> {
                        ICLog.e("V4 ItemData has unknown \"quantityType\"")
                        null
                    }
                }
            }
            // Logged separately because run is skipped when the block is null, leaving picker null
            // with no other log.
            if (quantityAttributes == null) ICLog.e("V4 ItemData has no \"quantityAttributes\"")
            picker
        }
        else -> {
            ICPickerSpec(
                each = quantityAttributesEach?.let { ICQtyAttributes.fromV4(it.fragments.quantity) },
                weight = quantityAttributesWeight?.let { ICQtyAttributes.fromV4(it.fragments.quantity) }
            )
        }
    }?.let { spec ->
        return when {
            spec.each == null -> when {
                spec.weight == null -> {
                    ICLog.e("V4 ItemData has neither \"quantityAttributesEach\" nor \"quantityAttributesWeight\" attribute: $spec")
                    null
                }
                else -> {
                    ICQuantityType.Default(
                        qtyAttributes = spec.weight,
                        qtyMeasure = ICQtyMeasure.Weight
                    )
                }
            }
            else -> when {
                spec.weight == null -> {
                    ICQuantityType.Default(
                        qtyAttributes = spec.each,
                        qtyMeasure = ICQtyMeasure.Unit
                    )
                }
                else -> {
                    ICQuantityType.HasOptions(
                        left = ICQuantityTypeOption(
                            attributes = spec.each,
                            measure = ICQtyMeasure.Unit,
                            localizedUnitString = spec.each.localizedUnitString
                        ),
                        right = ICQuantityTypeOption(
                            attributes = spec.weight,
                            measure = ICQtyMeasure.Weight,
                            localizedUnitString = spec.weight.localizedUnitString,
                        ),
                        selected = ICQuantityTypeOption(
                            attributes = spec.each,
                            measure = ICQtyMeasure.Unit,
                            localizedUnitString = spec.each.localizedUnitString
                        )
                    )
                }
            }
        }
    }
    // Reached only when no spec was built, so picker is null here.
    return picker
}

/**
 * Exactly two variable attribute entries produce a two-option picker with the first entry
 * selected. Any other count uses the item's own attributes, with EMPTY when they are null. In that
 * case ICV3ItemHelper.quantityMeasure must return non-null, or the !! throws.
 */
fun ICV3Item.quantityType(): ICQuantityType {
    val qtyAttributes = this.qtyAttributes ?: ICV3QtyAttributes.EMPTY

    return if (variableAttributesMap.size == 2) {
        val option0 = parseMultipleType(this, 0)
        val option1 = parseMultipleType(this, 1)
        ICQuantityType.HasOptions(
            left = option0,
            right = option1,
            selected = option0
        )
    } else {
        ICQuantityType.Default(
            qtyAttributes = ICQtyAttributes.fromV3(qtyAttributes, weightsAndMeasuresV2Enabled),
            qtyMeasure = ICV3ItemHelper.quantityMeasure(qtyAttributes, unit)!!
        )
    }
}

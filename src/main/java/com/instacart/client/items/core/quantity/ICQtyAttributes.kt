/*
 * Describes how an item quantity may be stepped and bounded, and builds that description from
 * either a V3 API attribute object or a V4 GraphQL Quantity fragment. The factories only map
 * fields. incrementQuantity and decrementQuantity each shift by one increment and pass the result
 * to safelyBoundQuantity for clamping against min and max. EMPTY supplies fixed defaults when no
 * attributes exist.
 */
package com.instacart.client.items.core.quantity

import com.instacart.client.api.items.ICV3QtyAttributes
import com.instacart.client.graphql.core.type.ItemsQuantityType
import com.instacart.client.graphql.item.fragment.Quantity
import java.math.BigDecimal

data class ICQtyAttributes(
    val initial: BigDecimal,
    val increment: BigDecimal,
    val localizedUnitString: String,
    val min: BigDecimal,
    val max: BigDecimal,
    val minReachedLabel: String?,
    val maxReachedLabel: String?,
    val variableWeightDisclaimerLabel: String?,
    val iconUnitTypeVisibilityVariant: String,
    val stepperUnitTypeVisibilityVariant: String,
    val weightsMeasuresV2Enabled: Boolean,
) {
    /**
     * Anything under min, or negative, collapses to zero rather than to min, so zero means nothing
     * selected; otherwise the value is capped at max. With min 1 and max 10, 0.5 gives 0 and 12
     * gives 10.
     */
    fun safelyBoundQuantity(calculatedQuantity: BigDecimal): BigDecimal {
        return if (calculatedQuantity < min || calculatedQuantity < BigDecimal.ZERO) {
            BigDecimal.ZERO
        } else {
            calculatedQuantity.min(max)
        }
    }

    /**
     * Stepping down past min drops to zero: with min 1 and increment 1, quantity 1 becomes 0.
     */
    fun decrementQuantity(quantity: BigDecimal): BigDecimal {
        val calculatedQuantity = quantity - increment
        return safelyBoundQuantity(calculatedQuantity)
    }

    fun incrementQuantity(quantity: BigDecimal): BigDecimal {
        val calculatedQuantity = quantity + increment
        // A step that still lands under min jumps straight to min, so from zero with min 2 and
        // increment 1 the result is 2, not 0.
        return if (calculatedQuantity < min) min else safelyBoundQuantity(calculatedQuantity)
    }

    companion object {
        /**
         * Defaults: start and step of 1, a range of 1 to 10, all labels absent and both visibility
         * variants set to hide.
         */
        val EMPTY = ICQtyAttributes(
            initial = BigDecimal.ONE,
            increment = BigDecimal.ONE,
            localizedUnitString = "",
            min = BigDecimal.ONE,
            max = BigDecimal.TEN,
            minReachedLabel = null,
            maxReachedLabel = null,
            variableWeightDisclaimerLabel = null,
            iconUnitTypeVisibilityVariant = "hide",
            stepperUnitTypeVisibilityVariant = "hide",
            weightsMeasuresV2Enabled = false,
        )

        fun fromV3(attrs: ICV3QtyAttributes, weightsMeasuresV2Enabled: Boolean): ICQtyAttributes {
            // The single hideUnitStepperIcon flag sets both the icon and the stepper visibility
            // variants.
            val showStepperIconVariant = if (attrs.hideUnitStepperIcon) "hide" else "show"

            return ICQtyAttributes(
                initial = attrs.initial,
                increment = attrs.increment,
                localizedUnitString = attrs.localizedUnitString,
                min = attrs.min,
                max = attrs.max,
                minReachedLabel = attrs.minReachedLabel,
                maxReachedLabel = attrs.maxReachedLabel,
                variableWeightDisclaimerLabel = attrs.variableWeightDisclaimer,
                iconUnitTypeVisibilityVariant = showStepperIconVariant,
                stepperUnitTypeVisibilityVariant = showStepperIconVariant,
                weightsMeasuresV2Enabled = weightsMeasuresV2Enabled
            )
        }

        /**
         * Numeric fields pass through their string form to become BigDecimal. Weights-and-measures
         * support is switched on for any quantity type other than UNKNOWN__.
         */
        fun fromV4(quantity: Quantity): ICQtyAttributes {
            return ICQtyAttributes(
                initial = quantity.initial.toString().toBigDecimal(),
                increment = quantity.increment.toString().toBigDecimal(),
                localizedUnitString = quantity.viewSection.unitString,
                min = quantity.min.toString().toBigDecimal(),
                max = quantity.max.toString().toBigDecimal(),
                minReachedLabel = quantity.viewSection.minReachedString,
                maxReachedLabel = quantity.viewSection.maxedOutString,
                variableWeightDisclaimerLabel = quantity.viewSection.variableWeightDisclaimerString,
                iconUnitTypeVisibilityVariant = quantity.viewSection.iconUnitTypeVisibilityVariant,
                stepperUnitTypeVisibilityVariant = quantity.viewSection.stepperUnitTypeVisibilityVariant,
                weightsMeasuresV2Enabled = quantity.quantityType != ItemsQuantityType.UNKNOWN__,
            )
        }
    }
}

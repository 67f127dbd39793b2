/*
 * Builds the add-item button model from an item, its quantity type and the current quantity.
 * Unavailable items get no model, and otherwise it builds an expanded stepper or a collapsed
 * button. The expanded model takes its trash-icon, increment and message state from the quantity
 * type's min/max rules. It adds a two-pill type picker only when the type has options, and it
 * turns stepper presses into an old/new quantity pair for the caller. Each press steps from the
 * quantity passed in here, so the model must be regenerated after a change for the next press to
 * start from the new value.
 */
package com.instacart.client.items.quantity.ids

import androidx.compose.ui.text.style.isZero
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.into
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.graphql.item.isAvailable
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.items.core.quantity.ICQuantityType
import com.instacart.client.items.core.quantity.ICQuantityTypeOption
import com.instacart.client.items.core.quantity.message
import com.instacart.client.items.core.quantity.quantityMeasureString
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.molecules.AddItemButton
import com.instacart.design.selectors.Pill
import com.instacart.design.view.ScreenTouchManager
import java.math.BigDecimal

object ICQuantityPickerRenderModelGenerator {
    fun from(
        resourceLocator: ICResourceLocator,
        quantityType: ICQuantityType,
        isExpanded: Boolean,
        quantity: BigDecimal,
        item: ItemData,
        itemContext: ICItemContext,
        collapsedQuantityTextColor: TextColor = TextColor.ACTION,
        onQuantityChanged: (ICQuantityChange) -> Unit,
        onAddClick: () -> Unit,
        onLeftTypeClick: (ICQuantityTypeOption) -> Unit,
        onRightTypeClick: (ICQuantityTypeOption) -> Unit,
        screenTouchManager: ScreenTouchManager? = null,
        onExpandedClose: (() -> Unit)? = null,
        isDisabled: Boolean = false,
        hideQuantity: Boolean = false,
    ): AddItemButton.Model? {
        // Unavailable items produce null rather than a button model, so callers must handle a
        // missing button.
        if (!item.isAvailable()) {
            return null
        }
        return if (isExpanded) {
            // showTrashIcon follows isAtMin and incrementEnabled is the inverse of isAtMax, so the
            // stepper's limits come entirely from the quantity type.
            AddItemButton.Model.Expanded(
                title = item.name,
                context = resourceLocator.getString(R.string.ic__browse_text_cart),
                quantity = quantity,
                unit = run {
                    // With weightsMeasuresV2Enabled, a string variant controls the unit label:
                    // "show" gives the localized unit and "hide" gives none. Any other value logs
                    // a warning and also gives none. Without that flag, the label comes from the
                    // item's quantity measure.
                    if (quantityType.attributes().weightsMeasuresV2Enabled) {
                        when (quantityType.attributes().stepperUnitTypeVisibilityVariant) {
                            "show" -> quantityType.attributes().localizedUnitString
                            "hide" -> null
                            else -> {
                                ICLog.w("Unknown value for stepperUnitTypeVisibilityVariant")
                                null
                            }
                        }
                    } else quantityMeasureString(item, quantityType.quantityMeasure())
                },
                showTrashIcon = quantityType.isAtMin(quantity),
                message = quantityType.message(quantity),
                incrementEnabled = !quantityType.isAtMax(quantity),
                quantityTypePicker = when (quantityType) {
                    is ICQuantityType.Default -> null
                    is ICQuantityType.HasOptions -> {
                        // A pill is marked selected by equality with the type's currently selected
                        // option, and each pill's handler is bound to its own side's option.
                        AddItemButton.QuantityTypePicker(
                            leftType = Pill.RenderModel(
                                name = quantityType.left.localizedUnitString,
                                isSelected = quantityType.left == quantityType.selected,
                                onPillSelected = quantityType.left.into(onLeftTypeClick),
                            ),
                            rightType = Pill.RenderModel(
                                name = quantityType.right.localizedUnitString,
                                isSelected = quantityType.right == quantityType.selected,
                                onPillSelected = quantityType.right.into(onRightTypeClick),
                            ),
                        )
                    }
                },
                onQuantityPickerChange = { change ->
                    val attributes = quantityType.attributes()
                    val newQuantity = when (change) {
                        is AddItemButton.Action.Decrement -> {
                            // The step itself is computed by the type's attributes, so step sizes
                            // live there. The result is reported together with the quantity this
                            // model was built from.
                            attributes.decrementQuantity(quantity)
                        }
                        is AddItemButton.Action.Increment -> {
                            attributes.incrementQuantity(quantity)
                        }
                    }

                    onQuantityChanged(
                        ICQuantityChange(
                            oldQuantity = quantity,
                            newQuantity = newQuantity
                        )
                    )
                },
                screenTouchManager = screenTouchManager,
                onTouchOutsidePickerBounds = onExpandedClose,
            )
        } else {
            // The collapsed button uses the same title, context and unit rules as the expanded
            // one, but it reads the icon visibility variant instead of the stepper one. Tapping it
            // calls onAddClick rather than changing the quantity.
            AddItemButton.Model.Collapsed(
                title = item.name,
                context = resourceLocator.getString(R.string.ic__browse_text_cart),
                quantity = quantity,
                unit = run {
                    if (quantityType.attributes().weightsMeasuresV2Enabled) {
                        when (quantityType.attributes().iconUnitTypeVisibilityVariant) {
                            "show" -> quantityType.attributes().localizedUnitString
                            "hide" -> null
                            else -> {
                                ICLog.w("Unknown value for iconUnitTypeVisibilityVariant")
                                null
                            }
                        }
                    } else {
                        quantityMeasureString(item, quantityType.quantityMeasure())
                    }
                },
                onSelected = onAddClick,
                quantityTextColor = collapsedQuantityTextColor,
                hideQuantity = hideQuantity,
                ctaText = if (quantity.isZero) item.viewSection.requestAddString else null,
            )
        }
    }
}

/*
 * Binds the quantity picker layout (minus and plus buttons, quantity and unit labels, a two-option
 * type picker and a limit message) and renders an ICQuantityPickerRenderModel into it. Colors and
 * the plus button's description are resolved once at construction. Each render then updates icons,
 * tint, texts and accessibility text, and stores the model's change callback. Button clicks always
 * go through the most recently stored callback, so clicks before the first render do nothing.
 */
package com.instacart.client.items.quantity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.util.getString
import com.instacart.client.starmarket.R
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

internal class ICQuantityPickerViewComponent(
    override val rootView: View
) : ICViewProvider, RenderView<ICQuantityPickerRenderModel> {
    val plusButton: ImageView = rootView.findViewById(R.id.ic__itemdetail_button_footerplus)
    private val minusButton: ImageView = rootView.findViewById(R.id.ic__itemdetail_button_footerminus)
    private val quantityText: TextView = rootView.findViewById(R.id.ic__itemdetail_text_footerquantity)
    private val unitIndicator: TextView = rootView.findViewById(R.id.ic__itemdetail_text_footeruom)
    private val quantityContainer: View = rootView.findViewById(R.id.ic__itemdetail_view_qty_container)
    private val leftType: TextView = rootView.findViewById(R.id.ic__quantity_picker_left_type)
    private val rightType: TextView = rootView.findViewById(R.id.ic__quantity_picker_right_type)
    private val limitReachedLabel: TextView = rootView.findViewById(R.id.ic__quantity_picker_limit_reached_label)
    /**
     * Built once over leftType and rightType and reused by every render.
     */
    private val renderQuantityTypePicker = ICQuantityTypeViewFactoryImpl().createRenderer(leftType, rightType)

    private val decreaseQuantity = rootView.getString(R.string.ic__cart_text_decrease_quantity)
    private val removeFromCart = rootView.getString(R.string.ic__cart_text_remove_from_cart)
    /**
     * Assigned in the first init block: primaryActionColor tints the minus button and the enabled
     * plus button, and disabledActionColor tints the plus button when increment is off.
     */
    private val primaryActionColor: Int
    private val disabledActionColor: Int

    init {
        val increaseQuantity = rootView.getString(R.string.ic__cart_text_increase_quantity)
        val swipeRightText = rootView.getString(R.string.ic__quantity_picker_text_swipe_right)

        // Both colors must be set here, before the renderers and click handlers below can use
        // them.
        rootView.context.let { context ->
            primaryActionColor = ICAppStylingConfigProvider.getStyle(context).primaryActionColor
            disabledActionColor = ContextCompat.getColor(context, R.color.gray_74)
        }
        plusButton.setImageResource(R.drawable.snacks_plus)
        // Minus is tinted only here, so unlike plus its tint never follows render state.
        minusButton.setColorFilter(primaryActionColor)
        plusButton.background = ICRippleUtils.rounded(plusButton, null)
        minusButton.background = ICRippleUtils.rounded(minusButton, null)

        // The plus description pairs the increase text with the swipe hint and is fixed, while the
        // minus description changes per render.
        plusButton.contentDescription = "$increaseQuantity, $swipeRightText"
    }

    /**
     * Starts as a no-op and is replaced on every render, so the handlers registered below always
     * call the latest model's callback.
     */
    private var onQuantityPickerChangeListener: (ICQuantityPickerChange) -> Unit = {}

    /**
     * The trash icon pairs with the "remove from cart" description, and the minus icon pairs with
     * "decrease quantity".
     */
    private val showTrashCanIconRenderer = Renderer<Boolean> { showTrash ->
        if (showTrash) {
            minusButton.setImageResource(R.drawable.ic__trash)
            minusButton.contentDescription = removeFromCart
        } else {
            minusButton.setImageResource(R.drawable.snacks_minus)
            minusButton.contentDescription = decreaseQuantity
        }
    }

    /**
     * Only the tint changes: a disabled plus button stays clickable and still sends Increment to
     * the listener.
     */
    private val enableIncrementRenderer = Renderer<Boolean> { enabled ->
        plusButton.setColorFilter(if (enabled) primaryActionColor else disabledActionColor)
    }

    /**
     * Kotlin runs initializers in declaration order, so this block runs after the fields above
     * exist; the lambdas read the listener at click time, not at registration.
     */
    init {
        ViewUtils.setOnClick(plusButton) { onQuantityPickerChangeListener.invoke(ICQuantityPickerChange.Increment) }
        ViewUtils.setOnClick(minusButton) { onQuantityPickerChangeListener.invoke(ICQuantityPickerChange.Decrement) }
    }

    override val render = Renderer<ICQuantityPickerRenderModel> { renderModel ->
        showTrashCanIconRenderer.invoke(renderModel.showTrashIcon)
        enableIncrementRenderer.invoke(renderModel.incrementEnabled)
        quantityText.text = renderModel.quantity
        unitIndicator.text = renderModel.unit
        unitIndicator.isVisible = renderModel.unit.isNotBlank()
        val resources = rootView.resources
        // With a blank unit and quantity "3", the plural string gets count 3 and text "3". With
        // "1.5", toIntOrNull fails, so the count is 0 while the text stays "1.5". With unit "lb",
        // the units string gets both values.
        val contentDesc = when {
            renderModel.unit.isBlank() -> {
                val count = renderModel.quantity.toIntOrNull() ?: 0
                resources.getQuantityString(
                    R.plurals.ic__core_text_items_with_strings_in_cart,
                    count,
                    renderModel.quantity
                )
            }
            else -> resources.getString(R.string.ic__item_details_qty_prefix_units_accessibility, renderModel.quantity, renderModel.unit)
        }

        quantityContainer.contentDescription = contentDesc
        // Announced on every render, even when the text has not changed.
        quantityContainer.announceForAccessibility(contentDesc)

        onQuantityPickerChangeListener = renderModel.onQuantityPickerChange
        renderQuantityTypePicker.invoke(renderModel.quantityTypePicker)

        limitReachedLabel.text = renderModel.message
        // Shown only for a non-null message; an empty string still makes the label visible.
        limitReachedLabel.isVisible = renderModel.message != null
    }
}

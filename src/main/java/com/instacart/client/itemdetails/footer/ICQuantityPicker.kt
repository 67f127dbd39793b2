/*
 * Binds a plus/minus quantity stepper in an item-details footer to a render model. Each render
 * stores the quantity attributes, recolours the buttons at the limits, shows a limit tooltip,
 * writes the quantity text and unit, and keeps the latest change callback. Button clicks read the
 * current number back from the displayed text and step it through the stored attributes. They then
 * notify both the subject and the callback, while rendered values are written without notifying.
 */
package com.instacart.client.itemdetails.footer

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.ui.text.style.isZero
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.util.getQuantityString
import com.instacart.client.items.core.quantity.ICQtyAttributes
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.coachmarks.TooltipComponent
import com.instacart.design.view.ViewUtils
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILBigDecimalUtil
import io.reactivex.rxjava3.subjects.PublishSubject
import java.math.BigDecimal

class ICQuantityPicker(
    override val rootView: View,
    useIconFillColor: Boolean,
) : ICViewProvider,
    RenderView<ICQuantityPicker.RenderModel> {

    val plusButton: ImageButton = rootView.findViewById(R.id.ic__itemdetail_button_footerplus)
    val minusButton: ImageButton = rootView.findViewById(R.id.ic__itemdetail_button_footerminus)
    val quantityText: TextView = rootView.findViewById(R.id.ic__itemdetail_text_footerquantity)
    val weightIndicator: TextView = rootView.findViewById(R.id.ic__itemdetail_text_footeruom)
    val qtyContainer: View = rootView.findViewById(R.id.ic__itemdetail_view_qty_container)
    val qtyTextContainer: View = rootView.findViewById(R.id.ic__itemdetail_button_footerqty)

    /**
     * Replaced on every render by the model's callback and null until the first render, so clicks
     * before then reach only quantityChangeSubject.
     */
    var onQuantityUpdate: ((BigDecimal) -> Unit)? = null

    /**
     * Emits each user-driven quantity after the text is updated and before onQuantityUpdate is
     * invoked.
     */
    val quantityChangeSubject = PublishSubject.create<BigDecimal>()

    /**
     * Step and limit source for the plus and minus clicks; it starts as EMPTY and is set by render
     * or setQuantityAttributes.
     */
    var qtyAttributes: ICQtyAttributes = ICQtyAttributes.EMPTY

    val disabledActionColor: Int = ContextCompat.getColor(rootView.context, R.color.gray_74)
    /**
     * Anchored to the quantity text container; render shows the max or min reached label through
     * it.
     */
    var tooltipComponent: TooltipComponent = TooltipComponent(qtyTextContainer, null, 0)
    val primaryActionColor: Int
    val stepperButtonsRenderer: Renderer<StepperLimitState>
    override val render: Renderer<RenderModel>

    init {
        // Also the enabled colour that stepperButtonsRenderer restores once a button leaves its
        // limit.
        primaryActionColor = if (useIconFillColor) {
            ContextCompat.getColor(rootView.context, R.color.ds_icon_fill)
        } else {
            ICAppStylingConfigProvider.getStyle(rootView.context).primaryActionColor
        }
        plusButton.setColorFilter(primaryActionColor)
        minusButton.setColorFilter(primaryActionColor)

        plusButton.setImageResource(R.drawable.snacks_plus)
        minusButton.setImageResource(R.drawable.snacks_minus)

        ViewUtils.setOnClick(plusButton) {
            // The next value is derived from the displayed text, so it builds on whatever was last
            // rendered or clicked.
            updateQuantity(qtyAttributes.incrementQuantity(getQuantity()), shouldNotify = true)
        }

        ViewUtils.setOnClick(minusButton) {
            updateQuantity(qtyAttributes.decrementQuantity(getQuantity()), shouldNotify = true)
        }

        plusButton.background = ICRippleUtils.rounded(plusButton, null)
        minusButton.background = ICRippleUtils.rounded(minusButton, null)

        // Plus greys out only at the max, and minus greys out only at zero, not at the min.
        stepperButtonsRenderer = Renderer.create { stepperLimitState ->
            plusButton.setColorFilter(if (stepperLimitState.isMax) disabledActionColor else primaryActionColor)
            minusButton.setColorFilter(if (stepperLimitState.isZero) disabledActionColor else primaryActionColor)
        }

        render = Renderer.create { model ->
            qtyAttributes = model.qtyAttributes
            val isZero = model.quantity.isZero
            val isMin = ILBigDecimalUtil.equals(model.quantity, model.qtyAttributes.min)
            val isMax = ILBigDecimalUtil.equals(model.quantity, model.qtyAttributes.max)
            stepperButtonsRenderer(
                StepperLimitState(
                    isMax = isMax,
                    isMin = isMin,
                    isZero = isZero,
                )
            )
            // Show the max or min label as a tooltip when the quantity reaches that limit
            val textToShow: String? = model.qtyAttributes.maxReachedLabel
                .takeIf { isMax } ?: model.qtyAttributes.minReachedLabel.takeIf { isMin }
            // The max label wins when the quantity matches both limits, for example min and max
            // both 1 with quantity 1; no new tooltip is shown while one is still visible.
            if (textToShow != null && !tooltipComponent.coachmarkComponent.isShown) {
                tooltipComponent.show(textToShow)
            }

            // Written without notifying, so rendering a value never echoes it back to the
            // callbacks.
            setQuantity(model.quantity)
            weightIndicator.text = model.unit
            weightIndicator.isVisible = model.unit.isNotBlank()
            // Set after setQuantity, so the new callback only receives later clicks.
            onQuantityUpdate = model.onQuantityChanged
        }
    }

    fun condenseButtons(condensed: Boolean) {
        // In the normal layout the quantity text has its own minimum width dimension, while the
        // condensed layout gives all three views the same one.
        if (condensed) {
            plusButton.minimumWidth = rootView.context.resources.getDimensionPixelSize(R.dimen.ic__itemdetail_qty_button_minwidth_condensed)
            minusButton.minimumWidth = rootView.context.resources.getDimensionPixelSize(R.dimen.ic__itemdetail_qty_button_minwidth_condensed)
            qtyTextContainer.minimumWidth = rootView.context.resources.getDimensionPixelSize(R.dimen.ic__itemdetail_qty_button_minwidth_condensed)
        } else {
            plusButton.minimumWidth = rootView.context.resources.getDimensionPixelSize(R.dimen.ic__itemdetail_qty_button_minwidth)
            minusButton.minimumWidth = rootView.context.resources.getDimensionPixelSize(R.dimen.ic__itemdetail_qty_button_minwidth)
            qtyTextContainer.minimumWidth = rootView.context.resources.getDimensionPixelSize(R.dimen.ic__itemdetail_qty_view_minwidth)
        }
    }

    /**
     * Empty text reads as zero; any other text is parsed as it stands, so it must hold a number.
     */
    fun getQuantity(): BigDecimal {
        val text = quantityText.text.toString()
        return if (text.isEmpty()) {
            BigDecimal.ZERO
        } else {
            BigDecimal(text)
        }
    }

    fun setQuantity(quantity: BigDecimal) {
        updateQuantity(quantity, shouldNotify = false)
    }

    /**
     * Updates the unit label from localizedUnitString the same way render does, without touching
     * the quantity or the callback.
     */
    fun setQuantityAttributes(qtyAttributes: ICQtyAttributes) {
        this.qtyAttributes = qtyAttributes
        weightIndicator.text = qtyAttributes.localizedUnitString
        weightIndicator.isVisible = qtyAttributes.localizedUnitString.isNotBlank()
    }

    /**
     * Always writes the text; only when shouldNotify is true does it notify listeners and refresh
     * the accessibility description.
     */
    fun updateQuantity(quantity: BigDecimal, shouldNotify: Boolean) {
        val quantityString = ILBigDecimalUtil.getShorterString(quantity)
        quantityText.text = quantityString

        if (shouldNotify) {
            quantityChangeSubject.onNext(quantity)
            onQuantityUpdate?.invoke(quantity)
            val description = buildString {
                // With a visible, non-blank unit the description is the quantity text, a space and
                // the unit; otherwise the plural items string formats the quantity text.
                if (weightIndicator.text.isNotBlank() && weightIndicator.isVisible) {
                    append(quantityString)
                        .append(" ")
                        .append(weightIndicator.text.toString())
                } else {
                    // Plural selection only tells one from many: exactly 1 takes the
                    // singular form and any other value uses 10 to pick the plural form.
                    val count = if (quantity.compareTo(BigDecimal.ONE) == 0) 1 else 10
                    append(plusButton.getQuantityString(R.plurals.ic__core_text_items_with_strings, count, quantityString))
                }
            }
            qtyContainer.apply {
                // A polite live region lets accessibility services announce the new description
                // without interrupting current speech.
                accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                contentDescription = description
            }
        }
    }

    /**
     * unit defaults to the attributes' localized unit string, and a blank unit hides the unit
     * label.
     */
    data class RenderModel(
        val qtyAttributes: ICQtyAttributes,
        val quantity: BigDecimal,
        val unit: String = qtyAttributes.localizedUnitString,
        val onQuantityChanged: (BigDecimal) -> Unit,
    )

    /**
     * isMin is carried along but not read by stepperButtonsRenderer.
     */
    data class StepperLimitState(
        val isMax: Boolean,
        val isMin: Boolean,
        val isZero: Boolean,
    )
}

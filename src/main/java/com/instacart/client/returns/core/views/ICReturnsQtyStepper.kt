/*
 * Shows a pill-shaped quantity stepper: a centred number between a decrement icon at the start and
 * an increment icon at the end. Setting the minimum, maximum or current quantity refreshes which
 * icons are enabled and what the number and its accessibility description read. Clicks never
 * change the quantity here; they only report an Action through onAction. The owner must apply the
 * change and write quantity back, which redraws the stepper.
 */
package com.instacart.client.returns.core.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.view.ViewUtils
import java.math.BigDecimal

class ICReturnsQtyStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Every setter reruns both refreshes, so the bounds and the quantity can be set in any order;
     * the view matches all three after the last assignment.
     */
    var minimumQuantity: BigDecimal = BigDecimal.ONE
        set(value) {
            field = value
            updateIconStates()
            updateQuantityText()
        }

    var maximumQuantity: BigDecimal = BigDecimal.ONE
        set(value) {
            field = value
            updateIconStates()
            updateQuantityText()
        }

    var quantity: BigDecimal = BigDecimal.ONE
        set(value) {
            field = value
            updateIconStates()
            updateQuantityText()
        }

    var onAction: (Action) -> Unit = {}

    private val textView: TextView
    private val startImageView: ImageView
    private val endImageView: ImageView

    private val stepperHeight = getContext().resources.getDimension(R.dimen.ic__returns_stepper_height)

    /**
     * Children must be bound from the inflated layout before the tint, background and click setup
     * below can use them.
     */
    init {
        View.inflate(context, R.layout.ic__returns_qty_stepper, this)
        textView = findViewById(R.id.ic__returns_stepper_text)
        startImageView = findViewById(R.id.ic__returns_stepper_start_icon)
        endImageView = findViewById(R.id.ic__returns_stepper_end_icon)

        TextViewCompat.setTextAppearance(textView, R.style.ds_body_medium_1)
        textView.setTextColor(TextColor.PRIMARY.colorStateList(textView))
        ViewUtils.setTintList(endImageView, createTintList())
        ViewUtils.setTintList(startImageView, createTintList())

        val backgroundColor = ContextCompat.getColor(context, R.color.ic__surface_on_surface)
        // Each of the eight corner radii equals the stepper height, so the short ends curve fully
        // and form a pill.
        val drawable = ShapeDrawable(RoundRectShape(FloatArray(8) { stepperHeight }, null, null))
        // SRC_IN keeps the shape's alpha and replaces its colour with backgroundColor, which
        // paints the pill in the surface colour.
        drawable.colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
        background = drawable

        ViewUtils.setOnClick(endImageView) {
            onAction(Action.Increment)
        }

        ViewUtils.setOnClick(startImageView) {
            onAction(Action.Decrement)
        }
    }

    /**
     * Enabled icons get the secondary interactive colour and disabled icons the disabled colour,
     * so the updateIconStates limits show visually.
     */
    private fun createTintList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        )
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.ds_interactive_secondary),
            ContextCompat.getColor(context, R.color.ds_interactive_disabled)
        )
        return ColorStateList(states, colors)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        startImageView.isEnabled = enabled
        endImageView.isEnabled = enabled
        textView.isEnabled = enabled
    }

    /**
     * BigDecimal comparison ignores scale, so 1.0 and 1.00 count as equal. For example, quantity 1
     * with minimum 1 and maximum 3 disables decrement and keeps increment enabled.
     */
    private fun updateIconStates() {
        startImageView.isEnabled = quantity > minimumQuantity
        endImageView.isEnabled = quantity < maximumQuantity
    }

    private fun updateQuantityText() {
        // toPlainString never uses exponent notation: a value stored as 1E+1 shows as "10".
        val text = quantity.toPlainString()
        textView.text = text
        textView.contentDescription = context.getString(R.string.ic__returns_return_add_qty, text)
    }

    sealed class Action {
        object Increment: Action()
        object Decrement: Action()
    }
}

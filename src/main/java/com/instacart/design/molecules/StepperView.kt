/*
 * A quantity stepper widget that inflates a decrement icon, a quantity label and an increment
 * icon, then styles them from a Variation read from XML attributes. Clicks on the icons are
 * forwarded to onAction as Stepper.Action.Decrement or Increment. setConfiguration copies a
 * Stepper's values into the fields and refreshes the icons, labels and text. Enabled state set on
 * the stepper is pushed down to all three children, which switches their tint lists.
 */
package com.instacart.design.molecules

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
import com.instacart.client.starmarket.R.styleable
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.Icon
import com.instacart.design.view.ViewUtils
import com.instacart.design.view.setAccessibilityNodeInfo

import java.math.BigDecimal

class StepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    var quantitySuffix: String = ""
    var minimumQuantity: BigDecimal = BigDecimal.ONE
    var quantity: BigDecimal = BigDecimal.ONE
    /**
     * Defaults to a no-op, so clicks before setConfiguration are ignored.
     */
    var onAction: (Stepper.Action) -> Unit = {}
    /**
     * These views are assigned in init right after inflation, before any other member uses them.
     */
    lateinit var textView: TextView
    lateinit var startImageView: ImageView
    lateinit var endImageView: ImageView

    /**
     * Groups the resource ids that differ between sizes: corner radius, minimum height, and the
     * ripple backgrounds for each icon.
     */
    sealed class Variation(
        val cornerRadiusResId: Int,
        val minHeightResId: Int,
        val endRippleResId: Int,
        val startRippleResId: Int
    ) {
        object Standard : Variation(
            R.dimen.ds_input_corner_radius,
            R.dimen.ds_input_min_height,
            R.drawable.ds_stepper_end_ripple,
            R.drawable.ds_stepper_start_ripple
        )
        object Small : Variation(
            R.dimen.ds_stepper_small_corner_radius,
            R.dimen.ds_stepper_small_hotspot_size,
            R.drawable.ds_stepper_small_end_ripple,
            R.drawable.ds_stepper_small_start_ripple
        )
    }

    init {
        View.inflate(context, R.layout.ds_internal_stepper, this)
        // Attribute index 0 of the Stepper styleable is read before recycle. A value of 0, or a
        // missing attribute, selects Standard, and any other value selects Small.
        val tempVariation = context.obtainStyledAttributes(attrs, styleable.Stepper, 0, 0).run {
            val variation = getInt(0, 0)
            recycle()
            when(variation) {
                0 -> Variation.Standard
                else -> Variation.Small
            }
        }

        textView = findViewById(R.id.ds_stepper_text)
        startImageView = findViewById(R.id.ds_stepper_start_icon)
        endImageView = findViewById(R.id.ds_stepper_end_icon)

        with(textView) {
            minHeight = context.resources.getDimensionPixelSize(tempVariation.minHeightResId)
            TextViewCompat.setTextAppearance(this, R.style.ds_body_large_1)
            // Apply the line height declared in the text appearance style
            val lineHeightAttr = this.context.obtainStyledAttributes(
                R.style.ds_body_large_1,
                intArrayOf(R.attr.lineHeight)
            )
            // The default of -1 marks a missing attribute, so only a positive resolved height is
            // applied.
            val lineHeight = lineHeightAttr.getDimensionPixelSize(0, -1)
            lineHeightAttr.recycle()
            if (lineHeight > 0) {
                TextViewCompat.setLineHeight(this, lineHeight)
            }
            setTextColor(TextColor.PRIMARY.colorStateList(this))
        }

        // Each icon gets its own ColorStateList from a separate call.
        ViewUtils.setTintList(endImageView, createTintList())
        ViewUtils.setTintList(startImageView, createTintList())

        val cornerRadius = context.resources.getDimension(tempVariation.cornerRadiusResId)
        // RoundRectShape takes eight values, an x and y radius for each of the four corners. The
        // null inset leaves the shape filled.
        background = ShapeDrawable(RoundRectShape(FloatArray(8) { cornerRadius }, null, null)).apply {
            // SRC_IN keeps the shape's alpha and replaces its colour with the stepper background
            // colour.
            colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.ds_stepper_background),
                PorterDuff.Mode.SRC_IN
            )
        }
        // Gives the container the same minimum height as the text.
        minHeight = context.resources.getDimensionPixelSize(tempVariation.minHeightResId)

        endImageView.apply {
            ViewUtils.setOnClick(this) { onAction(Stepper.Action.Increment) }
            setBackgroundResource(tempVariation.endRippleResId)
            // The reported class name makes accessibility services present the icon as a button.
            setAccessibilityNodeInfo { _, info ->
                info.className = "com.instacart.design.molecules.Button"
            }
        }
        startImageView.apply {
            ViewUtils.setOnClick(this) { onAction(Stepper.Action.Decrement) }
            setBackgroundResource(tempVariation.startRippleResId)
            setAccessibilityNodeInfo { _, info ->
                info.className = "com.instacart.design.molecules.Button"
            }
        }
    }

    /**
     * The children are updated too, so their tint lists switch to the disabled colour.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        startImageView.setEnabled(enabled)
        endImageView.setEnabled(enabled)
        textView.setEnabled(enabled)
    }

    fun createTintList(): ColorStateList {
        // A negated state attribute matches when that state is absent. ColorStateList uses the
        // first matching set, so enabled views get the secondary colour and all others get the
        // disabled colour.
        val disabled = intArrayOf(-android.R.attr.state_enabled)
        val enabled = intArrayOf(android.R.attr.state_enabled)
        return ColorStateList(
            arrayOf(enabled, disabled),
            intArrayOf(
                ContextCompat.getColor(context, R.color.ds_interactive_secondary),
                ContextCompat.getColor(context, R.color.ds_interactive_disabled)
            )
        )
    }

    fun setConfiguration(configuration: Stepper): Unit = with(configuration) {
        this@StepperView.quantitySuffix = quantitySuffix
        this@StepperView.quantity = quantity
        this@StepperView.minimumQuantity = minimumQuantity
        this@StepperView.onAction = onAction
        // This runs before the per-icon flags, because setEnabled overwrites both icons. When the
        // stepper is disabled, the icons stay disabled whatever decrementEnabled and
        // incrementEnabled say.
        this@StepperView.isEnabled = enabled
        if (enabled) {
            startImageView.also {
                it.isEnabled = decrementEnabled
            }
            endImageView.also {
                it.isEnabled = incrementEnabled
            }
        }
        endImageView.apply {
            contentDescription = context.resources.getString(R.string.ds_stepper_increase)
        }
        startImageView.apply {
            // Kotlin's <= uses BigDecimal.compareTo, which ignores scale, so 1.0 counts as equal
            // to 1. For example, quantity 1 with minimum 1 shows the trash icon and remove label,
            // while quantity 2 shows subtract and decrease.
            val (icon, label) = if (quantity <= minimumQuantity) {
                Icon.TRASH to R.string.ds_stepper_remove
            } else {
                Icon.SUBTRACT to R.string.ds_stepper_decrease
            }
            setImageResource(icon.resId)
            contentDescription = context.resources.getString(label)
        }
        textView.apply {
            // A blank or whitespace-only suffix falls back to the plain number. toPlainString
            // writes the quantity without exponent notation, so 1E+1 is shown as 10.
            text = if (quantitySuffix.isNotBlank()) {
                context.resources.getString(
                    R.string.ds_stepper_quantity_with_suffix,
                    quantity.toPlainString(),
                    quantitySuffix
                )
            } else {
                quantity.toPlainString()
            }
        }
    }
}

/*
 * A single-line, centered checkable chip whose checked state drives its background through the
 * drawable state, as in the checkbox. It can be built from XML or from code. init sets the style,
 * padding, fixed height, background and accessibility, and then reads the starting checked flag.
 * bind pushes a RenderModel into the view: the selection, the label, whether it can be clicked,
 * and an optional trailing icon. bind resets each thing it sets, so a reused pill keeps nothing
 * from an earlier model.
 */
package com.instacart.design.selectors

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.ColorIcon
import com.instacart.design.icon.IconResource
import com.instacart.design.selectors.internal.SelectorsUtils
import com.instacart.design.selectors.internal.setupForAccessibility
import com.instacart.design.view.ViewUtils
import kotlin.math.roundToInt

class Pill : AppCompatTextView, Checkable {
    data class RenderModel(
        val name: CharSequence,
        val isSelected: Boolean = false,
        val trailingIcon: TrailingIcon? = null,
        val onPillSelected: (() -> Unit)? = null
    ) {
        /**
         * The icon shown after the label; a null sizeDp is passed unchanged to toDrawable.
         */
        data class TrailingIcon(
            override val icon: IconResource,
            override val color: Color? = TextColor.PRIMARY.enabled,
            val sizeDp: Int? = null
        ) : ColorIcon
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    @JvmField
    var isChecked = false

    fun bind(model: RenderModel) {
        // The drawable state is refreshed only when the selection changes, so a bind with the same
        // selection does not redraw.
        if (isChecked != model.isSelected) {
            isChecked = model.isSelected
            refreshDrawableState()
        }

        text = model.name

        // A pill without a selection handler is shown disabled.
        isEnabled = model.onPillSelected != null
        ViewUtils.setOnClick(this, model.onPillSelected)

        model.trailingIcon?.let {
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.ds_space_4pt)
            setCompoundDrawables(null, null, it.icon.toDrawable(context, it.sizeDp), null)
        } ?: run {
            // Clears the padding and the drawables, so a pill bound again without an icon drops
            // the icon from its previous model.
            compoundDrawablePadding =0
            setCompoundDrawables(null, null, null, null)
        }
    }

    fun init(context: Context, attrs: AttributeSet?) {
        TextViewCompat.setTextAppearance(this, R.style.ds_pill)
        // Apply the style's explicit line height, if it defines one
        val lineHeightAttrs = this.context.obtainStyledAttributes(R.style.ds_pill, intArrayOf(com.stripe.android.R.attr.lineHeight))
        val lineHeight = lineHeightAttrs.getDimensionPixelSize(0, -1)
        lineHeightAttrs.recycle()
        if (lineHeight > 0) {
            TextViewCompat.setLineHeight(this, lineHeight)
        }
        gravity = Gravity.CENTER

        maxLines = 1

        val scaledDensity = context.resources.displayMetrics.scaledDensity
        // Horizontal padding is 10 times scaledDensity, so it grows with the user's font scale: at
        // scaledDensity 3.0 each side is 30 px. The top and bottom padding stay 0.
        setPaddingRelative((10 * scaledDensity).roundToInt(), (0 * scaledDensity).roundToInt(), (10 * scaledDensity).roundToInt(), (0 * scaledDensity).roundToInt())
        height = context.resources.getDimensionPixelSize(R.dimen.ds_pill_height)
        setBackgroundResource(R.drawable.ds_pill_background)

        setupForAccessibility()

        // With null attrs, as from the one-argument constructor, the attribute is absent and the
        // pill starts unchecked.
        context.obtainStyledAttributes(attrs, com.instacart.design.R.styleable.Pill, 0, 0).apply {
            isChecked = getBoolean(0, false)
            recycle()
        }
    }

    override fun isChecked(): Boolean {
        return isChecked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, SelectorsUtils.CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        if (isChecked != checked) {
            isChecked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !isChecked
        refreshDrawableState()
    }
}

/*
 * A tappable order-parameter row. bind copies a render model's color, icons, labels, time and
 * action label into the child views and keeps the model. The click listener set at inflation calls
 * that stored model's onClick. Taps do nothing before the first bind, or when the model has no
 * onClick. A row with a time shows the secondary label group with the value; a row without one
 * shows only the single label.
 */
package com.instacart.client.core.features.order.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.bindView
import com.instacart.client.core.features.order.model.ICOrderParameterRenderModel
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.starmarket.R
import com.instacart.library.util.isNotNullOrBlank

class ICNewParameterRowView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener {
    private val indicatorView: ImageView by bindView(R.id.indicator)
    private val actionView: MaterialButton by bindView(R.id.action)
    private val labelView: TextView by bindView(R.id.label)
    private val secondaryLabelView: TextView by bindView(R.id.secondary_label)
    private val valueView: TextView by bindView(R.id.value)
    private val secondaryLabelsView: View by bindView(R.id.secondary_labels)
    private val trailingIcon: ImageView by bindView(R.id.trailing_icon)

    /**
     * The latest bound model. onClick reads it, so a tap always runs the current row's action.
     */
    private var renderModel: ICOrderParameterRenderModel? = null

    fun bind(renderModel: ICOrderParameterRenderModel) {
        this.renderModel = renderModel
        // One highlight color tints the indicator, both labels and both icons.
        val color = renderModel.highlightColor
        indicatorView.setColorFilter(color)
        secondaryLabelView.setTextColor(color)
        labelView.setTextColor(color)
        secondaryLabelView.setTextColor(color)
        indicatorView.setImageDrawable(ICContexts.getDrawableCompatTintInt(context, renderModel.icon, color))

        // Example: a time of "5pm" shows the secondary group with the label and "5pm", while a
        // null or blank time shows only labelView. Both label views get the same text, so either
        // layout reads correctly.
        val hasMultipleRows = renderModel.time.isNotNullOrBlank()
        labelView.visibility = if (!hasMultipleRows) View.VISIBLE else View.GONE
        secondaryLabelsView.visibility = if (hasMultipleRows) View.VISIBLE else View.GONE
        valueView.text = renderModel.time
        labelView.text = renderModel.label
        secondaryLabelView.text = renderModel.label
        actionView.showOrHide(renderModel.actionLabel)
        // When the model has no trailing icon, the view is hidden but keeps its previous drawable.
        trailingIcon.visibility = if (renderModel.trailingIcon != null) View.VISIBLE else View.GONE
        renderModel.trailingIcon?.let {
            trailingIcon.setImageDrawable(ICContexts.getDrawableCompatTintInt(context, it, color))
        }

        // The enabled state follows isEditable. A disabled view handles touches without calling
        // its click listener, so non-editable rows do not reach onClick.
        isEnabled = renderModel.isEditable
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The whole row is the click target, and it routes taps to onClick below.
        setOnClickListener(this)

        // The rounded ripple is set as the row's foreground, so it draws over the child views.
        val background = ICRippleUtils.rounded(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = background
        } else {
            setForeground(background)
        }

        // The action button gets no ripple of its own, leaving press feedback to the row's
        // foreground.
        actionView.rippleColor = null
    }

    override fun onClick(view: View) {
        val onClick = renderModel?.onClick
        if (onClick != null) {
            onClick()
        }
    }
}

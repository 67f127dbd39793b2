package com.instacart.design.organisms.coachmarks

import android.graphics.drawable.ShapeDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.internal.CoachmarkShape
import kotlin.math.roundToInt

/**
 * Shows a coachmark in a popup next to [anchor], with an arrow pointing at the anchor's centre.
 * [display] puts it below or above the anchor; null picks below unless the popup would not fit
 * under the anchor in the window. [offset] moves it further from the anchor, in pixels. A
 * [dismissible] coachmark closes on a tap on it or outside it.
 */
class CoachmarkComponentImpl(
    private val anchor: View,
    private val display: Coachmark.Display?,
    private val dismissible: Boolean,
    private val offset: Int
) : CoachmarkComponent {

    private var popup: PopupWindow? = null

    override val isShown: Boolean
        get() = popup?.isShowing == true

    override fun show(coachmark: Coachmark) {
        popup?.dismiss()
        val context = anchor.context
        val density = context.resources.displayMetrics.density
        val arrowHeight = 8 * density
        val padding = (12 * density).roundToInt()

        val textView = AppCompatTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.ds_body_medium_2)
            setTextColor(ContextCompat.getColor(context, R.color.ds_system_grayscale_00))
            text = coachmark.text
        }
        val maxWidth = anchor.rootView.width - 2 * padding
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth - 2 * padding, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val width = textView.measuredWidth + 2 * padding
        val height = textView.measuredHeight + 2 * padding + arrowHeight.roundToInt()

        val anchorLocation = IntArray(2).also { anchor.getLocationInWindow(it) }
        val side = display ?: run {
            val spaceBelow = anchor.rootView.height - anchorLocation[1] - anchor.height
            if (spaceBelow >= height + offset) Coachmark.Display.BELOW else Coachmark.Display.ABOVE
        }

        // Centred on the anchor, then kept inside the window with the padding as margin.
        val anchorCenterX = anchorLocation[0] + anchor.width / 2
        val x = (anchorCenterX - width / 2).coerceIn(padding, (anchor.rootView.width - width - padding).coerceAtLeast(padding))
        val y = when (side) {
            Coachmark.Display.BELOW -> anchorLocation[1] + anchor.height + offset
            Coachmark.Display.ABOVE -> anchorLocation[1] - height - offset
        }
        val arrowTipX = (anchorCenterX - x).toFloat().coerceIn(arrowHeight * 2, (width - arrowHeight * 2).coerceAtLeast(arrowHeight * 2))

        textView.background = ShapeDrawable(
            CoachmarkShape(
                color = ContextCompat.getColor(context, R.color.ds_system_grayscale_70),
                radius = 8 * density,
                arrowWidth = 2 * arrowHeight,
                arrowHeight = arrowHeight,
                arrowTipX = arrowTipX,
                display = side
            )
        )
        val arrow = arrowHeight.roundToInt()
        when (side) {
            Coachmark.Display.BELOW -> textView.setPadding(padding, padding + arrow, padding, padding)
            Coachmark.Display.ABOVE -> textView.setPadding(padding, padding, padding, padding + arrow)
        }

        popup = PopupWindow(textView, width, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = dismissible
            elevation = 4 * density
            setOnDismissListener {
                popup = null
                coachmark.onDismiss?.invoke()
            }
            if (dismissible) {
                textView.setOnClickListener { dismiss() }
            }
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        }
        coachmark.onShown?.invoke()
    }
}

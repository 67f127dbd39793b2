/*
 * A tab cell that shows a label and, when highlighted, a thin indicator bar. setHighlighted
 * switches the bar between visible and gone and copies the same state onto the view's activated
 * flag. setIndicatorColor paints the bar.
 */
package com.instacart.client.browse.containers.tabs.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils

class ICModuleTabView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    val labelView: TextView by bindView(R.id.ic__module_tab_view_label)

    private val indicator: View by bindView(R.id.ic__module_tab_view_indicator)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The ripple background is applied once the children are inflated.
        background = ICRippleUtils.rounded(this, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // After the normal pass, a visible indicator is measured again at the tab's full width and
        // exactly 2 dp tall, whatever its layout params ask for. A gone indicator is skipped.
        if (indicator.isVisible) {
            indicator.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(ILDisplayUtils.dpToPx(2f), MeasureSpec.EXACTLY)
            )
        }
    }

    fun setHighlighted(highlighted: Boolean) {
        indicator.visibility = if (highlighted) VISIBLE else GONE
        isActivated = highlighted
    }

    fun setIndicatorColor(color: Int) {
        indicator.setBackgroundColor(color)
    }
}

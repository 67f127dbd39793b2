/*
 * Lays link pills out in centred horizontal rows stacked vertically. It starts a new row when the
 * next pill would not fit in the screen-based width. Each pill carries its render model as its
 * tag, and this view handles every pill click by invoking that model's onSelected.
 */
package com.instacart.client.modules.nav

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.instacart.client.core.inflate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.pills.ICPill
import com.instacart.library.util.ILDisplayUtils

class ICPillCollectionView(context: Context, attributeSet: AttributeSet)
    : LinearLayout(context, attributeSet), View.OnClickListener {

    init {
        orientation = VERTICAL
    }

    /**
     * Row capacity is the screen width less 32dp of padding, read again each time a new row
     * starts.
     */
    private val overallTotalWidth: Int
        get() = ILDisplayUtils.getScreenWidth().toInt() - VIEW_PADDING

    private fun setLinearLayoutStyle(view: LinearLayout) {
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        view.gravity = Gravity.CENTER_HORIZONTAL
        view.orientation = HORIZONTAL
    }

    override fun onClick(view: View) {
        val menuItem = view.tag as ICNavigationLinkRenderModel
        menuItem.onSelected?.invoke()
    }

    fun setPills(renderModels: List<ICNavigationLinkRenderModel>) {
        removeAllViews()

        var lastLinearLayout: LinearLayout = LinearLayout(context)
        var totalWidth = 0
        for (model in renderModels) {
            val pill = inflate(R.layout.ic__module_view_container_filter_pill) as ICPill
            pill.text = model.label
            pill.tag = model
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.setMargins(BUTTON_HORIZONTAL_MARGIN, 0, BUTTON_HORIZONTAL_MARGIN, BUTTON_VERTICAL_MARGIN)
            pill.layoutParams = params
            pill.setOnClickListener(this)
            // Measuring with unspecified specs (0) gives the pill's natural width before it is
            // attached.
            pill.measure(0, 0)
            val spacedWidth = pill.measuredWidth + (BUTTON_HORIZONTAL_MARGIN * 2)
            // totalWidth is the space left in the current row and starts at 0, so the first pill
            // always opens a row; e.g. with a capacity of 300px and pills whose spaced width is
            // 120px, two pills fit (60px left) and the third opens a new row.
            if (spacedWidth > totalWidth) {
                lastLinearLayout = LinearLayout(context)
                setLinearLayoutStyle(lastLinearLayout)
                addView(lastLinearLayout)
                totalWidth = overallTotalWidth
            }
            lastLinearLayout.addView(pill)
            totalWidth -= spacedWidth
        }
    }

    companion object {
        private val BUTTON_VERTICAL_MARGIN = ILDisplayUtils.dpToPx(8)
        private val BUTTON_HORIZONTAL_MARGIN = ILDisplayUtils.dpToPx(4)
        private val VIEW_PADDING = ILDisplayUtils.dpToPx(32)
    }
}

/*
 * Styles an account section's elevated block and keeps its spacing in step with the header. setup
 * must run once before use: it gives the block a bordered background, a rectangular outline and an
 * elevation. showHeader then sets the header text and gives the block its top margin only while
 * the header is visible.
 */
package com.instacart.client.express.modules

import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.getDimen
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.starmarket.R
import com.instacart.client.ui.drawable.ICBorderShape
import com.instacart.library.views.outlines.ILRectOutlineProvider

internal class ICAccountSectionDelegate(
    val headerView: TextView,
    val elevatedSection: View
) {
    /**
     * Read once at construction and turned into whole pixels by toInt, which truncates any
     * fraction.
     */
    val elevatedSectionTopMargin: Int = headerView.getDimen(R.dimen.ic__account_section_view_elevated_section_top_margin).toInt()

    fun setup() {
        val colorTop = elevatedSection.getColor(R.color.ic__express_countour_account)
        val colorBottom = ContextCompat.getColor(headerView.context, R.color.ic__backdrop)
        val borderShape = ICBorderShape(
            listOf(ICBorderShape.Border.BOTTOM, ICBorderShape.Border.TOP),
            colorTop,
            colorBottom
        )
        elevatedSection.background = ShapeDrawable(borderShape)
        // The outline provider gives the elevation a rectangular shape to cast its shadow from.
        elevatedSection.outlineProvider = ILRectOutlineProvider()
        val elevation = elevatedSection.getDimen(R.dimen.ic__express_elevation_account_section)
        elevatedSection.elevation = elevation
    }

    /**
     * The margin is chosen from headerView.isVisible after ICTextViews.showText runs. It follows
     * whatever visibility that call leaves, so a hidden header gives a top margin of 0.
     */
    fun showHeader(text: String?) {
        headerView.text = text
        ICTextViews.showText(headerView, text)
        elevatedSection.updateMargins(
            topMargin = if (headerView.isVisible) elevatedSectionTopMargin else 0
        )
    }
}

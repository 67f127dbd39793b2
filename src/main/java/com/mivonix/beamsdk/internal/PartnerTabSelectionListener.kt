/*
 * Recolours a tab's custom title when the selection changes. The selected tab gets the first
 * partner brand colour, or sunrise_orange when there is none; the unselected tab gets
 * grey_backArrow.
 */
package com.mivonix.beamsdk.internal

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.google.android.material.tabs.TabLayout
import com.instacart.client.starmarket.R

data class PartnerTabSelectionListener(
    val view: View,
    val partnerBrandGradientColors: IntArray?,
) : TabLayout.OnTabSelectedListener {
    /**
     * The cast fails if the tab is null, or if its custom view is not a ConstraintLayout with a
     * BeamTextView as its first child.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as ConstraintLayout).getChildAt(0).let { view ->
            view as BeamTextView
            view.setTextColor(partnerBrandGradientColors?.firstOrNull()
                ?: ContextCompat.getColor(this.view.context, R.color.sunrise_orange))
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.customView as ConstraintLayout).getChildAt(0).let { view ->
            view as BeamTextView
            view.setTextColor(ContextCompat.getColor(this.view.context, R.color.grey_backArrow))
        }
    }

    /**
     * Reselecting a tab leaves its current colour unchanged.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}

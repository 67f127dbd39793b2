/*
 * Sets up each tab's custom view for a TabLayoutMediator. It inflates a layout, puts the title and
 * font on that layout's first child, and colours only position 0 as selected. Later selection
 * changes are recoloured by PartnerTabSelectionListener using the same two colours.
 */
package com.mivonix.beamsdk.internal

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.mivonix.beamsdk.api.BeamManager
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.instacart.client.starmarket.R
import java.util.Locale

data class BeamTabConfigurationStrategy(
    val regular: Boolean?,
    val tabsTitles: List<String>,
    val view: View,
    val colors: IntArray?,
    val pager: ViewPager2,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The casts below expect this layout's root to be a ConstraintLayout whose first child is
        // a BeamTextView; any other layout makes the cast throw.
        tab.setCustomView(R.layout.custom_tab_layout)

        (tab.customView as ConstraintLayout).getChildAt(0).let { view ->
            view as BeamTextView
            // A null regular counts as false, which gives the title unchanged in bold. True gives
            // the title uppercased with the English locale, in the regular font.
            view.text = if (regular == true) tabsTitles[position].uppercase(
                Locale.ENGLISH) else tabsTitles[position]
            val typeface = if (regular == true) {
                BeamFontUtils().setCustomFont(this.view.context, BeamManager.BeamFontType.REGULAR)
            } else {
                BeamFontUtils().setCustomFont(this.view.context, BeamManager.BeamFontType.BOLD)
            }
            view.setTypeface(typeface)
            val unselectedColor =
                ContextCompat.getColor(this.view.context, R.color.grey_backArrow)
            // The first of colors is used when present; a null or empty array falls back to
            // sunrise_orange.
            val selectedColor = colors?.firstOrNull()
                ?: ContextCompat.getColor(this.view.context, R.color.sunrise_orange)
            // Only the first tab starts selected, so the other tabs begin grey.
            if (position == 0) {
                view.setTextColor(selectedColor)
            } else {
                view.setTextColor(unselectedColor)
            }
        }
    }
}

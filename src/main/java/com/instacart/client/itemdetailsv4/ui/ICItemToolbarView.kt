/*
 * Sets up the item details top bar: a title text view, a close navigation icon wired to an exit
 * callback, and menu actions bound to listeners. setNavigation collapses the bar, turns on
 * lift-on-scroll and installs titleView as the custom toolbar view at the start edge.
 * addMenuAction creates new menu items on the layout it is given, and updateMenuAction rebinds an
 * existing item in place. favoriteItem and shareItem can hold the items these methods return.
 */
package com.instacart.client.itemdetailsv4.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.organisms.ICNavigationIcon
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.Listener
import com.instacart.formula.invoke

class ICItemToolbarView(val topNav: ICTopNavigationLayout) {

    val titleView: AppCompatTextView = AppCompatTextView(topNav.context).apply {
        TextViewCompat.setTextAppearance(this, R.style.ds_body_medium_1)

        // Reads the lineHeight attribute from the same style as the text appearance.
        // getDimensionPixelSize returns the -1 default when the attribute is absent, so the check
        // below applies only a real positive height.
        val typedArray = context.obtainStyledAttributes(R.style.ds_body_medium_1, intArrayOf(com.stripe.android.R.attr.lineHeight))
        val lineHeight = typedArray.getDimensionPixelSize(0, -1)
        typedArray.recycle()
        if (lineHeight > 0) {
            TextViewCompat.setLineHeight(this, lineHeight)
        }
        // Adds keyline end padding on the right and keeps the other three paddings.
        setPadding(paddingLeft, paddingTop, resources.getDimensionPixelOffset(R.dimen.ds_keyline_1), paddingBottom)

        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
        // The title starts fully transparent and does not show until its alpha is raised.
        alpha = 0f
    }
    var favoriteItem: MenuItem? = null
    var shareItem: MenuItem? = null

    fun setNavigation(onExit: () -> Unit) {
        val layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.START)
        topNav.setCollapsed(true)
        topNav.setNavigationIcon(ICNavigationIcon.CLOSE)
        topNav.setLiftOnScroll(true)
        topNav.setNavigationOnClickListener { onExit() }
        topNav.setCustomToolbarView(titleView, layoutParams)
    }

    /**
     * Adds the item to the layout passed in, not to the topNav property.
     */
    fun addMenuAction(topNav: ICTopNavigationLayout, @StringRes titleRes: Int, icon: Icon, action: Listener<Unit>): MenuItem {
        return topNav.addMenuItem(titleRes)
            .setIcon(icon.resId)
            .setOnMenuItemClickListener { action(); true }
    }

    /**
     * Changes the title, icon and listener on the same item and returns it, so a stored reference
     * stays valid.
     */
    fun updateMenuAction(menuItem: MenuItem, @StringRes titleRes: Int, icon: Icon, action: Listener<Unit>): MenuItem {
        menuItem.setTitle(titleRes)
        return menuItem
            .setIcon(icon.resId)
            .setOnMenuItemClickListener { action(); true }
    }
}

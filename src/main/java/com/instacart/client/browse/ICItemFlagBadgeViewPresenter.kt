/*
 * Shows an item flag badge with a given label and paint color, then sets its top margin depending
 * on whether the item is certified B. showBadge always ends by calling updateMargin, which can
 * also be called alone to adjust spacing.
 */
package com.instacart.client.browse

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.instacart.client.core.views.text.ICParallelogramTextView
import com.instacart.snacks.utils.SnacksUtils

class ICItemFlagBadgeViewPresenter(
    val badgeView: ICParallelogramTextView
) {

    fun showBadge(
        @StringRes labelResId: Int,
        @ColorRes colorResId: Int,
        isCertifiedB: Boolean
    ) {
        with(badgeView) {
            setText(labelResId)
            paint.color = ContextCompat.getColor(context, colorResId)
            visibility = View.VISIBLE
        }

        updateMargin(
            isCertifiedB = isCertifiedB
        )
    }

    /**
     * Uses an 8dp top margin, converted to pixels, when isCertifiedB is true, and 0 otherwise. The
     * cast throws unless the parent supplied MarginLayoutParams. The params are assigned back so
     * the view lays out with the new margin.
     */
    fun updateMargin(isCertifiedB: Boolean) {
        val topMargin = if (isCertifiedB) {
            SnacksUtils.dpToPx(8, badgeView.context)
        } else {
            0
        }
        val params = badgeView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topMargin
        badgeView.layoutParams = params
    }
}

/*
 * Measures whether item-detail body text fits within two lines at a given width, so a caller can
 * decide whether a read-more control is needed. It lays the text out with a StaticLayout that uses
 * the body TextView's paint and the supplied width. The view is a ConstraintLayout whose inflation
 * hook calls ICDisplays.getHackedDimension outside the editor preview. UiData bundles the detail
 * sections, the Prop 65 section, the related views and the expansion flags.
 */
package com.instacart.client.itemdetailsv4.ui

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.graphql.item.ItemDetailQuery
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays

class ICItemInformationView protected constructor(context: Context) : ConstraintLayout(context) {

    companion object {
        // The text counts as fully shown when it fits in at most two lines of the body view.
        @JvmStatic
        fun fullTextIsShown(
            uiData: UiData,
            text: CharSequence,
            showFullText: Boolean
        ): Boolean {
            // Returns early so no layout is measured when the full text is already requested.
            if (showFullText) return true
            // StaticLayout.Builder exists only from API 23, so older devices use the deprecated
            // constructor; both branches wrap at bodyWidth with normal alignment and no font
            // padding, so they count lines the same way.
            val finalLayout = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                @Suppress("DEPRECATION")
                StaticLayout(
                    text,
                    uiData.bodyView.paint,
                    uiData.bodyWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    0f,
                    0f,
                    false
                )
            } else {
                StaticLayout.Builder.obtain(text, 0, text.length, uiData.bodyView.paint, uiData.bodyWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setIncludePad(false)
                    .build()
            }
            val lines = finalLayout.lineCount
            // Text that wraps to 3 lines sets needExpander and the method returns false; 1 or 2
            // lines return true.
            val needExpander = lines > 2
            return showFullText || !needExpander
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
            ICDisplays.getHackedDimension(
                resources,
                R.dimen.ic__displays_width_itemdetailcolumn,
                false
            )
        }
    }

    /**
     * Of these fields, fullTextIsShown reads only bodyView and bodyWidth.
     */
    data class UiData(
        val context: Context,
        val paragraphs: List<ItemDetailQuery.DetailSection>,
        val prop65WarningSection: ItemDetailQuery.Prop65WarningSection?,
        val haveProp65: Boolean,
        val detailsExpanded: Boolean,
        val bodyView: TextView,
        val bodyWidth: Int,
        val readMoreButton: View,
        val prop65TextView: TextView,
        val prop65ReadMoreButton: View,
        val prop65Expanded: Boolean
    )
}

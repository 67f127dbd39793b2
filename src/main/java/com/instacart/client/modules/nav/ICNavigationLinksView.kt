/*
 * Shows a header label above an ICPillCollectionView, to which it forwards the link models.
 */
package com.instacart.client.modules.nav

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R

class ICNavigationLinksView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun setLabel(label: CharSequence) {
        labelView.text = label
        // An empty label hides the TextView, so no blank header space is left above the pills.
        labelView.isVisible = label.isNotEmpty()
    }

    fun setPills(links: List<ICNavigationLinkRenderModel>) {
        pillsView.setPills(links)
    }

    private val labelView: TextView by bindView(R.id.ic__navigation_links_view_label)

    private val pillsView: ICPillCollectionView by bindView(R.id.ic__navigation_links_view_pills)
}

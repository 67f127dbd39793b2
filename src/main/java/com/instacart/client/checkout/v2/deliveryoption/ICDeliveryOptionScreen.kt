/*
 * Builds the delivery-option view. It finds the toolbar, tabs, pager and progress container,
 * connects the pager to its adapter, its page-change listener and the tab strip, and exposes a
 * renderer for loading, content and error states. One listener object handles both adapter
 * callbacks and page changes.
 */
package com.instacart.client.checkout.v2.deliveryoption

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.util.getActivity
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT

class ICDeliveryOptionScreen(
    override val rootView: View,
    listener: Listener,
) : ICViewProvider {
    val progressContainer: ViewGroup = rootView.findViewById(R.id.ic__deliverytime_view_progresscontainer)
    val toolbar: Toolbar = rootView.findViewById(R.id.ic__deliverytime_toolbar_deliverytimes)
    val tabStrip: TabLayout = rootView.findViewById(R.id.ic__core_view_tabs)
    val viewPager: ViewPager = rootView.findViewById(R.id.ic__deliverytime_view_pager)
    val pagerAdapter = ICServiceTypePageAdapter(rootView.getActivity(), listener)
    /**
     * The renderer's visibility callback swaps the views: when content is visible, the pager shows
     * and the progress container hides, and the reverse otherwise.
     */
    val render: Renderer<UCT<ICDeliveryOptionDataEvent>> = ICLceRenderer.Builder(
        ICLoadingErrorScreen(rootView.toViewParent()),
        { isVisible: Boolean ->
            viewPager.isVisible = isVisible
            progressContainer.isVisible = !isVisible
        }
    ).build()

    /**
     * Sets a starting title and wires the pager once; the presenter may later change the title and
     * re-link the tabs.
     */
    init {
        toolbar.setTitle(R.string.ic__deliverytime_title_time)
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(listener)
        tabStrip.setupWithViewPager(viewPager)
    }

    /**
     * One object handles both adapter item callbacks and pager page changes, so the same listener
     * is given to the adapter and to the pager.
     */
    interface Listener : ICDeliveryOptionAdapter.Listener, ViewPager.OnPageChangeListener
}

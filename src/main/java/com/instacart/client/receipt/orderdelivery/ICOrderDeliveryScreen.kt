/*
 * Wraps an inflated order delivery layout: it looks up the toolbar, footer button and list, and
 * paints the root background. It sends each `UCT` content state to an LCE renderer, which draws a
 * loading/error screen inside the root view's parent and hides the footer and list while content
 * is not shown. `adapter` is `lateinit` and must be assigned before any read.
 */
package com.instacart.client.receipt.orderdelivery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.views.ICFooterButtonView
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICToolbar
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT

class ICOrderDeliveryScreen(override val rootView: View) : ICViewProvider {
    lateinit var adapter: ICOrderDeliveryAdapter
    val toolbar: ICToolbar = rootView.findViewById(R.id.ic__core_toolbar)
    val footerButton: ICFooterButtonView = rootView.findViewById(R.id.ic__core_view_footerbutton)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.ic__order_view)

    /**
     * The visibility callback switches the footer and list together: `show` true makes both
     * `VISIBLE`, false makes both `GONE`.
     */
    private val renderLce = ICLceRenderer.Builder(rootView.toViewParent().let {
        ICLoadingErrorScreen(it)
    }) { show ->
        footerButton.visibility = if (show) View.VISIBLE else View.GONE
        recyclerView.visibility = if (show) View.VISIBLE else View.GONE
    }.build<ICOrderDeliveryContentRenderModel>()

    init {
        rootView.setBackgroundColor(rootView.getColor(R.color.ic__background))
    }

    /**
     * Passes each content state unchanged to the LCE renderer.
     */
    val render = Renderer<UCT<ICOrderDeliveryContentRenderModel>> {
        renderLce(it)
    }
}

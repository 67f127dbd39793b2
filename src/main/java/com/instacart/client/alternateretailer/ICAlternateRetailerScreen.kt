/*
 * Binds the alternate retailer layout to render models. An LCE renderer on the top navigation
 * layout switches between loading, error and content, while a container grid view draws the
 * modules into the same RecyclerView through the coupon details and retailer items delegates. Each
 * render pushes the LCE state first and then the grid model, when one is present. The grid view is
 * started through the root view's lifecycle binding, which is set up in init.
 */
package com.instacart.client.alternateretailer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.alternateretailer.delegate.ICAlternateRetailerCouponDetailsDelegate
import com.instacart.client.alternateretailer.delegate.ICAlternateRetailerRetailerItemsDelegate
import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT

class ICAlternateRetailerScreen(
    override val rootView: View
) : ICViewProvider, RenderView<ICAlternateRetailerRenderModel> {

    /**
     * The renderer is built for Any, so the unchecked cast in render lets it accept content of any
     * type.
     */
    private val renderLce = rootView.findViewById<ICTopNavigationLayout>(R.id.ic__alternate_retailer_screen).let { topNavigationLayout ->
        topNavigationLayout.createLceRenderer(rootView.findViewById<RecyclerView>(R.id.ic__list)).build<Any> {
            // Content is shown through the list renderer.
        }
    }

    private val listRenderView = ICAndroidDi.getDependency(rootView.context, ICContainerGridViewFactory::class)
        .create(
            recyclerView = rootView.findViewById(R.id.ic__list),
            delegates = listOf(
                ICAlternateRetailerCouponDetailsDelegate(),
                ICAlternateRetailerRetailerItemsDelegate()
            ),
            diffManager = ICTypedDiffManager(listOf(ICIdentifiable::class.java to ICIdentifiableDiffer))
        )

    override val render: Renderer<ICAlternateRetailerRenderModel> = Renderer { renderModel ->
        // The content value itself is not read by the LCE renderer, only its state.
        @Suppress("UNCHECKED_CAST")
        renderLce(renderModel.contentLce as UCT<Any>)
        // The list gets no update until a container event supplies a grid model.
        renderModel.containerRenderModel?.let(listRenderView.render::invoke)
    }

    init {
        rootView.findViewById<ICTopNavigationLayout>(R.id.ic__alternate_retailer_screen).run {
            // The top bar starts collapsed and lifts as the list scrolls.
            setCollapsed(true)
            setLiftOnScroll(true)
        }
        rootView.bindToLifecycle(listRenderView::start)
    }
}

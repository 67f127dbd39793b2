/*
 * Renders a configurable combo-item screen from ICConfigurableItemComboRenderModel onto an
 * inflated layout. Construction looks up the views, builds an LCE renderer on the top navigation
 * layout and a grid list renderer from injected delegate factories, then starts the list through
 * the view's lifecycle. Each render call sets the title, passes contentLce to the LCE renderer and
 * updates the footer button. It also forwards the container model to the list when one is present.
 */
package com.instacart.client.orderahead.combo

import android.view.View
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.containeritem.modules.items.ICItemSectionHeaderRenderModel
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel
import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.containers.ui.ICContainerGridViewComponent
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.di.entryPoint
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.orderahead.delegate.ICConfigurableItemComboHeaderAdapterDelegate
import com.instacart.client.ui.ICDividerAdapterDelegate
import com.instacart.client.starmarket.R as StarmarketR
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.pelvora.lce.UCT

class ICConfigurableItemComboScreen(
    override val rootView: View,
    private val accessibilitySink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICConfigurableItemComboRenderModel> {
    /**
     * Views are resolved once here. The fields are non-null Kotlin types, so a layout that lacks
     * any of these ids fails at construction.
     */
    val topNavigationLayout: TopNavigationLayout = rootView.findViewById(StarmarketR.id.ic__combo_top_navigation_layout)
    private val recyclerView: RecyclerView = rootView.findViewById(StarmarketR.id.ic__container_view_recycler)
    private val footerButton: FooterButton = rootView.findViewById(StarmarketR.id.ic__combo_cta_button)
    private val renderLce: Renderer<UCT<ICContainerGridContent>>
    private val listRenderer: ICContainerGridViewComponent
    override val render: Renderer<ICConfigurableItemComboRenderModel>

    init {
        renderLce = topNavigationLayout.createLceRenderer {
            // The LCE callback's flag shows or hides the list and footer together. GONE removes
            // them from the layout instead of leaving blank space.
            recyclerView.visibility = if (it) View.VISIBLE else View.GONE
            footerButton.visibility = if (it) View.VISIBLE else View.GONE
        }.apply { axMessenger = ICLoadingAccessibilityMessenger(accessibilitySink, ICLceAccessibilityMessages.create(rootView.context)) }
            .build { accessibilitySink.focus(topNavigationLayout) }

        // Resolves the delegate and grid factories from the dependency graph reachable through the
        // root view's context.
        val itemsDelegateFactory = rootView.context.entryPoint<ICConfigurableItemComboContainerViewFactory>()
        val context = recyclerView.context
        // Column count and carousel item width are computed from the context once, so they stay
        // fixed for this instance.
        val columnCount = itemsDelegateFactory.itemDelegateFactory.defaultItemColumnCount(context)
        val gridViewFactory = itemsDelegateFactory.gridViewFactory
        val delegates = listOf(
            itemsDelegateFactory.itemCarouselHeaderContainerDelegateFactory.createDelegate(),
            itemsDelegateFactory.itemCarouselAdapterDelegateFactory.createCarouselDelegate(columnCount, itemsDelegateFactory.itemDelegateFactory.defaultCarouselItemWidth(context)),
            ICConfigurableItemComboHeaderAdapterDelegate(),
            // the line under the combo's header
            ICDividerAdapterDelegate()
        )
        // Differ per render model class
        val differs = ArrayMap<Class<*>, ICDiffer<*>>()
        // Only section headers and carousels get typed differs. The diff manager receives them as
        // a list of class-to-differ pairs.
        differs[ICItemSectionHeaderRenderModel::class.java] = ICItemSectionHeaderRenderModel.Differ
        differs[ICItemCarouselRenderModel::class.java] = ICItemCarouselRenderModel.Differ
        listRenderer = gridViewFactory.create(recyclerView, delegates, diffManager = ICTypedDiffManager(differs.toList(), null))
        // Hands listRenderer.start to the root view's lifecycle binding instead of calling it
        // directly.
        rootView.bindToLifecycle(listRenderer::start)

        render = Renderer { input ->
            topNavigationLayout.setTitle(input.title)
            renderLce.invoke(input.contentLce)
            footerButton.button.setButtonText(input.buttonText)
            // The listener is replaced on every render, so it calls the latest model's
            // onBackPressed.
            footerButton.button.setOnClickListener { input.onBackPressed() }
            // A null container model leaves the list showing whatever it last rendered.
            input.containerRenderModel?.let { listRenderer.render.invoke(it) }
        }
    }
}

/*
 * Connects a screen layout to the render model. The constructor finds the top bar, the list and
 * the footer button. It builds a grid renderer from delegates that the factory supplies, and an
 * LCE renderer that switches the list against a loading/error screen. The grid renderer starts
 * with the root view's lifecycle. Each render then pushes the load state, grid content, header
 * texts and button state into these views.
 */
package com.instacart.client.finishmycart

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.text.isNotEmpty
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.grid.ICGridFillerViewCreator
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICStaticViewAdapterDelegate
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer

class ICFinishMyCartScreen(
    val title: String,
    override val rootView: View,
    val accessibilitySink: ICAccessibilitySink,
    factory: ICFinishMyCartGridViewFactory
) : ICViewProvider, RenderView<ICFinishMyCartRenderModel> {

    val topBar: ICTopNavigationLayout = rootView.findViewById(R.id.ic__finishmycart_screen_root)
    /**
     * This view is built in code rather than inflated, and init attaches it under the top bar. Its
     * padding is 8dp horizontally and 4dp vertically, converted to pixels and truncated by toInt.
     */
    val subtitle = TextView(rootView.context).apply {
        setPadding(ICContexts.dpToPx(8).toInt(), ICContexts.dpToPx(4).toInt(), ICContexts.dpToPx(8).toInt(), ICContexts.dpToPx(4).toInt())
    }
    val recyclerView: RecyclerView = rootView.findViewById(R.id.ic__finishmycart_screen_list)
    val cta: FooterButton = rootView.findViewById(R.id.ic__finishmycart_cta)
    /**
     * The grid only draws rows that one of these delegates handles: skeleton and item cells, a
     * filler view, carousel headers and carousels, sections, and the delivery promo header.
     */
    val listRenderer = factory.gridViewFactory.create(
        recyclerView,
        listOf<ICAdapterDelegate<*, *>>(
            factory.itemDelegateFactory.skeletonItemDelegate(-1, 2),
            factory.itemDelegateFactory.createItemDelegate(-1, 2),
            ICStaticViewAdapterDelegate(102, 2, ICGridFillerViewCreator()),
            factory.itemCarouselHeaderContainerDelegateFactory.createDelegate(),
            factory.itemCarouselAdapterDelegateFactory.createCarouselDelegate(
                2,
                factory.itemDelegateFactory.defaultCarouselItemWidth(recyclerView.context)
            ),
            ICSectionAdapterDelegate(),
            ICAdapterDelegate.builder(ICDeliveryPromoHeaderRenderModel::class.java).build(ICDeliveryPromoHeaderRenderModel.delegate())
        )
    )
    /**
     * The second builder argument sets the list's visibility from the Boolean that the renderer
     * passes it.
     */
    val renderLce = ICLceRenderer
        .Builder(
            ICLoadingErrorScreen(rootView.toViewParent()),
            { recyclerView.isVisible = it }
        )
        .apply {
            // The renderer's loading and error announcements go through the same sink that later
            // receives the focus request.
            axMessenger = ICLoadingAccessibilityMessenger(
                accessibilitySink,
                ICLceAccessibilityMessages.create(rootView.context)
            )
        }
        .build<Any> {
            // This block ignores its argument and only moves accessibility focus to the top bar's
            // toolbar.
            accessibilitySink.focus(topBar.toolbar)
        }

    init {
        // Property initializers run before init in declaration order, so listRenderer already
        // exists when it is bound to the root view's lifecycle.
        rootView.bindToLifecycle(listRenderer::start)

        // The constructor title shows until the first render replaces it with the model's title,
        // which may be null.
        topBar.setTitle(title)
        topBar.addBottomView(subtitle, null, null)
        // The top bar starts collapsed and lifts as the list scrolls.
        topBar.setCollapsed(true)
        topBar.setLiftOnScroll(true)
        topBar.setNavigationIcon(IconResourceImpl(R.drawable.ds_actions_close))
    }

    /**
     * Every render reapplies each field in order: LCE state, grid content, header, then button.
     */
    override val render: Renderer<ICFinishMyCartRenderModel> = Renderer {
        renderLce(it.contentLce)
        listRenderer.render(it.containerRenderModel)
        topBar.setTitle(it.title)
        // The close icon and the footer button both run the same continueToCheckout callback.
        topBar.setNavigationOnClickListener(it.continueToCheckout)
        subtitle.setFormattedText(it.subtitle)
        // The subtitle is hidden when it is null or empty; the null check smart-casts the value,
        // so isNotEmpty only runs on a non-null value.
        subtitle.isVisible = it.subtitle != null && it.subtitle.isNotEmpty()
        cta.button.setButtonText(it.ctaText)
        // The button is enabled only when a label is present.
        cta.isEnabled = it.ctaText != null
        cta.button.setOnClickListener(it.continueToCheckout)
    }
}

/*
 * Shows the delivery promo overlay and renders a model from ICDeliveryPromoScreenFormula onto it.
 * It looks up the toolbar, list, continue button and close button once. It builds a grid list
 * renderer from an injected factory, using adapter delegates and a typed diff manager, and an LCE
 * renderer that switches between the loading/error screen and the list. Each render applies the
 * LCE state first, then the title, the grid content and the continue button. Both buttons are
 * wired to the same callback.
 */
package com.instacart.client.checkout.v3.deliverypromo

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton

import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.instacart.client.containers.grid.ICContainerGridContent
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.accessibility.ICLceAccessibilityMessages
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.di.getDependency
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.recycler.diff.ICTypedDiffManager
import com.instacart.client.core.views.grid.ICGridFillerViewCreator
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDividerAdapterDelegate
import com.instacart.client.ui.delegates.ICStaticViewAdapterDelegate
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingAccessibilityMessenger
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.Renderer

import io.reactivex.rxjava3.core.Completable

class ICDeliveryPromoScreen(
    override val rootView: ViewGroup,
    sink: ICAccessibilitySink
) : ICOverlayScreen<ICDeliveryPromoScreenRenderModel> {

    init {
        rootView.findViewById<ViewGroup>(R.id.ic__delivery_promo_container)
    }

    val toolbar = rootView.findViewById<ICNonActionTextView>(R.id.ic__delivery_promo_toolbar)
    val recyclerView = rootView.findViewById<RecyclerView>(R.id.ic__delivery_promo_recyclerview)
    val continueToCheckoutBtn = rootView.findViewById<Button>(R.id.ic__delivery_promo_secondary_button)
    val closeBtn = rootView.findViewById<ImageButton>(R.id.ic__delivery_promo_close)

    /**
     * The grid factory is resolved from the view's context, so that dependency must be registered
     * there before this screen is created.
     */
    val listRenderer = rootView.context.getDependency(ICDeliveryPromoGridViewFactory::class).let { factory ->
        val delegates = listOf(
            ICDividerAdapterDelegate(),
            ICDeliveryPromoHeaderAdapterDelegate(),
            ICDeliveryPromoPrimaryActionAdapterDelegate(),
            factory.itemDelegateFactory.skeletonItemDelegate(-1, 2),
            factory.itemDelegateFactory.createItemDelegate(-1, 2),
            ICStaticViewAdapterDelegate<View>(102, 2, ICGridFillerViewCreator())
        )
        // Header render models are diffed with their own differ
        val differs = ArrayMap<Class<*>, ICDiffer<*>>()
        // Only header render models have a dedicated differ; the map is keyed by render-model
        // class.
        differs[ICDeliveryPromoHeaderAdapterDelegate.RenderModel::class.java] =
            ICDeliveryPromoHeaderAdapterDelegate.RenderModel.Differ
        // The map always holds the header entry at this point, so its contents are passed as a
        // list of class-to-differ pairs.
        val diffManager = ICTypedDiffManager(
            if (differs.isNotEmpty()) differs.toList() else emptyList(),
            null
        )
        factory.gridViewFactory.create(recyclerView, delegates, diffManager = diffManager)
    }.also {
        // The list renderer is started through the root view's lifecycle rather than right after
        // creation.
        bindToLifecycle(rootView, it::start)
    }

    /**
     * Showing is delegated to this overlay animation; isShown reads the root view's visibility
     * instead of asking the animation.
     */
    val displayAction = ICScreenOverlayAnimation(rootView)

    override fun isShown(): Boolean = rootView.isVisible

    override fun show(animate: Boolean, force: Boolean): Completable {
        return displayAction.show(animate, force)
    }

    /**
     * The lambda receives whether the state is content, so the list is hidden during loading or
     * error and shown only once content arrives.
     */
    val renderLce = ICLceRenderer.Builder(
        ICLoadingErrorScreen(rootView.toViewParent())
    ) { isContent ->
        recyclerView.isVisible = isContent
    }.apply {
        // Loading and error state changes are announced through the accessibility sink with
        // messages built from the context.
        axMessenger = ICLoadingAccessibilityMessenger(
            sink,
            ICLceAccessibilityMessages.create(rootView.context)
        )
    }.build<ICContainerGridContent> {
        // When content is rendered, accessibility focus moves to the toolbar.
        sink.focus(toolbar)
    }

    override val render = Renderer<ICDeliveryPromoScreenRenderModel> { renderModel ->
        renderLce(renderModel.contentLce)
        // A null title leaves whatever text the toolbar already had.
        renderModel.title?.let { toolbar.text = it }
        listRenderer.render(renderModel.containerRenderModel)
        renderModel.ctaText?.let(continueToCheckoutBtn::setText)
        // The button is hidden unless content is loaded, whatever CTA text was set above.
        continueToCheckoutBtn.isVisible = renderModel.contentLce.isContent()
        continueToCheckoutBtn.setOnClickListener(renderModel.continueToCheckout)
        // Closing runs the same callback as continuing, so dismissing the overlay also proceeds to
        // checkout.
        closeBtn.setOnClickListener(renderModel.continueToCheckout)
    }
}

/*
 * Shows a promo-code screen from a render model. Construction wires the views: side margins by
 * screen width, the collapsed top navigation, and the recycler's adapter and layout manager. Each
 * render call then sets the title, replaces the redeem click handler, and sends the rows through
 * the LCE renderer to the adapter. It also hands both overlay models to their routers and moves
 * the list's bottom edge above the redeem button. The overlays are built on first use, so the
 * first render creates them.
 */
package com.instacart.client.promocode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.addpromocode.ICAddPromoCodeRouter
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.promocode.databinding.IcPromocodeScreenBinding
import com.instacart.client.promocode.delegates.ICPromoCodeCardDelegateFactory
import com.instacart.client.promocode.delegates.PromoCodeCardViewBuilder
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.asUCT

class ICPromoCodeScreen(
    val binding: IcPromocodeScreenBinding,
    promoCodeCardDelegateFactory: ICPromoCodeCardDelegateFactory,
    dividerDelegateFactory: ICDividerDelegateFactory
) : RenderView<ICPromoCodeRenderModel> {
    /**
     * The root is also used for resources, context and the host of both overlays.
     */
    val rootView = binding.root
    private val topNavigation = binding.icPromocodeScreen as ICTopNavigationLayout
    private val recycler = binding.recycler as RecyclerView
    private val redeemButton = binding.redeemButton as View
    /**
     * Each row passed to applyChanges is drawn by whichever of these three delegates (divider,
     * row, promo card) handles its type.
     */
    private val adapter = ICSimpleDelegatingAdapter.build(
            dividerDelegateFactory.createDelegate(),
            ICRowAdapterDelegate(),
            promoCodeCardDelegateFactory.createDelegate()
    )
    /**
     * Wraps the top navigation and content view; loaded rows from a UCT state reach the adapter
     * only through renderRows.
     */
    private val renderLce = topNavigation.createLceRenderer(binding.viewContent as View).build(::renderRows)

    /**
     * Lazy, so the entry screen is built on the first render rather than in the constructor.
     */
    private val promoCodeEntry by lazy { ICAddPromoCodeRouter.createScreen(rootView) }
    private val promoCodeAdded by lazy {
        // The root is cast to ViewGroup here, so a root of any other type throws on first render.
        ICScreenOverlayRouter(
                rootView as android.view.ViewGroup,
                R.layout.ic__addedpromocode_screeen,
                screenBuilder = { container -> ICAddedPromoCodeScreen(container) }
        )
    }

    init {
        // Side margins are only shown when the screen is wider than a single column
        val showTwoColumns = !ICDisplays.isSingleColumnUI(rootView.resources)
        (binding.leftMargin as View).visibility = if (showTwoColumns) View.VISIBLE else View.GONE
        (binding.rightMargin as View).visibility = if (showTwoColumns) View.VISIBLE else View.GONE

        topNavigation.setCollapsed(true)
        topNavigation.setLiftOnScroll(true)

        // Adapter and layout manager are attached once; render only swaps data.
        recycler.adapter = adapter
        recycler.layoutManager = ICLinearLayoutManager(rootView.context)
    }

    /**
     * Runs on every model update, so each step must be safe to repeat.
     */
    override val render = Renderer<ICPromoCodeRenderModel> { renderModel ->
        if (renderModel.showCreditHistoryVisibilityVariant) {
            topNavigation.setTitle(R.string.ic__promocode_fragment_with_hstory_title)
        } else {
            topNavigation.setTitle(R.string.ic__promocode_fragment_title)
        }

        // The previous listener is replaced, so only the latest model's callback fires.
        redeemButton.setOnClickListener(renderModel.onRedeemButtonSelected)
        renderLce(renderModel.contentRows.asUCT())

        // Both overlays get their model, possibly null, on every render.
        promoCodeEntry.renderNullable(renderModel.addPromoCodeRenderModel)

        promoCodeAdded.renderNullable(renderModel.addedPromoCodeModel)

        // Keeps the last row clear of the button: if the spacing is 48px and the button 144px
        // tall, the margin is 192px. The height is read at render time and is 0 before the button
        // is laid out.
        recycler.updateMargins(
                bottomMargin = rootView.context.resources.getDimensionPixelSize(R.dimen.ds_space_16pt) +
                        redeemButton.height
        )
    }

    private fun renderRows(rows: List<Any>) {
        adapter.applyChanges(rows)
    }
}

/**
 * The promo code card rows of this screen.
 */
private fun ICPromoCodeCardDelegateFactory.createDelegate(): ICItemDelegate<ICPromoCodeCardRenderModel> =
    ICAdapterDelegate.builder(ICPromoCodeCardRenderModel::class.java).build(PromoCodeCardViewBuilder())

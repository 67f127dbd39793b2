package com.instacart.client.promocode

import android.view.View
import com.instacart.client.addpromocode.ICAddPromoCodeRouter
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.promocode.databinding.IcPromocodeScreenBinding
import com.instacart.client.promocode.delegates.ICPromoCodeCardDelegateFactory
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.client.ui.delegates.ICDividerDelegateFactory
import com.instacart.design.delegates.ICRowAdapterDelegate
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.asUCT

/**
 * Screen for listing promo codes; renders each model into the collapsing header, the content list
 * and two overlays driven by nullable sub-models.
 */
class ICPromoCodeScreen(
    val binding: IcPromocodeScreenBinding,
    promoCodeCardDelegateFactory: ICPromoCodeCardDelegateFactory,
    dividerDelegateFactory: ICDividerDelegateFactory
) : RenderView<ICPromoCodeRenderModel> {
    val rootView = binding.root
    private val adapter = ICSimpleDelegatingAdapter.build(
            dividerDelegateFactory.createDelegate(),
            ICRowAdapterDelegate(),
            promoCodeCardDelegateFactory.createDelegate()
    )
    /**
     * Loading and error states are handled by the LCE renderer; only content rows reach
     * renderRows.
     */
    private val renderLce = binding.icPromocodeScreen.createLceRenderer(binding.viewContent).build(::renderRows)

    /**
     * Created on first render, so the router is not built until a model arrives.
     */
    private val promoCodeEntry by lazy { ICAddPromoCodeRouter.createScreen(rootView) }
    /**
     * Lifecycle-aware overlay; a null addedPromoCodeModel passed to renderNullable hides it.
     */
    private val promoCodeAdded by lazy {
        ICScreenOverlayRouter(
                rootView,
                R.layout.ic__addedpromocode_screeen,
                lifecycleAware = true,
                render = { ICAddedPromoCodeScreen(it) }
        )
    }

    /**
     * Layout setup runs once; render only updates state that depends on the model.
     */
    init {
        // Side margins are only shown when the screen is wider than a single column
        val showTwoColumns = !ICDisplays.isSingleColumnUI(rootView.resources)
        binding.leftMargin.visibility = if (showTwoColumns) View.VISIBLE else View.GONE
        binding.rightMargin.visibility = if (showTwoColumns) View.VISIBLE else View.GONE

        // Header starts collapsed and lifts as the list scrolls under it.
        binding.icPromocodeScreen.setCollapsed(true)
        binding.icPromocodeScreen.setLiftOnScroll(true)

        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = ICLinearLayoutManager(rootView.context)
    }

    override val render = Renderer<ICPromoCodeRenderModel> { renderModel ->
        if (renderModel.showCreditHistoryVisibilityVariant) {
            binding.icPromocodeScreen.setTitle(R.string.ic__promocode_fragment_with_hstory_title)
        } else {
            binding.icPromocodeScreen.setTitle(R.string.ic__promocode_fragment_title)
        }

        // Listener is replaced on every render so it always calls the latest model's callback.
        binding.redeemButton.setOnClickListener(renderModel.onRedeemButtonSelected)
        renderLce(renderModel.contentRows.asUCT())

        promoCodeEntry.renderNullable(renderModel.addPromoCodeRenderModel)

        promoCodeAdded.renderNullable(renderModel.addedPromoCodeModel)

        // Bottom margin keeps the last row clear of the redeem button: 16pt spacing plus the
        // button's height. Before the first layout pass that height reads 0, so only the spacing
        // applies.
        binding.recycler.updateMargins(
                bottom = rootView.context.resources.getDimensionPixelSize(R.dimen.ds_space_16pt) +
                        binding.redeemButton.height
        )
    }

    /**
     * Hands the row list to the delegating adapter; every row must match one of the three
     * delegates built above.
     */
    private fun renderRows(rows: List<Any>) {
        adapter.applyChanges(rows)
    }
}

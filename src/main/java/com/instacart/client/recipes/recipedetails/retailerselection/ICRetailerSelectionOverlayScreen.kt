/*
 * Shows a list of retailers for a recipe as an overlay screen. Construction wires the adapter, the
 * list and the header once. Each render then sets the title, points the close button at the
 * current model's onClose and hands the new retailer list to the adapter. Showing is delegated to
 * ICScreenOverlayAnimation on the screen's root view, and visibility is read straight from that
 * view.
 */
package com.instacart.client.recipes.recipedetails.retailerselection

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.views.util.getDrawableCompat
import com.instacart.client.recipes.recipedetails.ICRecipeRetailerRenderModel
import com.instacart.client.recipes.recipedetails.ICRetailerSelectionOverlayRenderModel
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRetailerSelectionLayoutBinding
import com.instacart.client.recipes.recipedetails.views.ICRecipeRetailerView
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Renderer
import io.reactivex.rxjava3.core.Completable

class ICRetailerSelectionOverlayScreen(override val rootView: View) : ICOverlayScreen<ICRetailerSelectionOverlayRenderModel> {
    private val displayAction = ICScreenOverlayAnimation(rootView)
    /**
     * This must be declared before binding, because binding's initializer reads simpleAdapter and
     * Kotlin initializes properties in declaration order.
     */
    private val simpleAdapter = createAdapter()
    private val binding = IcRetailerSelectionLayoutBinding.bind(rootView).apply {
        // Inside apply, rootView resolves to the binding's own rootView view, not the screen's
        // constructor view, so header calls land on that child.
        rootView.setCollapsed(true)
        // The list is set up once; rendering only pushes new items into the adapter.
        items.layoutManager = simpleAdapter.createManager(items.context)
        items.adapter = simpleAdapter
        items.addItemDecoration(
            DividerItemDecoration(items.context, DividerItemDecoration.VERTICAL).apply {
                // The !! throws during construction if the divider drawable cannot be resolved.
                setDrawable(items.getDrawableCompat(R.drawable.ic__recipe_retailer_divider)!!)
            }
        )
    }

    override val render: Renderer<ICRetailerSelectionOverlayRenderModel> = Renderer { renderModel ->
        binding.apply {
            rootView.setTitle(rootView.context.resources.getString(R.string.ic__recipe_retailer_selection_title))
            // The listener is replaced on every render, so a close tap always calls onClose from
            // the latest model rather than the first.
            rootView.setNavigationOnClickListener { renderModel.onClose() }
        }
        // The adapter only receives ICRecipeRetailerRenderModel items through its single delegate.
        simpleAdapter.applyChanges(renderModel.retailers)
    }

    private fun createAdapter(): ICSimpleDelegatingAdapter {
        return ICSimpleDelegatingAdapter.build(
            ICAdapterDelegate.builder(ICRecipeRetailerRenderModel::class.java).build {
                val view = ICRecipeRetailerView(it.context)
                // ICRippleUtils.rounded is given a zero Dp dimension as the view's ripple
                // background.
                view.background = ICRippleUtils.rounded(view, null, Dimension.Dp(0))
                // The bind lambda captures the same view, so recycled rows rebind into the view
                // created here.
                ICViewInstance(view, bind = { model: ICRecipeRetailerRenderModel -> view.bind(model) })
            }
        )
    }

    /**
     * Visibility is read straight from the view, whatever the state of the animation.
     */
    override fun isShown(): Boolean = rootView.isVisible

    override fun show(isAnimated: Boolean, force: Boolean): Completable {
        return displayAction.show(isAnimated, force)
    }
}

/*
 * Renders the recipes collection screen: a top bar with a title and cart badge, above a list whose
 * content passes through an LCE renderer into a delegating adapter. The adapter's delegates come
 * from the injected factory. The themes delegate is sized by a column count measured once, when
 * the screen is constructed. Each render call updates the header, the list content and the badge
 * from a single render model.
 */
package com.instacart.client.recipes.collection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.cart.createCartBadgeRenderer
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.order.status.databinding.IcDeliveryDetailsScreenBinding
import com.instacart.client.recipes.collection.dynamic.TileStackSpacing
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import kotlin.math.roundToInt

internal class ICRecipesCollectionScreen(
    binding: IcDeliveryDetailsScreenBinding,
    delegateFactory: ICRecipesCollectionAdapterFactory
) : ICViewProvider, RenderView<ICRecipesCollectionRenderModel> {

    override val rootView: View = binding.root

    private val topBar = binding.rootView
    private val renderCardBadge = topBar.createCartBadgeRenderer()

    private val adapter = ICSimpleDelegatingAdapter.build(
        delegateFactory.spotlightRecipesDelegateFactory.createAdapter(),
        delegateFactory.recipeBoxAdapterDelegateFactory.createDelegate(),
        delegateFactory.imageRecipeCarouselDelegateFactory.createDelegate(),
        delegateFactory.themesDelegateFactory.createAdapter(binding.list.themeColumnCount()),
        ICSectionAdapterDelegate(),
        ICSpaceAdapterDelegate()
    )

    /**
     * The renderer is built on the top bar around binding.list, and each content list it receives
     * is passed to adapter.applyChanges.
     */
    private val renderLce = topBar.createLceRenderer(binding.list).build<List<Any>> { adapter.applyChanges(it) }
    private val renderHeader = Renderer<String> { header ->
        topBar.setTitle(header)
        topBar.setNavigationButton(null)
    }

    /**
     * Runs after the property initializers above, so the adapter already exists when it is
     * attached to the list.
     */
    init {
        with(binding) {
            list.layoutManager = ICLinearLayoutManager(root.context)
            list.adapter = adapter
        }
    }

    override val render = Renderer<ICRecipesCollectionRenderModel> { renderModel ->
        renderHeader(renderModel.headerText)

        renderLce(renderModel.contentEvent)

        renderCardBadge(renderModel.cartBadge)
    }

    // Number of theme tiles (168dp tile plus keyline and half the stack spacing) that fit the list width, at least two.
    private fun RecyclerView.themeColumnCount(): Int {
        val density = context.resources.displayMetrics.density
        val tileWidth = (168 * density).roundToInt()
        val keyline = (Keyline.value.toInt() * density).roundToInt()
        val stackSpacing = (TileStackSpacing.value.toInt() * density).roundToInt()
        // Width is 0 before the list has been laid out; the screen width is used in that case.
        val availableWidth = if (width != 0) width else ILDisplayUtils.getScreenWidth().toInt()
        // For example, with a 1080px width, 336px tiles, a 16px keyline and 8px spacing, 1080
        // floorDiv (4 + 352) gives 3 columns.
        val columns = availableWidth.floorDiv(stackSpacing / 2 + (tileWidth + keyline))
        return columns.coerceAtLeast(2)
    }
}

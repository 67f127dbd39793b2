/*
 * Presents ingredient substitutions as an overlay made of a top-navigation layout, a bottom view
 * for the selected ingredient and a grid of substitution cards. The constructor wires all of this
 * once, and it fixes the grid's column count from the width known at that moment. Each render then
 * refreshes the title, the close action, the selected ingredient and the grid rows from the latest
 * model. show delegates to the overlay animation, and isShown reports the root view's visibility.
 */
package com.instacart.client.recipes.recipedetails.substitution

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayAnimation
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.ICSpannedItemsPaddingDecoration
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.recipes.recipedetails.ICSubstitutionOverlayRenderModel
import com.instacart.client.recipes.recipedetails.ICSubstitutionRenderModel
import com.instacart.client.recipes.recipedetails.impl.databinding.IcIngredientSubstitutionScreenBinding
import com.instacart.client.recipes.recipedetails.views.ICSelectedIngredientView
import com.instacart.client.recipes.recipedetails.views.ICSubstitutionCardView
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.Renderer
import com.instacart.library.util.ILDisplayUtils
import com.instacart.snacks.utils.SnacksUtils
import io.reactivex.rxjava3.core.Completable

class ICSubstitutionOverlayScreen(
    override val rootView: View
) : ICOverlayScreen<ICSubstitutionOverlayRenderModel> {
    override val render: Renderer<ICSubstitutionOverlayRenderModel>

    val displayAction = ICScreenOverlayAnimation(rootView)
    val binding: IcIngredientSubstitutionScreenBinding
    val simpleAdapter: ICSimpleDelegatingAdapter
    val selectedProductView: ICSelectedIngredientView = ICSelectedIngredientView(rootView.context, null)
    /**
     * A single 16dp spacer row is placed ahead of the cards on every render.
     */
    val spaceRow = listOf(ICSpaceAdapterDelegate.RenderModel(height = Dimension.Dp(16)))

    init {
        // The layout must contain the substitutions RecyclerView; if it is missing, construction
        // fails with an exception that names the resource id.
        val view = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.substitutions)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.substitutions))
        // The root view has to be an ICTopNavigationLayout, or this cast throws.
        binding = IcIngredientSubstitutionScreenBinding(rootView as ICTopNavigationLayout, view)
        binding.rootView.setCollapsed(true)
        binding.rootView.addBottomView(selectedProductView, null, null)

        val padding = SnacksUtils.dpToPx(16)
        val innerPadding = SnacksUtils.dpToPx(12)
        val width = run {
            val container = binding.substitutions.rootView
            // Before layout the container width is 0, so the screen width is used instead.
            val width = if (container.width != 0) {
                container.width
            } else {
                // use screen width for initial view setup
                ILDisplayUtils.getScreenWidth().toInt()
            }
            width
        }
        // Each column needs 166dp for the card plus the outer padding and half the inner gap. At
        // density 1 that is 166 + 16 + 6 = 188px.
        val itemWidth = SnacksUtils.dpToPx(166) + padding + (innerPadding / 2)
        // A 1080px width gives 1080 / 188 = 5 columns. A width narrower than two items still gets
        // 2 columns.
        val spanCount = width.floorDiv(itemWidth).coerceAtLeast(2)
        val builder = ICAdapterDelegate.builder(ICSubstitutionRenderModel::class.java, null)
        builder.differ = null
        builder.spanCount = spanCount
        simpleAdapter = ICSimpleDelegatingAdapter.build(
            ICSpaceAdapterDelegate(),
            builder.build { args ->
                val substitutionCardView = ICSubstitutionCardView(args.context)
                ICViewInstance(substitutionCardView) {
                    substitutionCardView.bind(it)
                }
            }
        )

        view.apply {
            layoutManager = simpleAdapter.createManager(view.rootView.context)
            adapter = simpleAdapter
            addItemDecoration(
                ICSpannedItemsPaddingDecoration(
                    padding = padding,
                    dividerWidth = innerPadding,
                    paddingBelowRows = padding
                )
            )
        }

        render = Renderer { renderModel ->
            binding.rootView.apply {
                setTitle(renderModel.title)
                // Each render replaces the listener, so the close button calls the latest model's
                // onClose.
                setNavigationOnClickListener { renderModel.onClose() }
            }

            selectedProductView.render(renderModel.selectedRenderModel)

            // The whole row list is handed over again on each render, with the spacer always
            // first.
            simpleAdapter.applyChanges(spaceRow + renderModel.substitutions)
        }
    }

    override fun show(animate: Boolean, immediate: Boolean): Completable {
        return displayAction.show(animate, immediate)
    }

    override fun isShown(): Boolean {
        return rootView.isVisible
    }
}

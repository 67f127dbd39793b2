/*
 * Applies a row render model to a row view that is already built. The carousel state is applied
 * first, then the nested list's items, then the divider toggle.
 */
package com.instacart.client.home.categories

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.home.categories.databinding.IcHomeCategoriesRowBinding
import com.instacart.client.ui.recyclerview.ICCarouselStateRenderView
import com.instacart.formula.Renderer

internal class ICHomeCategoriesRowRenderer(
    private val binding: ViewBinding,
    private val carouselStateRenderView: ICCarouselStateRenderView,
    private val delegatingAdapter: ICSimpleDelegatingAdapter,
    private val dividerRenderer: Renderer<Boolean>
) : (ICHomeCategoriesRowRenderModel) -> Unit {

    override fun invoke(renderModel: ICHomeCategoriesRowRenderModel) {
        binding as IcHomeCategoriesRowBinding
        carouselStateRenderView.render(renderModel.carouselState)

        // While loading, the categories list is ignored and the adapter gets five Unit entries in
        // its place.
        if (renderModel.showLoading) {
            // Five placeholder items while the categories load
            delegatingAdapter.applyChanges(List(5) { })
        } else {
            delegatingAdapter.applyChanges(renderModel.categories)
        }
        // The divider flag is applied on every bind, whether or not the row is loading.
        dividerRenderer.invoke(renderModel.showDivider)
    }
}

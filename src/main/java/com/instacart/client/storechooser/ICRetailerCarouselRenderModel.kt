/*
 * Describes a horizontal carousel of retailer rows and supplies the adapter delegate that renders
 * it inside an outer list. The delegate builds a horizontal RecyclerView with its own
 * ICSimpleDelegatingAdapter and registers one delegate for ICRetailerRenderModel rows made by
 * ICRetailerRowFactory at wrap-content width. It returns that view paired with a Renderer, and
 * each render pushes the model's rows into the inner adapter.
 */
package com.instacart.client.storechooser

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.ui.delegates.ICRenderableAdapterDelegate
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.client.starmarket.R

data class ICRetailerCarouselRenderModel(
    val rows: List<ICRetailerRenderModel>
) {
    companion object {
        @JvmStatic
        fun createAdapterDelegate(): ICRenderableAdapterDelegate<ICRetailerCarouselRenderModel> =
            ICRenderableAdapterDelegate<ICRetailerCarouselRenderModel>(ICRetailerCarouselRenderModel::class) {
                // Each run of this lambda makes its own RecyclerView and adapter, so the Renderer
                // below writes only to the adapter captured here.
                val recyclerView = RecyclerView(it.context)
                recyclerView.layoutManager = ICLinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                val adapter = ICSimpleDelegatingAdapter()
                // Rows are compared by ICRetailerRenderModel.Differ: same id means the same row,
                // equal data means unchanged content.
                adapter.registerDelegate(ICAdapterDelegate.builder<ICRetailerRenderModel>(differ = ICRetailerRenderModel.Differ())
                    .build(ICRetailerRowFactory(R.layout.ic__storechooser_row_retailer, ViewGroup.LayoutParams.WRAP_CONTENT)))
                recyclerView.adapter = adapter
                Pair(
                    recyclerView,
                    Renderer { model ->
                        adapter.setItems(model.rows)
                        // After setItems, this forces every visible row to rebind.
                        adapter.notifyDataSetChanged()
                    }
                )
            }
    }
}

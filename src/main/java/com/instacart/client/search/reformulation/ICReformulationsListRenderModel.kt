package com.instacart.client.search.reformulation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.search.databinding.IcSearchReformulationsListBinding

/**
 * A horizontal row of suggested queries ("did you mean") shown with the results.
 */
data class ICReformulationsListRenderModel(
    val reformulations: List<ICReformulationsRenderModel>
) {
    companion object {
        fun Delegate(): ICItemDelegate<ICReformulationsListRenderModel> =
            ICAdapterDelegate.builder<ICReformulationsListRenderModel>().build { arguments ->
                val binding = IcSearchReformulationsListBinding.inflate(arguments.inflater, arguments.parent, false)
                val adapter = ICSimpleDelegatingAdapter.build(
                    ICAdapterDelegate.builder<ICReformulationsRenderModel>().build(ReformulationsViewFactory())
                )
                binding.rootView.layoutManager = LinearLayoutManager(arguments.context, RecyclerView.HORIZONTAL, false)
                binding.rootView.adapter = adapter
                ICViewInstance(binding.root, bind = { model: ICReformulationsListRenderModel -> adapter.applyChanges(model.reformulations) })
            }
    }
}

package com.instacart.client.crossretailersearch

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.crossretailersearch.databinding.IcCrossretailersearchReformulationsBinding
import com.instacart.client.starmarket.R

/**
 * The "showing results for ..." row above reformulated results; tapping the subtitle searches for
 * the original term instead.
 */
object ICCrossRetailerSearchReformulationAdapterDelegate {

    data class RenderModel(
        val id: String,
        val title: String,
        val subtitle: String?,
        val onSubtitleSelected: (() -> Unit)?,
    )

    fun Delegate(): ICItemDelegate<RenderModel> {
        val builder = ICAdapterDelegate.builder(RenderModel::class.java, null)
        return builder.build {
            val binding = IcCrossretailersearchReformulationsBinding.inflate(it.inflater, it.parent, false)
            ICViewInstance(binding.root, bind = { model: RenderModel ->
                binding.title.text = model.title
                binding.subtitle.text = model.subtitle
                binding.subtitle.visibility = if (model.subtitle.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
                val onSelected = model.onSubtitleSelected
                binding.subtitle.setOnClickListener(if (onSelected == null) null else android.view.View.OnClickListener { onSelected() })
            })
        }
    }
}

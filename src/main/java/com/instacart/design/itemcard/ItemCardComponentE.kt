package com.instacart.design.itemcard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.instacart.design.atoms.Image
import com.instacart.design.databinding.DsInternalItemCardEBinding

internal class ItemCardComponentE(val binding: DsInternalItemCardEBinding) : ItemCardType {

    override fun setConfiguration(config: ItemCard) {
        // The cast throws ClassCastException for any ItemCard that is not ItemCard.E.
        config as ItemCard.E

        val binding = binding

        image(binding, config).apply {
            val image: Image? = null
            // No image is given for this variation, so the image view is hidden
            visibility = if (image != null) View.VISIBLE else View.GONE
            alpha = 1f
            image?.apply(this)
        }
        // No title is given for this variation either, so none is shown
        (binding.title as TextView).text = null
    }

    /**
     * Always returns the left image view; config is not read.
     */
    fun image(binding: DsInternalItemCardEBinding, config: ItemCard.E): ImageView {
        return binding.leftImage as ImageView
    }
}

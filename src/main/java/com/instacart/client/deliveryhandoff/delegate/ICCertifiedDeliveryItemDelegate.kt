/*
 * Renders certified delivery item rows in a RecyclerView for any list that holds RenderModel
 * objects. isForObject claims only RenderModel instances, onCreate inflates the row binding, and
 * ViewHolder.bind fills the image, name, variant and quantity. Rows are diffed with
 * ICIdentifiableDiffer through their id.
 */
package com.instacart.client.deliveryhandoff.delegate

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.loadAny
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.deliveryhandoff.databinding.IcDeliveryHandoffCertifiedItemDelegateBinding
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent

class ICCertifiedDeliveryItemDelegate : ICBindingAdapterDelegate<IcDeliveryHandoffCertifiedItemDelegateBinding, ICCertifiedDeliveryItemDelegate.ViewHolder, Any>() {

    /**
     * The id is what the identifiable differ compares, and quantity and variant are the only
     * nullable fields.
     */
    data class RenderModel(
        override val id: String,
        val quantity: String?,
        val name: String,
        val image: ICImageModel,
        val variant: String?
    ) : ICIdentifiable

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun itemDiffer(): ICDiffer<*> {
        return ICIdentifiableDiffer
    }

    override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        val binding = IcDeliveryHandoffCertifiedItemDelegateBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(
        binding: IcDeliveryHandoffCertifiedItemDelegateBinding,
    ) : ICBindingViewHolder<IcDeliveryHandoffCertifiedItemDelegateBinding, Any>(binding) {

        override fun bind(item: Any, position: Int, payloads: List<Any>) {
            // Binding depends on isForObject sending only RenderModel items here, and any other
            // type throws ClassCastException at this cast.
            item as RenderModel
            val binding = binding as IcDeliveryHandoffCertifiedItemDelegateBinding
            val image = item.image
            binding.itemImage.loadAny(image) {
                // Hardware bitmaps are allowed only on API 28 (P) and above, for example true on
                // API 30 and false on API 26.
                allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                // No placeholder is shown while loading, and the rounded square drawable appears
                // only if the load fails.
                placeholder(null)
                error(R.drawable.ds_placeholder_square_rounded)
                // Corners are rounded only in dark mode, and the light-mode image keeps its shape.
                if (ICContexts.isAppInDarkMode(binding.itemImage.context)) {
                    roundCornersAsPercent(0.1f)
                }
            }
            binding.itemImage.contentDescription = image.alt
            binding.label1.text = item.name
            binding.label2.showOrHide(item.variant)
            // A null quantity gives the TextView an empty text.
            binding.quantityText.text = item.quantity
        }
    }
}

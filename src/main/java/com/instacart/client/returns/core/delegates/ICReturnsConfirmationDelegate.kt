/*
 * Shows one returns confirmation image in a recycler list. The render model wraps an ICImageModel,
 * and bind copies its alt text into the image view's content description. It then loads the model
 * itself through the Coil image loader for the view's context. Unlike the other delegates here,
 * this render model has no id and the delegate overrides no item differ.
 */
package com.instacart.client.returns.core.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.Coil
import coil.loadAny
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.returns.databinding.IcReturnsConfirmationImageDelegateBinding

class ICReturnsConfirmationDelegate : ICBindingAdapterDelegate<IcReturnsConfirmationImageDelegateBinding, ICReturnsConfirmationDelegate.ViewHolder, ICReturnsConfirmationDelegate.RenderModel>() {
    data class RenderModel(
        val imageModel: ICImageModel
    )

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(
        parent: ViewGroup,
        inflater: LayoutInflater
    ) = ViewHolder(IcReturnsConfirmationImageDelegateBinding.inflate(inflater, parent, false))

    class ViewHolder(binding: IcReturnsConfirmationImageDelegateBinding) : ICBindingViewHolder<IcReturnsConfirmationImageDelegateBinding, RenderModel>(binding) {
        override fun bind(model: RenderModel, position: Int, payloads: List<Any>) {
            val icReturnsConfirmationImage = binding.icReturnsConfirmationImage
            val imageModel = model.imageModel
            // The loader is looked up from the view's context on each bind rather than held by the
            // holder.
            val imageLoader = Coil.imageLoader(icReturnsConfirmationImage.context)
            icReturnsConfirmationImage.contentDescription = imageModel.alt
            icReturnsConfirmationImage.loadAny(imageModel, imageLoader)
        }
    }
}

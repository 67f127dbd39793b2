package com.instacart.client.containers.banners

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate

internal class ICGraphicsBannerAdapterDelegate(
    private val imageLoadingUseCase: ICGraphicsImageLoadingUseCase
) : ICAdapterDelegate<ICGraphicsBannerAdapterDelegate.Holder, ICGraphicsBannerRenderModel>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICGraphicsBannerRenderModel
    }

    override fun onCreate(parent: ViewGroup): Holder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imageView.adjustViewBounds = true
        return Holder(imageView)
    }

    /**
     * The graphic is picked for the parent's width, which is known once the row is laid out in
     * the list.
     */
    override fun onBind(holder: Holder, model: ICGraphicsBannerRenderModel, position: Int) {
        val imageView = holder.imageView
        val parent = imageView.parent as? ViewGroup
        val width = parent?.width?.takeIf { it > 0 } ?: imageView.resources.displayMetrics.widthPixels
        imageLoadingUseCase.load(imageView.context, model.graphics, width, imageView)
        val onClick = model.onClick
        if (onClick != null) {
            imageView.setOnClickListener { onClick() }
        } else {
            imageView.setOnClickListener(null)
            imageView.isClickable = false
        }
    }

    internal class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}

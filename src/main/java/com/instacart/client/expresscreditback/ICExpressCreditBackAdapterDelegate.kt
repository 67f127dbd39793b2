/*
 * Binds express credit back render models to recycler rows: matching items get a text-switch
 * layout inflated and wrapped in a render view kept by the holder, and each bind passes the model
 * to that view.
 */
package com.instacart.client.expresscreditback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.storefront.impl.databinding.IcStorefrontTextSwitchBinding

internal class ICExpressCreditBackAdapterDelegate : ICAdapterDelegate<ICExpressCreditBackAdapterDelegate.ViewHolder, ICExpressCreditBackRenderModel>() {

    override fun isForObject(item: Any): Boolean = item is ICExpressCreditBackRenderModel

    override fun onCreate(parent: ViewGroup): ViewHolder {
        // attachToParent is false because the RecyclerView attaches item views itself.
        val binding = IcStorefrontTextSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(ICExpressCreditBackRenderViewImpl(binding))
    }

    override fun onBind(holder: ViewHolder, model: ICExpressCreditBackRenderModel, position: Int) {
        holder.renderView.render(model)
    }

    /**
     * The holder's item view is the render view's root, so layout and rendering stay tied to one
     * object.
     */
    class ViewHolder(val renderView: ICExpressCreditBackRenderViewImpl) : RecyclerView.ViewHolder(renderView.rootView)
}

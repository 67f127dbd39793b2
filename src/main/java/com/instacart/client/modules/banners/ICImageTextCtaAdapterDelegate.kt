/*
 * Binds ICImageTextCtaRenderModel items in a RecyclerView: it accepts only that type, inflates the
 * image-text-CTA layout into a simple holder for ICImageTextCtaView, and on bind pushes the
 * model's state into the view and wires the CTA click.
 */
package com.instacart.client.modules.banners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

class ICImageTextCtaAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any) = item is ICImageTextCtaRenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder = ILSimpleViewHolder<ICImageTextCtaView>(parent.inflate(R.layout.ic__container_module_image_text_cta))

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // These casts rely on isForObject and onCreate having matched; the item cast throws for
        // any other type.
        holder as ILSimpleViewHolder<ICImageTextCtaView>
        item as ICImageTextCtaRenderModel
        holder.view.setState(item.state)
        holder.view.ctaButton.setOnClickListener(item.onCtaSelected)
    }
}

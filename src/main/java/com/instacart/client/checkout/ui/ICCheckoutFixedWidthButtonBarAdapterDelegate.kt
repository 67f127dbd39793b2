/*
 * Renders a checkout row holding two typed button containers, one at the start and one at the end.
 * Items that are this delegate's RenderModel get the fixed-width button bar layout, and the two
 * container views are looked up once in Holder. On each bind, each container is handed its own
 * optional button model from the item.
 */
package com.instacart.client.checkout.ui

import android.view.View
import android.view.ViewGroup
import arrow.core.Option
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.typedbutton.ICTypedActionRenderModel
import com.instacart.client.ui.typedbutton.ICTypedButtonContainer

class ICCheckoutFixedWidthButtonBarAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__checkout_fixed_width_button_bar))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val viewHolder = holder as Holder
        val renderModel = item as RenderModel

        // Each side renders independently from its own Option, so a bar can show one button, both,
        // or neither.
        viewHolder.startButtonContainer.render(renderModel.startButton)
        viewHolder.endButtonContainer.render(renderModel.endButton)
    }

    /**
     * Both buttons default to empty Options, so callers set only the sides they need.
     */
    data class RenderModel(
        override val id: String,
        val startButton: Option<ICTypedActionRenderModel> = Option.empty(),
        val endButton: Option<ICTypedActionRenderModel> = Option.empty()
    ) : ICIdentifiable, ICUsesCustomPayload

    /**
     * Container lookups happen once per holder and are reused across binds.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val startButtonContainer: ICTypedButtonContainer =
            itemView.findViewById(R.id.ic__checkout_fixed_width_button_bar_start)
        val endButtonContainer: ICTypedButtonContainer =
            itemView.findViewById(R.id.ic__checkout_fixed_width_button_bar_end)
    }
}

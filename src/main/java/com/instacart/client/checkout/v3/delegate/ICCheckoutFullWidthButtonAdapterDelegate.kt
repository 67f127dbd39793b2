/*
 * Adapter delegate that shows a full-width typed button in a RecyclerView list. Items of type
 * RenderModel are routed here; onCreate inflates the layout and caches its ICTypedButtonContainer,
 * and onBind hands the container the model's button wrapped in an Arrow Option. The RenderModel
 * also implements ICUsesCustomPayload alongside ICIdentifiable.
 */
package com.instacart.client.checkout.v3.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import arrow.core.toOption
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.typedbutton.ICTypedActionRenderModel
import com.instacart.client.ui.typedbutton.ICTypedButtonContainer

class ICCheckoutFullWidthButtonAdapterDelegate :
    ICAdapterDelegate<ICCheckoutFullWidthButtonAdapterDelegate.Holder, ICCheckoutFullWidthButtonAdapterDelegate.RenderModel>() {

    override fun isForObject(item: Any) = item is ICCheckoutFullWidthButtonAdapterDelegate.RenderModel

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(parent.inflate(R.layout.ic__checkout_button_full_width, false))
    }

    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        // The container's render takes an Option; since button is non-nullable, toOption always
        // yields a present value here, so this row never renders an empty container.
        holder.buttonContainer.render(model.button.toOption())
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val buttonContainer: ICTypedButtonContainer = itemView.findViewById(R.id.ic__checkout_button_full_width)
    }

    data class RenderModel(
        override val id: String,
        val button: ICTypedActionRenderModel
    ) : ICIdentifiable, ICUsesCustomPayload
}

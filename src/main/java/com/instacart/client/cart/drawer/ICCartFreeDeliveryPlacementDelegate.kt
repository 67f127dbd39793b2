/*
 * Adapter delegate that shows the free-delivery banner inside a RecyclerView of mixed items.
 * isForObject picks out ICReorderFreeDeliveryBannerRenderModel items, and onCreate inflates the
 * placement layout into a Holder. onBind then hands the model to the banner view in that holder.
 * The adapter must pass onBind only holders made here and items that passed isForObject.
 */
package com.instacart.client.cart.drawer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R
import com.instacart.client.ui.freedeliverybanner.ICReorderFreeDeliveryBannerRenderModel
import com.instacart.client.ui.freedeliverybanner.ICReorderFreeDeliveryBannerView

class ICCartFreeDeliveryPlacementDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICReorderFreeDeliveryBannerRenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__cart_free_delivery_placement))
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: Any,
        position: Int
    ) {
        // Both casts throw ClassCastException if the holder came from another delegate or the item
        // fails isForObject.
        val placementHolder = holder as Holder
        val model = item as ICReorderFreeDeliveryBannerRenderModel
        placementHolder.placement.render(model)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view is looked up once per holder and reused on every rebind, so the layout must
         * contain this id.
         */
        val placement: ICReorderFreeDeliveryBannerView = itemView.findViewById(R.id.ic__cart_free_delivery_placement)
    }
}

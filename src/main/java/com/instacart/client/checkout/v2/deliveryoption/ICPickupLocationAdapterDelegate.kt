/*
 * Renders a pickup model in a RecyclerView as a drop-down of pickup locations and reports the
 * chosen location to a listener. Each created view holder gets a drop-down component whose
 * listener is this delegate. On selection, the delegate casts the item to a pickup location and
 * forwards it to the listener given at construction. Each bind builds a fresh drop-down adapter
 * from the model's locations.
 */
package com.instacart.client.checkout.v2.deliveryoption

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.delivery.ICPickupLocation
import com.instacart.client.checkout.v2.deliveryoption.model.ICPickupModel
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.starmarket.R
import com.instacart.client.ui.dropdown.ICDropDownModel
import com.instacart.client.ui.dropdown.ICDropDownViewComponent

open class ICPickupLocationAdapterDelegate(private val mListener: Listener) : ICAdapterDelegate<ICPickupLocationAdapterDelegate.ViewHolder, ICPickupModel>(),
    ICDropDownViewComponent.Listener {

    override fun isForObject(item: Any) = item is ICPickupModel

    override fun onCreate(group: ViewGroup): ViewHolder {
        val view = group.inflate<View>(R.layout.ic__core_view_drop_down)
        // The left padding is set first and the right padding second. Each call reads back the
        // current values, so only that one side changes to the keyline dimension, which is
        // truncated to whole pixels.
        val padding = view.context.resources.getDimension(R.dimen.il__displays_keyline_1).toInt()
        view.setPadding(padding, view.paddingTop, view.paddingRight, view.paddingBottom)
        view.setPadding(view.paddingLeft, view.paddingTop, padding, view.paddingBottom)
        return ViewHolder(view, this)
    }

    override fun itemDiffer(): ICDiffer<ICPickupModel> = ICPickupModelDiffer()

    override fun onBind(holder: ViewHolder, model: ICPickupModel, position: Int) {
        with(holder) {
            val locations = model.pickupLocations
            val itemDropDownAdapter = ICPickupLocationDropDownAdapter(itemView.context, locations)
            // The shown value is the selected location's street, or null when no location is
            // selected.
            mDropDownViewComponent.render(ICDropDownModel(model.pickupLocation?.street, itemDropDownAdapter))
            // The row is bound in every case but stays hidden unless the model's service type is
            // pickup.
            itemView.isVisible = ICDeliveryOptionServiceType.PICKUP == model.serviceType
        }
    }

    override fun onDropDownItemSelected(model: ICDropDownModel, item: Any) {
        mListener.onPickupLocationSelected(item as ICPickupLocation)
    }

    interface Listener {
        fun onPickupLocationSelected(pickupLocation: ICPickupLocation)
    }

    open class ViewHolder(itemView: View, val mListener: ICDropDownViewComponent.Listener) : RecyclerView.ViewHolder(itemView) {
        val mDropDownViewComponent: ICDropDownViewComponent = ICDropDownViewComponent(itemView)

        init {
            mDropDownViewComponent.emptyValueLabel = itemView.context.getString(R.string.ic__deliverytime_text_selectpickuplocation)
            mDropDownViewComponent.selectedLabel = itemView.context.getString(R.string.ic__deliverytime_text_pickupat)
            mDropDownViewComponent.setListener(mListener)
        }
    }
}

/*
 * Plugs checkout item rows into a delegate-based RecyclerView adapter. It claims items that are
 * ICCheckoutItemRenderModel, inflates them from the checkout item layout and binds them through a
 * presenter held by each holder.
 */
package com.instacart.client.checkout.v3.review

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.presenters.ICPresenterUtils.Attachable
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

class ICCheckoutItemAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any) = item is ICCheckoutItemRenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(ICViewGroups.inflate(parent, R.layout.ic__checkout_item))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, any: Any, position: Int) {
        (holder as Holder).presenter.bind(any as ICCheckoutItemRenderModel)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Resolved from the item view's DI scope once per holder and attached to the view in init.
         * Each recycled row therefore reuses the same presenter across binds.
         */
        val presenter = ICAndroidDi.getDependency(itemView, ICCheckoutItemPresenter::class)
        init {
            Attachable(view as ICCheckoutItemView).attach(presenter)
        }
    }
}

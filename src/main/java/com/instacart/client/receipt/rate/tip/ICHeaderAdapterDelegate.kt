/*
 * Plugs the rate header row into a recycler adapter. Items that are ICHeaderModel get a view
 * inflated from the header layout. Binding passes the model to the presenter owned by that view
 * holder. Each holder creates its presenter once, so a recycled row reuses it and only rebinds the
 * new model.
 */
package com.instacart.client.receipt.rate.tip

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.presenters.ICPresenterUtils.Attachable
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

class ICHeaderAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICHeaderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate<View>(R.layout.ic__rate_view_header)
        return ShoppersViewHolder(view)
    }

    override fun onBind(viewHolder: RecyclerView.ViewHolder, item: Any, position: Int) {
        viewHolder as ShoppersViewHolder
        val model = item as ICHeaderModel
        viewHolder.shopperPresenter.bind(model)
    }

    /**
     * Hooks the presenter to the view through Attachable, and attaches it at once if the view is
     * already in a window when the holder is created.
     */
    class ShoppersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val shopperPresenter: ICHeaderPresenter = ICHeaderPresenter(
            context = view.context.applicationContext
        ).also { Attachable(view).attach(it) }.also { presenter ->
            if (ViewCompat.isAttachedToWindow(view)) {
                presenter.attach(view)
            }
        }
    }
}

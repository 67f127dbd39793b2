/*
 * Renders a coupon pricing row. PriceViewHolder pairs a badged price view with its own
 * CouponPricingRowPresenter for the row's apply-coupon button, and onBind fills the price views
 * first, then hands the model to the presenter. The presenter sets the click action, subscribes to
 * the model's button-text and error streams, and keeps those subscriptions in one
 * CompositeDisposable that unbind clears. An attach-state listener built from the presenter and
 * the button is registered on the row root.
 */
package com.instacart.client.itemdetail.fullscreen

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.inflate
import com.instacart.client.core.presenters.ICModelViewPresenter
import com.instacart.client.core.presenters.ICPresenterUtils
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.itemdetail.model.ICItemCouponRenderModel
import com.instacart.client.starmarket.R
import com.instacart.snacks.button.CouponButton
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICCouponPricingAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is ICItemCouponRenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = parent.inflate<View>(R.layout.ic__itemdetail_row_coupon_pricing)
        return PriceViewHolder(root)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        // The casts assume the holder came from onCreate and the item passed isForObject.
        holder as PriceViewHolder
        val model = item as ICItemCouponRenderModel
        holder.badgedPriceViewController.bind(model.price)
        holder.presenter.bind(model)
    }

    class PriceViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * One presenter per holder, so each row's subscriptions live in that holder's own
         * CompositeDisposable.
         */
        val presenter: CouponPricingRowPresenter = CouponPricingRowPresenter()
        val badgedPriceViewController: ICBadgedPriceViewController

        init {
            val couponButton: CouponButton =
                itemView.findViewById(R.id.ic__itemdetail_button_applycoupon)
            val badgedPriceView: ICBadgedPriceView =
                ICBadgedPriceView(rootView)
            badgedPriceViewController = ICBadgedPriceViewController(badgedPriceView)
            rootView.addOnAttachStateChangeListener(ICPresenterUtils.AttachListener(presenter, couponButton))
        }
    }

    class CouponPricingRowPresenter : ICModelViewPresenter<ICItemCouponRenderModel, Button>() {
        val disposables = CompositeDisposable()

        override fun bind(t: ICItemCouponRenderModel, view: Button) {
            val model = t as ICItemCouponRenderModel
            val button = view as Button

            button.setOnClickListener(model.onApplyCouponSelected)

            // The button text follows the model's button stream for as long as this subscription
            // lives, that is, until unbind clears it.
            disposables += model.stateObservableProvider.buttonModelStream()
                .subscribe { buttonModel ->
                    button.text = buttonModel.text
                }

            // Each error is shown as a toast; the apply-coupon action runs again only when the
            // user taps the button.
            disposables += model.stateObservableProvider.errorStream()
                .subscribe { error ->
                    Toast.makeText(button.context, error, Toast.LENGTH_SHORT).show()
                }
        }

        override fun unbind(t: ICItemCouponRenderModel) {
            t as ICItemCouponRenderModel
            // clear disposes the current subscriptions but leaves the container usable, so the
            // same presenter can subscribe again on a later bind.
            disposables.clear()
        }
    }
}

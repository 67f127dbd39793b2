/*
 * Shows a delivery's ordered items. The order and delivery ids are read from the arguments, and
 * ICOrderedItemsFormula runs with them while the view exists. Each output's content state is
 * rendered into ICOrderedItemsScreen. Item clicks and add-item clicks from the formula go to the
 * injected Listener router. The string "order items fragment" is the shared key for the
 * accessibility sink, the focus requests and the final forget in onDetach.
 */
package com.instacart.client.receipt.orderdelivery.deliveryitems

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.instacart.client.api.orders.v2.ICOrderItem
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.lifecycle.ICOnDialogResultListener
import com.instacart.client.fragments.ICBaseFragment
import com.instacart.client.receipt.orderdelivery.ICOrderAddToOrderPayload
import com.instacart.client.starmarket.R
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICOrderedItemsFragment : ICBaseFragment(), ICOnDialogResultListener {
    companion object {
        /**
         * These argument keys must match the ones read in onCreate. A missing or different key
         * leaves the id as an empty string.
         */
        fun getInstance(orderId: String, deliveryId: String): ICOrderedItemsFragment = ICOrderedItemsFragment().apply {
            arguments = Bundle().apply {
                putString("order id", orderId)
                putString("order delivery id", deliveryId)
            }
        }
    }

    lateinit var formula: ICOrderedItemsFormula
    lateinit var router: Listener

    private var accessibilityController: ICAccessibilityController? = null
    private var screen: ICOrderedItemsScreen? = null
    private var orderId: String = ""
    private var deliveryId: String = ""

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Fills the lateinit formula and router through the Injector. Both must be set before
        // onViewCreated uses them.
        ICAndroidDi.getDependency(context, Injector::class.java).inject(this)
        super.onAttach(context)
        accessibilityController = ICAndroidDi.getDependency(context, ICAccessibilityController::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = arguments?.getString("order id") ?: ""
        deliveryId = arguments?.getString("order delivery id") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ic__receipt_fragment_orderitems, container, false)
    }

    override fun onDestroyView() {
        // Clearing ends the formula subscription along with the view. Setting screen to null makes
        // the safe calls in the subscriber and in onDialogResult skip the destroyed view.
        // onViewCreated builds both again.
        disposables.clear()
        screen = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        accessibilityController?.forget("order items fragment")
        accessibilityController = null
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        // Whenever a dialog returns, whatever its codes, accessibility focus goes back to the
        // toolbar, provided a view exists.
        screen?.let { accessibilityController?.focus("order items fragment", it.toolbar) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screen = ICOrderedItemsScreen(
            view,
            ICAndroidDi.getDependency(requireActivity(), ICAccessibilityController::class).toSink("order items fragment")
        )
        disposables += formula
            .toObservable(
                ICOrderedItemsFormula.Input(
                    orderId = orderId,
                    deliveryId = deliveryId,
                    onAddItemButton = {
                        router.onAddItemsToOrderSearchSelected(it)
                    },
                    onViewItemDetails = { order, item, imageView, clickTag ->
                        val delivery = order?.orderDeliveries
                            ?.find { it.id == deliveryId }
                        val deliveryEditable = delivery?.areItemsEditable ?: false
                        val itemEditable = item.editable

                        router.onViewItemDetailsSelected(orderId, item, imageView, deliveryEditable && itemEditable, clickTag)
                    }
                )
            )
            .subscribe { screen?.render(it.contentLce) }
    }

    interface Injector {
        fun inject(target: ICOrderedItemsFragment)
    }

    interface Listener {
        fun onViewItemDetailsSelected(orderId: String, orderItem: ICOrderItem, imageView: ImageView?, canEdit: Boolean, viewClickTag: String)
        fun onAddItemsToOrderSearchSelected(payload: ICOrderAddToOrderPayload)
    }
}

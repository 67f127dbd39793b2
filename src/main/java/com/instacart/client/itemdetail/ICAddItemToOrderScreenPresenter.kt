package com.instacart.client.itemdetail

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICUnattendedAlcoholPrompt
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.browse.orders.ICAddItemToOrderValidationMap
import com.instacart.client.core.presenters.ICViewPresenter
import com.instacart.client.core.pricing.ICItemPricingPresenter
import com.instacart.client.itemdetail.model.ICItemPriceTextViewFactory
import com.instacart.client.items.core.quantity.ICQtyAttributes
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDateUtil
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import com.pelvora.lce.merge
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.math.BigDecimal

/**
 * Drives the add-to-order screen for one model: loads the item and the order, lets the quantity be
 * picked, checks the alcohol terms and the unattended-delivery prompt, then sends the add-items
 * request and reports its outcome to the listener.
 */
class ICAddItemToOrderScreenPresenter(
    val quantityFormatter: ICItemQuantityFormatter,
    val addItemToOrderRequestUseCase: ICAddItemToOrderRequestUseCase,
    val orderRepo: ICOrderV2Repo,
    val itemService: ICItemService,
    val itemPricePresenter: ICItemPricingPresenter,
    val itemPriceTextViewFactory: ICItemPriceTextViewFactory
) : ICViewPresenter<ICAddItemToOrderScreen>() {

    interface Listener {
        fun onAlcoholicItemSelected()
        fun onAction(action: ICAction)
        fun onModelChange(model: ICAddItemToOrderModel)
        fun onItemAddedToOrder()
        fun onCloseAddItemToOrderScreen()
    }

    lateinit var model: ICAddItemToOrderModel
    var listener: Listener? = null

    /**
     * Each value tells the presenter its model was replaced, so the item is loaded again.
     */
    val modelUpdateRelay: PublishRelay<String> = PublishRelay.create()

    private val disposables = CompositeDisposable()
    private var lastItem: ICItem? = null
    private var lastOrder: ICOrder? = null
    private var isAddInProgress = false

    override fun attach(view: ICAddItemToOrderScreen) {
        super.attach(view)
        view.toolbar.setTitle(R.string.ic__browse_text_add_to_order)
        view.toolbar.setNavigationOnClickListener { listener?.onCloseAddItemToOrderScreen() }
        view.addToOrderTextView.setText(R.string.ic__browse_text_add_to_order)
        view.addToOrderTextView.setOnClickListener { onAddToOrderSelected() }

        val item = modelUpdateRelay
            .startWithItem("initial")
            .switchMap { itemService.fetchItem(model.legacyItemId, model.dealRoute) { modelUpdateRelay.accept("retry") } }
        val order = orderRepo.orderEventStream(model.orderId).map { it.asUCT() }

        disposables += Observable
            .combineLatest(item, order) { itemEvent, orderEvent ->
                // When both failed, the item's error is shown and its retry re-sends both.
                val itemError = itemEvent.errorOrNull() as? ICRetryableException
                val orderError = orderEvent.errorOrNull() as? ICRetryableException
                if (itemError != null && orderError != null) {
                    UCT.error(ICRetryableException(itemError.cause!!) { itemError.retryLambda(); orderError.retryLambda() })
                } else {
                    merge(itemEvent, orderEvent)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> render(event) }

        disposables += view.quantityPicker.quantityChangeSubject
            .subscribe { quantity -> onQuantityChanged(quantity) }

        disposables += addItemToOrderRequestUseCase.addItemRequestEvents(model.orderId, model.legacyItemId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event -> onAddRequestEvent(event) }
    }

    override fun detach() {
        disposables.clear()
        super.detach()
    }

    private fun render(event: UCT<Pair<ICItem, ICOrder>>) {
        val screen = internalView ?: return
        screen.renderLce(event)
        val (item, order) = event.contentOrNull() ?: return
        lastItem = item
        lastOrder = order

        screen.itemView.setItem(item)
        screen.itemView.setPriceText(itemPriceTextViewFactory.createRenderModel(item, item.pricing))
        screen.itemView.showFullPrice(item.pricing.fullPrice)
        screen.itemView.setDiscount(item.discountLabel.orEmpty())

        screen.quantityPicker.setQuantityAttributes(ICQtyAttributes.fromV3(item.quantityAttributes, false))
        screen.quantityPicker.setQuantity(model.quantity)

        // What this order already holds of the item, if anything
        val orderItem = order.findOrderItem(model.legacyItemId)
        screen.currentlyInCart.visibility = if (orderItem != null) View.VISIBLE else View.GONE
        screen.currentlyInCart.text = orderItem?.let {
            screen.context.getString(R.string.ic__itemdetail_additem_in_cart) + " " + it.qtyWithUnit
        }

        // A delivery message means the order can no longer take this item.
        val message = model.disabledStateMessage?.message?.takeIf { it.isNotBlank() }
        screen.messageView.text = message
        screen.messageView.visibility = if (message != null) View.VISIBLE else View.GONE
        screen.subtitleView.text = item.displaySize
        screen.subtitleView.visibility = if (item.displaySize.isNullOrBlank()) View.GONE else View.VISIBLE
        updateButton()
    }

    private fun updateButton() {
        val screen = internalView ?: return
        val item = lastItem
        screen.addToOrderTextView.isEnabled = item != null &&
            item.isAvailable &&
            model.disabledStateMessage == null &&
            model.quantity > BigDecimal.ZERO &&
            !isAddInProgress
    }

    private fun onQuantityChanged(quantity: BigDecimal) {
        model = model.copy(quantity = quantity)
        listener?.onModelChange(model)
        updateButton()
    }

    /**
     * Alcohol terms come first, then the unattended-delivery prompt of the delivery, then the
     * request is sent.
     */
    private fun onAddToOrderSelected() {
        val item = lastItem ?: return
        val order = lastOrder ?: return
        if (isAddInProgress) return
        val validation = ICAddItemToOrderValidationMap(model.deliveryId).apply(order)
        when {
            item.isAlcoholic && !model.isReadAlcoholTerms -> listener?.onAlcoholicItemSelected()
            item.isAlcoholic && validation.unattendedAlcoholPrompt.isNotEmpty && !model.hasAcceptedUnattendedInstructions ->
                showUnattendedPrompt(validation.unattendedAlcoholPrompt)
            else -> sendAddItemRequest(item)
        }
    }

    private fun showUnattendedPrompt(prompt: ICUnattendedAlcoholPrompt) {
        val screen = internalView ?: return
        MaterialAlertDialogBuilder(screen.context)
            .setTitle(prompt.header)
            .setMessage(prompt.message)
            .setPositiveButton(prompt.affirmButtonText) { dialog, _ ->
                dialog.dismiss()
                model = model.copy(hasAcceptedUnattendedInstructions = true)
                listener?.onModelChange(model)
                lastItem?.let { sendAddItemRequest(it) }
            }
            .setNegativeButton(prompt.rejectButtonText) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun sendAddItemRequest(item: ICItem) {
        val cartItem = ICCartItem(
            itemId = item.id,
            legacyItemId = model.legacyItemId,
            quantity = model.quantity
        )
        isAddInProgress = true
        updateButton()
        orderRepo.sendAddItemsToOrderRequest(
            orderId = model.orderId,
            items = listOf(cartItem),
            birthdate = model.birthDate ?: ILDateUtil.NoDate(),
            source = "item_detail"
        )
    }

    private fun onAddRequestEvent(event: UCT<ICOrder>) {
        isAddInProgress = event.isLoading()
        updateButton()
        val error = event.errorOrNull()
        when {
            event.isContent() -> listener?.onItemAddedToOrder()
            error != null -> internalView?.let { screen ->
                screen.messageView.text = error.errorMessage(screen.context.getString(R.string.il__text_generic_error))
                screen.messageView.visibility = View.VISIBLE
            }
        }
    }
}

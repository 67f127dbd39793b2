/*
 * Shows an item already in an order in a dialog, where the user can change its quantity or note,
 * or remove it, with each change sent through the order repo. Dependencies are injected in
 * onAttach, the order id and item are read from the arguments in onCreate, and
 * onPersistentDataReady fills the views from that item. Save and remove subscriptions share one
 * CompositeDisposable, which is cleared when the view is destroyed. On success the dialog
 * announces a saved message and closes; on failure it resets the footer quantity and shows error
 * text taken from the error's cause chain.
 */
package com.instacart.client.itemdetail.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import coil.loadAny
import com.instacart.client.api.orders.v2.ICOrderItem
import com.instacart.client.api.v2.account.ICOrderV2Repo
import com.instacart.client.core.ICContexts
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.itemdetail.ICItemPricePresenter
import com.instacart.client.items.ICBadgeRendererFactory
import com.instacart.client.items.core.quantity.ICQtyAttributes
import com.instacart.client.network.ICApiHttpException
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.math.BigDecimal

class ICOrderItemDetailsDialogFragment : ICAbstractItemDetailsDialogFragment() {

  /**
   * Supplies this fragment's injected fields and the user bundle manager; it is looked up from the
   * context in onAttach.
   */
  interface Injector {
    fun inject(fragment: ICOrderItemDetailsDialogFragment)
    fun userBundleManager(): ICUserBundleManager
  }

  lateinit var pricePresenter: ICItemPricePresenter
  lateinit var badgeRendererFactory: ICBadgeRendererFactory
  lateinit var orderRepo: ICOrderV2Repo
  lateinit var orderId: String
  lateinit var orderItem: ICOrderItem
  /**
   * Set in onAttach and cleared in onDetach, so every call on it goes through a safe call.
   */
  var accessibilityController: ICAccessibilityController? = null

  /**
   * Holds the save and remove requests; clear() disposes them but leaves the container usable if
   * the view is created again.
   */
  private val disposables = CompositeDisposable()

  override fun onAttach(context: Context) {
    val injector = ICAndroidDi.getDependency(context, Injector::class.java)
    injector.inject(this)
    // Assigned before super.onAttach so that the field already holds a value while the
    // superclass's onAttach runs.
    userBundleService = injector.userBundleManager()
    super.onAttach(context)

    accessibilityController = ICAndroidDi.getDependency(context, ICAccessibilityController::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both argument keys must be present; a missing value throws through the non-null assertion.
    orderId = requireArguments().getString("order id")!!
    orderItem = requireArguments().getParcelable<ICOrderItem>("order item")!!
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Attached to each new view and detached again in onDestroyView.
    pricePresenter.attach(ICItemPricePresenter.PriceView(view, badgeRendererFactory))
  }

  override fun onDestroyView() {
    // Disposing first means a request that finishes later runs no callback against a view that no
    // longer exists.
    disposables.clear()
    pricePresenter.detach()
    super.onDestroyView()
  }

  override fun onDetach() {
    super.onDetach()
    accessibilityController = null
  }

  override fun onPause() {
    super.onPause()
    // Uses the same key that the message and focus calls below pass.
    accessibilityController?.forget("order item dialog fragment")
  }

  /**
   * A note save keeps the quantity already stored on the order item.
   */
  override fun onSpecialInstructionsSaveSelected(instructions: String) = saveOrderItem(orderItem.qty, instructions)

  /**
   * A quantity picked in the footer is saved with the item's current note.
   */
  override fun onSaveQuantity(originalQuantity: BigDecimal, newQuantity: BigDecimal) = saveOrderItem(newQuantity, orderItem.specialInstructions)

  /**
   * Shows progress and blocks cancelling by an outside touch while the request runs; the
   * subscriber allows it again whether the request succeeds or fails.
   */
  private fun saveOrderItem(quantity: BigDecimal, instructions: String) {
    showProgress(true)
    dialog?.setCanceledOnTouchOutside(false)
    disposables += orderRepo.saveOrderItem(
        orderId = orderId,
        quantity = quantity,
        orderItemId = orderItem.id,
        itemId = orderItem.item.v2Id,
        specialInstruction = instructions
    ).subscribe { _, error ->
      dialog?.setCanceledOnTouchOutside(true)
      if (error != null) {
        showProgress(false)
        // Puts the picker back to the footer's original quantity, undoing the change that failed.
        mViewComponent!!.itemDetailFooterView.quantityPicker.setQuantity(mViewComponent!!.itemDetailFooterView.originalQuantity)
        // Walk the cause chain for an API error carrying user-facing text
        var cause: Throwable? = error
        // If the error wraps an ICApiHttpException one or more levels deep, the loop stops there
        // and uses its text; if no such cause exists, cause ends as null and the generic network
        // error string is used.
        while (cause != null && cause !is ICApiHttpException) cause = cause.cause
        val message =
            (cause as ICApiHttpException?)?.errorText ?: getString(R.string.il__error_network)
        accessibilityController?.message("order item dialog fragment", message, false)
        showMessage(message)
      } else {
        accessibilityController?.message("order item dialog fragment", getString(R.string.ic__order_text_saved_item), false)
        dismissAllowingStateLoss()
      }
    }
  }

  /**
   * Follows the same progress, error and success flow as saveOrderItem, including the same
   * saved-item announcement.
   */
  override fun onRemoveItemSelected() {
    showProgress(true)
    dialog?.setCanceledOnTouchOutside(false)
    disposables += orderRepo.removeOrderItem(
        orderId = orderId,
        orderItemId = orderItem.id,
        itemId = orderItem.item.v2Id
    ).subscribe { _, error ->
      dialog?.setCanceledOnTouchOutside(true)
      if (error != null) {
        showProgress(false)
        mViewComponent!!.itemDetailFooterView.quantityPicker.setQuantity(mViewComponent!!.itemDetailFooterView.originalQuantity)
        // Walk the cause chain for an API error carrying user-facing text
        var cause: Throwable? = error
        while (cause != null && cause !is ICApiHttpException) cause = cause.cause
        val text = (cause as ICApiHttpException?)?.errorText ?: getString(R.string.il__error_network)
        accessibilityController?.message("order item dialog fragment", text, false)
        showMessage(text)
      } else {
        accessibilityController?.message("order item dialog fragment", getString(R.string.ic__order_text_saved_item), false)
        dismissAllowingStateLoss()
      }
    }
  }

  override fun onPersistentDataReady() {
    val item = orderItem.item
    // Assumes the view component exists by the time persistent data is ready; the assertion throws
    // otherwise.
    val itemDetailPresenters = mViewComponent!!
    val pseudoToolbar = itemDetailPresenters.pseudoToolbar
    val itemDetailFooterView = itemDetailPresenters.itemDetailFooterView
    val specialInstructionsView = itemDetailPresenters.specialInstructionsView
    // Label used for the quantity the item was originally ordered with.
    itemDetailFooterView.previousQuantityResourceId = R.string.ic__receipt_text_ordered

    itemDetailFooterView.setOriginalQuantity(orderItem.qty)
    itemDetailFooterView.setButtonSizeSp(12f)
    itemDetailFooterView.setQuantityAttributes(ICQtyAttributes.fromV3(item.quantityAttributes, false))
    val itemName = item.displayName
    itemDetailPresenters.displayNameView.text = itemName
    pseudoToolbar.contentDescription = getString(R.string.ic__order_text_details, itemName)
    val specialInstructions = orderItem.specialInstructions
    // An empty note gives the add-note title; any existing note gives the edit-note title.
    val instructionsSubtitle = if (specialInstructions.isEmpty()) {
      getString(R.string.ic__checkout_text_addnote)
    } else {
      getString(R.string.ic__checkout_text_editnote)
    }
    specialInstructionsView.setTitle(instructionsSubtitle)
    specialInstructionsView.inputView.hint = getString(R.string.ic__checkout_text_addnote)
    specialInstructionsView.setInputText(specialInstructions)
    val image = itemDetailPresenters.imageView
    image.loadAny(item.itemImageUrl) {
      // Hardware bitmaps are allowed only on API 28 and above.
      allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
      placeholder(R.drawable.ds_placeholder_square_rounded)
      // In dark mode the image corners are rounded by 10 percent of its size.
      if (ICContexts.isAppInDarkMode(image.context)) roundCornersAsPercent(0.1f)
    }
    image.contentDescription = null
    pricePresenter.mItemPricingPresenter.bind(item)
    // Moves accessibility focus to the pseudo toolbar, whose description includes the item name
    // set above.
    accessibilityController?.focus(
      "order item dialog fragment", pseudoToolbar)
  }

  override fun getFragmentLayoutId(): Int = R.layout.ic__itemdetail_dialog_orderitem
}

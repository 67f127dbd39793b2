/*
 * Handles clicks from the order delivery adapter by sending them to one of two targets. Accepting
 * contactless delivery and reviewing order changes navigate through the fragment listener, and the
 * contactless case also logs an analytics click. Every other callback is forwarded unchanged, with
 * the same arguments, to adapterRouter. analyticsService is used only for the contactless click.
 */
package com.instacart.client.receipt.orderdelivery

import android.widget.ImageView
import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.orders.v2.ICOrderItem
import com.instacart.client.api.v2.action.ICSerializableContainerActionData
import com.instacart.client.receipt.ICOrderStatusAnalytics

/**
 * Acts as an ICOrderDeliveryAdapter.Listener itself while wrapping another one, so it can sit in
 * front of adapterRouter and intercept the two callbacks it handles.
 */
class ICOrderStatusRouter(
  val analyticsService: ICOrderStatusAnalytics,
  val router: ICOrderDeliveryFragment.Listener,
  val adapterRouter: ICOrderDeliveryAdapter.Listener
) : ICOrderDeliveryAdapter.Listener {
  override fun onContactlessSelected(orderDelivery: ICOrderDelivery?) {
    // A null delivery ends the call with no tracking and no navigation.
    orderDelivery ?: return
    // The click is tracked before the container opens, using the full delivery rather than only
    // its id.
    analyticsService.trackAcceptContactlessClick(orderDelivery)
    router.showContactlessContainer(orderDelivery.id)
  }

  override fun onReviewChangesSelected(orderDelivery: ICOrderDelivery, order: ICOrder) {
    router.showOrderChangesScreen(
      orderDelivery.id,
      orderDelivery.obfuscatedId,
      order.orderChangesV4
    )
  }

  /**
   * Passed through unchanged.
   */
  override fun onViewItemDetailsSelected(orderItem: ICOrderItem, imageView: ImageView, showFullScreen: Boolean, source: String) {
    adapterRouter.onViewItemDetailsSelected(orderItem, imageView, showFullScreen, source)
  }

  /**
   * orderId and deliveryId pass the ids straight to adapterRouter, and this class keeps no state
   * of its own.
   */
  override fun orderId(orderId: String) {
    adapterRouter.orderId(orderId)
  }

  override fun deliveryId(deliveryId: String) {
    adapterRouter.deliveryId(deliveryId)
  }

  override fun onViewDeliveryItemsSelected(deliveryId: String) {
    adapterRouter.onViewDeliveryItemsSelected(deliveryId)
  }

  override fun onViewDeliveryDetailsSelected(orderDelivery: ICOrderDelivery, order: ICOrder) {
    adapterRouter.onViewDeliveryDetailsSelected(orderDelivery, order)
  }

  /**
   * Unlike onContactlessSelected, this method does not filter out a null delivery but passes it on
   * for adapterRouter to handle.
   */
  override fun onViewMapSelected(orderDelivery: ICOrderDelivery?) {
    adapterRouter.onViewMapSelected(orderDelivery)
  }

  override fun onViewChatSelected(order: ICOrder, obfuscatedDeliveryId: ICObfuscatedDeliveryId, deliveryId: String) {
    adapterRouter.onViewChatSelected(order, obfuscatedDeliveryId, deliveryId)
  }

  override fun onViewReceiptSelected(order: ICOrder) {
    adapterRouter.onViewReceiptSelected(order)
  }

  override fun onViewShoppedItems(orderDelivery: ICOrderDelivery, order: ICOrder) {
    adapterRouter.onViewShoppedItems(orderDelivery, order)
  }

  override fun onReceiptDeliveryTimeSelected(delivery: ICOrderDelivery, order: ICOrder) {
    adapterRouter.onReceiptDeliveryTimeSelected(delivery, order)
  }

  override fun openUrl(url: String) {
    adapterRouter.openUrl(url)
  }

  override fun onChangeNotificationSettingsSelected() {
    adapterRouter.onChangeNotificationSettingsSelected()
  }

  override fun onReportIssueSelected() {
    adapterRouter.onReportIssueSelected()
  }

  override fun onChangeTipSelected() {
    adapterRouter.onChangeTipSelected()
  }

  override fun onCalloutDeeplinkSelected(deeplink: String) {
    adapterRouter.onCalloutDeeplinkSelected(deeplink)
  }

  override fun onAddAllToCartSelected(
    orderUuid: String,
    storeUuid: String?
  ) {
    // storeUuid may be null and is passed on as it is.
    adapterRouter.onAddAllToCartSelected(orderUuid, storeUuid)
  }

  override fun onShowPickupInstructions(bannerMessage: String?) {
    adapterRouter.onShowPickupInstructions(bannerMessage)
  }

  override fun onShowPickupLocationPermissions(uuid: String) {
    adapterRouter.onShowPickupLocationPermissions(uuid)
  }

  override fun onAddToOrderInProgressSelected(payload: ICOrderAddToOrderPayload) {
    adapterRouter.onAddToOrderInProgressSelected(payload)
  }

  override fun onNavigateToReturn(returnActionData: ICSerializableContainerActionData) {
    adapterRouter.onNavigateToReturn(returnActionData)
  }

}

/*
 * Provides the notification tray use case's notifications as a stream.
 */
package com.instacart.client.storefront

import com.instacart.client.toasts.ICNotificationTrayRenderModel
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

class ICStorefrontFormulaNotificationsStream(
  private val formula: ICStorefrontFormula
) : RxStream<ICNotificationTrayRenderModel> {
  /**
   * A constant key keeps one subscription across evaluations.
   */
  override fun key(): Any = Unit
  override fun observable(): Observable<ICNotificationTrayRenderModel> = formula.notificationTrayUseCase.notifications()
}

/*
 * Supplies the cart event streams the notification manager turns into toasts. The manager reads
 * all of them except cartTriggeredActions.
 */
package com.instacart.client.browse.notification

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICShowToastNotification
import com.instacart.client.api.cart.ICCart

import io.reactivex.rxjava3.core.Observable

interface ICCartEventProducer {
    fun itemAddedToCart(): Observable<Unit>

    fun changedToGroupCart(): Observable<ICCart>

    fun cartTriggeredActions(): Observable<ICAction>

    fun notificationEvents(): Observable<ICShowToastNotification>
}

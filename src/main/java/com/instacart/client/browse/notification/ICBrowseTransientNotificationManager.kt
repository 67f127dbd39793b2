/*
 * Turns cart events, background-action toasts and directly pushed toast requests into one stream
 * of transient notification render models published on outputRelay. start() maps five sources to
 * render models, moves them to the main thread and turns each into an incoming-notification
 * reducer. It folds those reducers, together with manual and timed dismiss reducers, into a State,
 * and maps each State to an Option through ICTransientNotificationUtils.notificationOption. Toast
 * buttons route through actionRouter, which forwards navigation to the current inputRelay value. A
 * toast whose duration is zero falls back to DEFAULT_NOTIFICATION_DURATION.
 */
package com.instacart.client.browse.notification

import android.content.Context

import arrow.core.Option

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.action.ICShowToastNotification
import com.instacart.client.api.cart.ICCart
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffNavigationData
import com.instacart.client.backgroundactions.ICBackgroundAction
import com.instacart.client.backgroundactions.ICBackgroundActionEvent
import com.instacart.client.backgroundactions.ICBackgroundActionUseCase
import com.instacart.client.core.func.into
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.core.rx.reduce
import com.instacart.client.starmarket.R
import com.instacart.client.toasts.ICNotificationRenderModel
import com.instacart.client.toasts.ICToastActionRenderModel
import com.instacart.client.toasts.ICTransientNotificationRenderModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class ICBrowseTransientNotificationManager(
    private val backgroundActionUseCase: ICBackgroundActionUseCase,
    private val cartEventProducer: ICCartEventProducer,
    private val context: Context
) : WithLifecycle {
    /**
     * Callers push toasts here; as a BehaviorRelay it replays its last accepted toast to the
     * subscription made in start().
     */
    val showToastNotificationRelay: BehaviorRelay<ICShowToastNotification> = BehaviorRelay.create()
    /**
     * Holds the latest option emitted by start(); new subscribers receive the current value at
     * once.
     */
    val outputRelay: BehaviorRelay<Option<ICNotificationRenderModel<ICTransientNotificationRenderModel>>> = BehaviorRelay.create()
    /**
     * Must hold a value before any routed toast action fires, because the handlers read it with
     * value!! and throw NullPointerException when it is empty.
     */
    val inputRelay: BehaviorRelay<ICLocalNotificationTrayFormula.Input> = BehaviorRelay.create()
    private val actionRouter = ICActionRouter.Builder()
        .apply {
            // Data for this action type is read as ICDeliveryHandoffNavigationData, and only its
            // orderDeliveryId is forwarded to the tray input.
            onData("navigate_to_certified_verification",
                ICDeliveryHandoffNavigationData::class) { navData ->
                inputRelay.value!!.onAction(ICLocalNotificationAction.NavigateToCertifiedDelivery(navData.orderDeliveryId))
            }
            // The payload is ignored; any "open_cart" action just asks the tray input to open the
            // cart.
            onTypeWithGenericData("open_cart") {
                inputRelay.value!!.onAction(ICLocalNotificationAction.NavigateToCart)
            }
        }
        .build()

    /**
     * The returned Disposable owns the whole chain, so disposing it stops the sources, the pending
     * dismiss timers and further emissions to outputRelay.
     */
    override fun start(): Disposable {
        // Item-added and group-cart events use fixed strings and the default duration; toasts
        // pushed through showToastNotificationRelay keep a non-zero duration, so 3000 stays 3000
        // while 0 becomes 10000.
        val showRxNotifications = cartEventProducer
            .itemAddedToCart()
            .map { itemAddedNotificationModel(context) }
            .mergeWith(cartEventProducer.changedToGroupCart().map { groupCartNotificationModel(context, it) })
            .mergeWith(backgroundActionUseCase.showToastEvents().map { backgroundNotificationModel(this, it) })
            .mergeWith(showToastNotificationRelay.map { notification ->
                ICTransientNotificationRenderModel(
                    title = notification.title,
                    duration = if (notification.duration != 0L) notification.duration else DEFAULT_NOTIFICATION_DURATION
                )
            })
            .mergeWith(cartEventProducer.notificationEvents().map { cartMetaNotificationModel(this, it) })
            .observeOn(AndroidSchedulers.mainThread())

        // Each shown notification publishes itself here; switchMap keeps only the latest one's
        // timer, so an older notification's timeout never clears a newer one.
        val notificationShownRelay: PublishRelay<ICTransientNotificationRenderModel> = PublishRelay.create()
        // Manual dismisses are folded the same way as timed ones.
        val dismissRelay: PublishRelay<ICTransientNotificationUtils.Dismiss> = PublishRelay.create()
        // The timer length is the model's own duration in milliseconds, so a default toast
        // schedules its Dismiss 10000 ms after it is shown.
        val timedDismisses = notificationShownRelay.switchMap { model ->
            Observable.timer(model.duration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { ICTransientNotificationUtils.Dismiss(model) }
        }

        // Folds new notifications and dismiss events into the currently shown notification.
        val state = Observable.merge(
            showRxNotifications.map { ICTransientNotificationUtils.incomingNotificationReducer(it) },
            dismissRelay.mergeWith(timedDismisses).map { ICTransientNotificationUtils.dismissReducer(it) })
            .reduce(ICTransientNotificationUtils.State())
            .map { ICTransientNotificationUtils.notificationOption(notificationShownRelay, dismissRelay, it) }

        // Every State change produces an emission, so outputRelay sees each show and each dismiss.
        return state.subscribe(outputRelay::accept)
    }

    companion object {
        private fun itemAddedNotificationModel(context: Context): ICTransientNotificationRenderModel {
            return ICTransientNotificationRenderModel(
                title = context.getString(R.string.ic__browse_toast_item_added_to_cart),
                duration = DEFAULT_NOTIFICATION_DURATION
            )
        }

        /**
         * The cart's description is formatted into the group-cart string resource.
         */
        private fun groupCartNotificationModel(context: Context, cart: ICCart): ICTransientNotificationRenderModel {
            return ICTransientNotificationRenderModel(
                title = context.getString(R.string.ic__browse_toast_changed_to_group_cart, cart.properties.description),
                duration = DEFAULT_NOTIFICATION_DURATION
            )
        }

        /**
         * Ten seconds, stored as 10000 milliseconds.
         */
        val DEFAULT_NOTIFICATION_DURATION: Long = TimeUnit.SECONDS.toMillis(10)

        /**
         * Only the first toast action becomes the primary button and the rest are dropped; only a
         * duration of exactly 0 is replaced, so a negative duration passes through unchanged.
         */
        private fun backgroundNotificationModel(ict: ICBrowseTransientNotificationManager, it: ICBackgroundActionEvent<ICBackgroundAction.ShowToast>): ICTransientNotificationRenderModel {
            val showToast = it.action
            return showToast.data.run {
                ICTransientNotificationRenderModel(
                    title = title,
                    duration = if (duration == 0L) DEFAULT_NOTIFICATION_DURATION else duration,
                    primaryAction = toastActions.firstOrNull()?.let {
                        ICToastActionRenderModel(
                            title = it.label,
                            onSelected = it.action.into(ict.actionRouter::route)
                        )
                    }
                )
            }
        }

        /**
         * Unlike the background path, any non-positive duration is replaced here, so -1 becomes
         * 10000; only the first toast action becomes a button.
         */
        private fun cartMetaNotificationModel(ict: ICBrowseTransientNotificationManager, it: ICShowToastNotification): ICTransientNotificationRenderModel {
            return it.run {
                ICTransientNotificationRenderModel(
                    title = title,
                    duration = if (duration > 0) duration else DEFAULT_NOTIFICATION_DURATION,
                    primaryAction = toastActions.firstOrNull()?.let {
                        ICToastActionRenderModel(
                            title = it.label,
                            onSelected = it.action.into(ict.actionRouter::route)
                        )
                    }
                )
            }
        }
    }
}

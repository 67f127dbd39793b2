/*
 * Drives a two-slot notification tray, with one static slot and one timed slot, from render models
 * pushed into a relay. Each distinct model is marked as viewed. Its show and hide transitions are
 * then queued, so one model's animations finish before the next model's begin. Only after that
 * does the model open a window that waits for the timed slot's auto-close timer and for a
 * swipe-dismiss of either slot. A newer model cancels the older model's window.
 */
package com.instacart.client.browse.notification

import com.instacart.client.core.views.util.bindToLifecycle
import com.instacart.client.toasts.ICNotificationTrayRenderModel
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ICNotificationTrayViewController(
  val view: ICNotificationTrayViewComponent
) {
  /**
   * Callers push models here, and a behavior relay hands the latest model to a new subscriber.
   */
  val relay: BehaviorRelay<ICNotificationTrayRenderModel> = BehaviorRelay.create()

  init {
    // The pipeline is built inside bindToLifecycle on the tray's root view, and nothing reads its
    // final Unit emissions.
    bindToLifecycle(view.rootView) {
      relay
        .distinctUntilChanged()
        .doOnNext { model ->
          model.notification?.markAsViewedAction?.invoke()
          model.transientNotification?.markAsViewedAction?.invoke()
        }
        .compose<ICNotificationTrayRenderModel> { upstream ->
          // The first model is shown without animation.
          var firstLoad = true
          // concatMap keeps transitions in order. firstLoad lives in the transformer, so only the
          // first model through this chain appears without animation.
          upstream.concatMap { model ->
            val animate = !firstLoad
            firstLoad = false
            val static = model.notification?.displayRenderModel
            val transient = model.transientNotification?.displayRenderModel
            val whenNotificationHide: Completable = when {
              static != null && transient != null -> {
                view.showStaticNotification(static, animate)
                  .andThen(view.showTimedNotification(transient, animate))
              }
              // With only a static notification, the timed slot is hidden with animation even on
              // first load.
              static != null -> view.hideTimedNotification(animated = true).andThen(view.showStaticNotification(static, animate))
              transient != null -> view.hideStaticNotification(animated = true).andThen(view.showTimedNotification(transient, animate))
              else -> view.hideTimedNotification(animated = true).andThen(view.hideStaticNotification(animated = true))
            }

            // The model moves on only after its transitions complete, so the close timer starts
            // once the notification is on screen.
            whenNotificationHide.andThen(Observable.just(model))
          }
        }
        .switchMap { model ->
          val transient = model.transientNotification
          // A duration of 3000 hides the timed slot about three seconds after it shows. The timer
          // runs on the computation scheduler and hops back to the main thread before touching
          // views.
          val timedClose = transient?.displayRenderModel
              ?.let {
                Completable
                    .timer(it.duration, TimeUnit.MILLISECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .andThen(view.hideTimedNotification(animated = true))
              }
              ?: Completable.complete()

          // The merge completes only when every branch has completed. Because switchMap disposes
          // it on the next model, a stale timer or drag listener can't hide or dismiss the newer
          // notification.
          Completable.mergeArray(
              timedClose,
              model.notification
                  ?.let { notification ->
                    view.staticNotification.dragHelper.dismissEventRelay
                        .take(1)
                        .doOnNext { notification.dismissAction?.invoke() }
                        .ignoreElements()
                        .andThen(view.hideStaticNotification(animated = true))
                  }
                  ?: Completable.complete(),
              transient
                  ?.let { notification ->
                    view.timedNotification.dragHelper.dismissEventRelay
                        .take(1)
                        .doOnNext { notification.dismissAction?.invoke() }
                        .ignoreElements()
                        .andThen(view.hideTimedNotification(animated = true))
                  }
                  ?: Completable.complete()
          ).andThen(Observable.just(Unit))
        }
        .subscribe()
    }
  }
}

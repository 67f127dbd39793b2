/*
 * Turns a stream of optional toasts into tray render states: each value pushed into eventRelay
 * replaces the toast being shown, and a Some is cleared again after its duration in milliseconds.
 * eventRelay is a PublishRelay, so values accepted before start() subscribes are lost, while
 * stateRelay keeps the latest tray state for late observers.
 */
package com.instacart.client.browse.notification

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.toasts.ICNotificationRenderModel
import com.instacart.client.toasts.ICNotificationTrayRenderModel
import com.instacart.client.toasts.ICTransientNotificationRenderModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class ICToastNotificationManager : WithLifecycle {
  val eventRelay = PublishRelay.create<Option<ICTransientNotificationRenderModel>>()
  val stateRelay = BehaviorRelay.create<ICNotificationTrayRenderModel>()

  /**
   * switchMap drops the previous inner stream, so an older toast's pending timer cannot clear a
   * newer one: toast A (3000 ms) followed by B after 1000 ms is cleared only B.duration after B
   * arrives.
   */
  override fun start(): Disposable = eventRelay
    .switchMap { toast ->
      when (toast) {
        is Some -> {
          val model = toast.value
          val trayModel = ICNotificationRenderModel(model).toOption()
          Observable.just(trayModel)
            .mergeWith(
              // Clears the toast once its duration has elapsed.
              Observable.timer(model.duration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { Option.empty<ICNotificationRenderModel<ICTransientNotificationRenderModel>>() }
            )
        }
        // None empties the tray at once and cancels any pending timer.
        None -> Observable.just(Option.empty())
      }
    }
    .map { toast: Option<ICNotificationRenderModel<ICTransientNotificationRenderModel>> -> ICNotificationTrayRenderModel(transientNotification = toast.orNull()) }
    .subscribe(stateRelay)
}

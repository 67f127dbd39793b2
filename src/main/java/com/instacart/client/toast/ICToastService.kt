/*
 * Keeps a toast notification list synced with remote events and user dismissals. start ties two
 * subscriptions to one CompositeDisposable, so disposing it stops both: event timestamps from
 * toastFirebase each drive toastListManager.sync, and notifications pushed into
 * dismissNotificationRelay are dismissed through repo, with each success followed by another sync.
 */
package com.instacart.client.toast

import com.instacart.client.api.toast.ICToastNotification
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.logging.ICLog
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICToastService(
    val analyticsService: ICToastAnalyticsService,
    val repo: ICToastNotificationRepo,
    val toastListManager: ICToastListManager,
    val toastFirebase: ICToastFirebase
) : WithLifecycle {

    val dismissNotificationRelay: PublishRelay<ICToastNotification> = PublishRelay.create()

    override fun start(): Disposable {
        return CompositeDisposable().apply {
            // startWith emits Milliseconds(0) first, so one sync runs on start before any event
            // arrives.
            this += toastFirebase.backgroundActionUseCase.fetchNotificationsEvents()
                .map { it.serializedAt }
                .startWith(Observable.fromCallable { Milliseconds(0) })
                .subscribe { timestamp ->
                    toastListManager.sync(timestamp)
                }

            this += dismissNotificationRelay
                .flatMapMaybe {
                    val dismissalParams = it.data.dismissalParams
                    if (dismissalParams != null) {
                        // onErrorComplete turns a failed dismissal into completion, so the relay
                        // stream stays subscribed and no sync follows that failure.
                        repo.dismissNotification(dismissalParams).toMaybe().onErrorComplete()
                    } else {
                        ICLog.e("trying to dismiss notification with null params")
                        Maybe.empty()
                    }
                }
                .subscribe {
                    // Syncs with a timestamp one past the last update, so a lastUpdatedTimestamp
                    // of 500 passes 501.
                    toastListManager.sync(Milliseconds(toastListManager.lastUpdatedTimestamp.value + 1))
                }
        }
    }
}

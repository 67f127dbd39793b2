/*
 * Saves notification settings pushed into a relay and reports each outcome on one shared results
 * stream. All subscribers see the same results, and the per-key groups are torn down when the last
 * one unsubscribes.
 */
package com.instacart.client.account.notifications.network

import com.instacart.client.api.v2.account.ICUpdateNotificationSettingRequest
import com.instacart.client.core.rx.ICAppSchedulers
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICUpdateNotificationSettingsWorker(
    val schedulers: ICAppSchedulers,
    val repo: ICSaveSettingRepo
) {
    /**
     * A publish relay buffers nothing, so requests sent while events has no subscriber are dropped
     * and never saved.
     */
    val sendRequestRelay: PublishRelay<ICUpdateNotificationSettingRequest> = PublishRelay.create()

    // Requests are grouped by setting key so each setting is saved independently
    val events: Observable<UpdateNotificationSettingResult> = sendRequestRelay.groupBy { it.key }
        .flatMap(
            { group ->
                group.switchMap { request ->
                    repo.saveSetting(request)
                        .map {
                            // switchMap drops an in-flight save when a newer request for the same
                            // key arrives, so toggling one key on then off quickly yields only the
                            // off result. Different keys save in parallel, since group concurrency
                            // is unbounded.
                            UpdateNotificationSettingResult(
                                parameter = request,
                                isSuccess = true
                            )
                        }
                        .onErrorReturn {
                            // Turning a failed save into a result keeps the shared stream alive
                            // for later requests.
                            UpdateNotificationSettingResult(
                                parameter = request,
                                isSuccess = false
                            )
                        }
                }
            },
            false,
            Int.MAX_VALUE
        )
        .share()

    fun sendRequest(request: ICUpdateNotificationSettingRequest) {
        sendRequestRelay.accept(request)
    }

    /**
     * The failed saves of the setting [key]: the toggle that sent them reverts on each.
     */
    fun resultsFor(key: String): Observable<UpdateNotificationSettingResult> =
        events.filter { it.parameter.key == key && !it.isSuccess }
}

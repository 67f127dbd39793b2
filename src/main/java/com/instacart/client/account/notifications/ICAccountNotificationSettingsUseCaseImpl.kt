/*
 * Fetches notification settings for each logged-in configuration. Whenever the configuration
 * stream emits, switchMap drops any earlier request. Loading and error configuration states pass
 * straight through, and a content state starts a new fetch keyed by the configuration bundle's
 * cache key. Each fetch emits loading first, then content or a wrapped error, so a failed request
 * shows up as a state instead of ending the stream.
 */
package com.instacart.client.account.notifications

import com.instacart.client.api.account.notifications.ICNotificationSettingsRepo
import com.instacart.client.api.account.notifications.ICNotificationSettingsResponse
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICAccountNotificationSettingsUseCaseImpl(
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    private val notificationRepo: ICNotificationSettingsRepo
) : ICAccountNotificationSettingsUseCase {
    override fun notificationSettings(): Observable<UCT<ICNotificationSettingsResponse>> {
        return loggedInConfigurationFormula.observable()
            .switchMap<UCT<ICNotificationSettingsResponse>> { configUct ->
                when (val type = configUct.asLceType()) {
                    is Type.Loading.UnitType ->
                        Observable.just(type)

                    is Type.Content -> {
                        // The repository call is wrapped in a lambda, so a new Single is created
                        // each time the inner switchMap runs rather than being shared.
                        val factory: () -> Single<ICNotificationSettingsResponse> = {
                            notificationRepo.fetchSettings(type.value.bundle.cacheKey)
                        }
                        val relay = PublishRelay.create<Unit>().toSerialized()
                        // Emits once on subscription to trigger the first request.
                        relay.startWithItem(Unit)
                            .switchMap {
                                // onErrorReturn turns a failure into Type.Error inside this inner
                                // stream. That keeps the outer stream alive to react to later
                                // configuration changes.
                                factory().toObservable()
                                    .map<UCT<ICNotificationSettingsResponse>> { Type.Content(it) }
                                    .onErrorReturn { Type.Error.ThrowableType(it) }
                                    .startWithItem(Type.Loading.UnitType)
                            }
                            .map { it }
                    }

                    is Type.Error.ThrowableType ->
                        Observable.just(type)

                    else ->
                        throw IllegalStateException("this should not happen: $type")
                }
            }
    }
}

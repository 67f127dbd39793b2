package com.instacart.client.account

import com.instacart.client.account.loyalty.ICLoyaltyCardListUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.formula.legacy.SharedStateStore
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The account screens' shared state: the logged-in configuration with the user's loyalty cards,
 * reloaded whenever the configuration changes.
 */
class ICAccountStateModel(
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    private val loyaltyCardUseCase: ICLoyaltyCardListUseCase
) {
    data class State(
        val request: UCT<ICAccountData> = UCT.loading()
    )

    val store = SharedStateStore<State>()

    fun start(): Disposable {
        return loggedInConfigurationFormula.observable()
            .switchMap<UCT<ICAccountData>> { configEvent ->
                when (val type = configEvent.asLceType()) {
                    is Type.Content -> {
                        val config = type.value
                        loyaltyCardUseCase.loyaltyCards(config.bundle.cacheKey)
                            .map { cards -> cards.map { ICAccountData(config, it) } }
                    }
                    is Type.Error.ThrowableType -> Observable.just<UCT<ICAccountData>>(UCT.error(type.value))
                    else -> Observable.just<UCT<ICAccountData>>(UCT.loading())
                }
            }
            .subscribe { store.update(State(it)) }
    }
}

package com.instacart.client.checkout.v3.tip

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.formula.Next
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * The tip screen's user events, and the reducer each of them and each new checkout state runs.
 */
class ICTipChoiceStateEvents(private val reducers: ICTipChoiceReducers) {
    val onTipOptionTap: PublishRelay<ICTipOption> = PublishRelay.create()
    val onCustomAmountChanged: PublishRelay<ICTipOption> = PublishRelay.create()
    val onSaveTip: PublishRelay<Unit> = PublishRelay.create()
    val onUpNav: PublishRelay<Unit> = PublishRelay.create()
    val onInitialLoad: PublishRelay<Unit> = PublishRelay.create()

    fun bindEvents(checkoutStates: Observable<ICCheckoutState>): Observable<(ICTipChoiceState) -> Next<ICTipChoiceState, ICTipChoiceEffect>> {
        return Observable.merge(
            listOf(
                checkoutStates.map { reducers.onNewCheckoutState(it) },
                onTipOptionTap.map { reducers.onTipOptionTap(it) },
                onCustomAmountChanged.map { reducers.onCustomAmountChanged(it) },
                onSaveTip.map { reducers.onSaveTip() },
                onUpNav.map { reducers.onUpNav() },
                onInitialLoad.map { reducers.onInitialLoad() }
            )
        )
    }
}

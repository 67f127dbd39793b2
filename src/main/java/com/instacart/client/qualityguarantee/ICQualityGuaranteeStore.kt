/*
 * Bridges a formula to Rx: start feeds inputRelay into the formula and republishes each output's
 * event on outputRelay, which observable() exposes read-only.
 */
package com.instacart.client.qualityguarantee

import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.formula.rxjava3.toObservable
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.Unit

class ICQualityGuaranteeStore(
    val formula: ICQualityGuaranteeQueryFormula
) : WithLifecycle {
    val inputRelay = PublishRelay.create<Unit>()

    /**
     * Seeded with Type.Loading.UnitType, so subscribers see a loading state before start runs or
     * the formula first emits.
     */
    val outputRelay = BehaviorRelay.createDefault<UCT<QualityGuaranteeQuery.ActivationsCheckout>>(Type.Loading.UnitType)

    override fun start(): Disposable {
        // Disposing the returned Disposable stops forwarding, but outputRelay keeps its last
        // value.
        return formula.toObservable(inputRelay).subscribe {
            outputRelay.accept(it.event)
        }
    }

    fun observable(): Observable<UCT<QualityGuaranteeQuery.ActivationsCheckout>> = outputRelay.hide()
}

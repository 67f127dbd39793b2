/*
 * Exposes the logged-in configuration formula's observable as a stream so the join formula can
 * track configuration loading in bundleEvent.
 */
package com.instacart.client.groupcart.join

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICJoinGroupCartLoggedInStream(
    private val formula: ICJoinGroupCartFormula
) : RxStream<UCT<ICLoggedInAppConfiguration>> {
    /**
     * A constant key keeps one subscription across evaluations.
     */
    override fun key() = Unit

    override fun observable(): Observable<UCT<ICLoggedInAppConfiguration>> {
        return formula.loggedInConfigurationFormula.observable()
    }
}

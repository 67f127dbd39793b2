/*
 * Formula base with a Unit input that yields the logged-in app configuration; the no-argument
 * observable() just supplies Unit for callers.
 */
package com.instacart.client.loggedin

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.formula.delegates.UCTFormula
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

abstract class ICLoggedInConfigurationFormula : UCTFormula<Unit, ICLoggedInAppConfiguration>() {
    fun observable(): Observable<UCT<ICLoggedInAppConfiguration>> = observable(Unit)
}

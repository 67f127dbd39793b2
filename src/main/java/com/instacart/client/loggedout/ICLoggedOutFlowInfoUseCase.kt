/*
 * Contract for a stream of logged-out flow info wrapped in UCT results.
 */
package com.instacart.client.loggedout

import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICLoggedOutFlowInfoUseCase {
    fun latestFlowInfoEvents(): Observable<UCT<ICLoggedOutFlowInfo>>
}

/*
 * Declares two user bundle streams: one wrapped in UCT, and one pairing the bundle with optional
 * settings and receipt callouts.
 */
package com.instacart.client.api.v2

import com.instacart.client.api.callout.ICCallout
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

interface ICUserBundleV2UseCase {
    fun events(): Observable<UCT<ICUserBundle>>
    fun dataEvents(): Observable<Data>

    data class Data(
        val bundle: ICUserBundle,
        val settingsCallout: ICCallout?,
        val receiptCallout: ICCallout?
    )
}

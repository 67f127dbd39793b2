/*
 * Declares how a Firebase database config becomes a stream of order-changes events.
 */
package com.instacart.client.firebase.orderchanges

import com.instacart.client.firebase.ICFirebaseDatabaseConfig

import io.reactivex.rxjava3.core.Observable

interface ICOrderChangesFirebaseUseCase {
    fun getUpdateStream(config: ICFirebaseDatabaseConfig): Observable<ICOrderChangesFirebaseEvent>
}

package com.instacart.client.receipt.orderchanges.chat

import com.google.firebase.database.DataSnapshot
import com.instacart.client.firebase.ICFirebaseDatabaseConfig
import io.reactivex.rxjava3.core.Observable

/**
 * Tells when the chat of a delivery changes: each emission is one change of the chat's database
 * node, after which the chat messages are fetched again.
 */
interface ICChatFirebaseUseCase {
    fun getUpdateStream(config: ICFirebaseDatabaseConfig): Observable<DataSnapshot>
}

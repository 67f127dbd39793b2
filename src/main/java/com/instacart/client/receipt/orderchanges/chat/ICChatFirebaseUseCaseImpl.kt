package com.instacart.client.receipt.orderchanges.chat

import com.google.firebase.database.DataSnapshot
import com.instacart.client.firebase.ICFirebaseDatabaseConfig
import com.instacart.client.firebase.ICFirebaseService
import io.reactivex.rxjava3.core.Observable

class ICChatFirebaseUseCaseImpl(
    private val firebaseService: ICFirebaseService
) : ICChatFirebaseUseCase {

    // A dropped connection is retried, so the updates resume once the database is reachable.
    override fun getUpdateStream(config: ICFirebaseDatabaseConfig): Observable<DataSnapshot> {
        return firebaseService.dataChanges(config).retry(Long.MAX_VALUE)
    }
}

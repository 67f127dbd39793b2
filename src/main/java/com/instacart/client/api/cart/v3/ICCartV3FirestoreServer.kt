/*
 * Turns live Firestore changes to the "cart" data into a stream of update times in Milliseconds.
 * Each change is logged at debug level, then the updated_at_ms field is read, and a change whose
 * value is not a Long emits nothing.
 */
package com.instacart.client.api.cart.v3

import com.google.firebase.firestore.DocumentSnapshot
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.firebase.ICLoggedInFirestoreService
import com.instacart.client.firestore.ICFirestoreConfig
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.core.Observable

class ICCartV3FirestoreServer(
    private val firestore: ICLoggedInFirestoreService
) {
    fun updatedAtMsStream(config: ICFirestoreConfig): Observable<Milliseconds> {
        return firestore.dataChanges(config, "cart")
            .doOnNext {
                ICLog.d("cart store data: $it")
            }
            .flatMap { data ->
                val updatedAtMs = data.get(UPDATED_AT_MS, DocumentSnapshot.ServerTimestampBehavior.DEFAULT)
                // Returning empty instead of throwing lets a null, missing or Double value skip
                // one change without ending the stream.
                if (updatedAtMs is Long) Observable.just(updatedAtMs) else Observable.empty()
            }
            .map { Milliseconds(it) }
    }

    companion object {
        const val UPDATED_AT_MS = "updated_at_ms"
    }
}

/*
 * Forwards Firestore document events to an RxJava emitter.
 */
package com.instacart.client.firestore

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException

import io.reactivex.rxjava3.core.ObservableEmitter

class ICFirestoreSnapshotListener(
    val emitter: ObservableEmitter<DocumentSnapshot>,
) : EventListener<DocumentSnapshot> {

    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        // A non-null snapshot wins even if an error is also set; when both are null nothing is
        // emitted.
        if (value != null) {
            emitter.onNext(value)
        } else if (error != null) {
            emitter.onError(error)
        }
    }
}

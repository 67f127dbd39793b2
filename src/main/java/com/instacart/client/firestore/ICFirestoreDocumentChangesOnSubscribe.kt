/*
 * Turns one Firestore document listener into an RxJava Observable, emitting each snapshot the
 * document produces. Each subscription builds its own query listener for the document path and
 * queues it on the Firestore client. Events pass through an AsyncEventListener on the default
 * callback executor, then the DocumentReference lambda, into ICFirestoreSnapshotListener, which
 * forwards them to the emitter. Disposing the subscription calls remove on the registration
 * through ICFirestoreRegistrationCancellable.
 */
package com.instacart.client.firestore

import com.google.android.gms.internal.firebase_auth_api.zzop
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.`DocumentReference$$Lambda$3`
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.EventManager
import com.google.firebase.firestore.core.`FirestoreClient$$Lambda$6`
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.core.QueryListener
import com.google.firebase.firestore.util.Executors
import com.google.android.gms.common.internal.Preconditions

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class ICFirestoreDocumentChangesOnSubscribe(
    val databaseReference: DocumentReference,
) : ObservableOnSubscribe<DocumentSnapshot> {

    override fun subscribe(emitter: ObservableEmitter<DocumentSnapshot>) {
        val snapshotListener = ICFirestoreSnapshotListener(emitter)
        // With EXCLUDE, the check below leaves both include flags false, so changes that touch
        // only metadata raise no snapshot.
        val metadataChanges = MetadataChanges.EXCLUDE
        val executor = Executors.DEFAULT_CALLBACK_EXECUTOR
        Preconditions.checkNotNull(executor, "Provided executor must not be null.")
        Preconditions.checkNotNull(metadataChanges, "Provided MetadataChanges value must not be null.")
        val listenOptions = EventManager.ListenOptions()
        var includeMetadataChanges = false
        if (metadataChanges == MetadataChanges.INCLUDE) {
            includeMetadataChanges = true
        }
        listenOptions.includeDocumentMetadataChanges = includeMetadataChanges
        listenOptions.includeQueryMetadataChanges = includeMetadataChanges
        val asyncEventListener = AsyncEventListener(executor, `DocumentReference$$Lambda$3`(databaseReference, snapshotListener))
        // The query targets the single document path of this reference.
        val query = Query.atPath(databaseReference.key.path)
        val firestoreClient = databaseReference.firestore.client
        synchronized(firestoreClient.asyncQueue.executor) {
        }
        val queryListener = QueryListener(query, listenOptions, asyncEventListener)
        // Listening starts later on the client's async queue; the registration below is built at
        // once without waiting for it.
        firestoreClient.asyncQueue.enqueueAndForget(`FirestoreClient$$Lambda$6`(firestoreClient, queryListener))
        val registration = zzop(databaseReference.firestore.client, queryListener, asyncEventListener)
        // Each subscribe call creates one registration, and disposing that subscription removes
        // it.
        emitter.setCancellable(ICFirestoreRegistrationCancellable(registration))
    }
}

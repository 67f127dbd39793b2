/*
 * Declares a stream of Firestore document snapshots for one document path under a given Firestore
 * config.
 */
package com.instacart.client.firebase

import com.google.firebase.firestore.DocumentSnapshot
import com.instacart.client.firestore.ICFirestoreConfig
import io.reactivex.rxjava3.core.Observable

interface ICLoggedInFirestoreService {
    fun dataChanges(config: ICFirestoreConfig, documentPath: String): Observable<DocumentSnapshot>
}

/*
 * Declares how a Firestore instance is obtained for a Firebase app configuration, delivered as an
 * Observable.
 */
package com.instacart.client.firestore

import com.google.firebase.firestore.FirebaseFirestore
import com.instacart.client.api.firebase.ICFirebaseAppConfiguration

import io.reactivex.rxjava3.core.Observable

interface ICFirestoreService {
    fun initializeStore(config: ICFirebaseAppConfiguration): Observable<FirebaseFirestore>
}

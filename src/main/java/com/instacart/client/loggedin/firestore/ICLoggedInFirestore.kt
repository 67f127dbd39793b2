package com.instacart.client.loggedin.firestore

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.instacart.client.api.firebase.ICFirebaseAppConfiguration
import com.instacart.client.firestore.ICFirestoreDocumentChangesOnSubscribe
import io.reactivex.rxjava3.core.Observable

/**
 * A Firestore instance signed in for the user's Firebase app.
 */
class ICLoggedInFirestore(
  val config: ICFirebaseAppConfiguration,
  val firestore: FirebaseFirestore
) {
  /**
   * The document's data each time it changes, starting with its current data.
   */
  fun documentChanges(documentPath: String): Observable<DocumentSnapshot> {
    return Observable.create(ICFirestoreDocumentChangesOnSubscribe(firestore.document(documentPath)))
  }
}

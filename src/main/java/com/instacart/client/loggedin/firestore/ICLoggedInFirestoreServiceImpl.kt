package com.instacart.client.loggedin.firestore

import com.google.firebase.firestore.DocumentSnapshot
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.firebase.ICLoggedInFirestoreService
import com.instacart.client.firestore.ICFirestoreConfig
import com.instacart.client.firestore.ICFirestoreService
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The signed-in user's Firestore documents. While the logged-in scope runs, the user's Firebase
 * app stays signed in, following the configuration of the latest bundle.
 */
class ICLoggedInFirestoreServiceImpl(
  private val userBundleManager: ICUserBundleManager,
  private val firestoreService: ICFirestoreService
) : ICLoggedInFirestoreService, WithLifecycle {

  override fun start(): Disposable {
    return userBundleManager.loggedInAppConfigurationStream()
      .map { it.bundle.firebaseConfiguration }
      .distinctUntilChanged()
      .switchMap { firestoreService.initializeStore(it) }
      .subscribe({ ICLog.d("Firestore ready for the signed-in user") }, { ICLog.e(it) })
  }

  /** The changes of the config's document; [documentPath] names it for callers ("cart"). */
  override fun dataChanges(config: ICFirestoreConfig, documentPath: String): Observable<DocumentSnapshot> {
    return firestoreService.initializeStore(config.appConfiguration)
      .map { ICLoggedInFirestore(config.appConfiguration, it) }
      .switchMap { it.documentChanges(config.documentReference) }
  }
}

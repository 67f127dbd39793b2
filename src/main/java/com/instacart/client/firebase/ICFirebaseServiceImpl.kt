/*
 * Turns a database config into a live stream of snapshots by resolving the FirebaseApp and
 * reference through ICFirebaseUtil, then logging and containing failures.
 */
package com.instacart.client.firebase

import android.content.Context
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.core.Observable

class ICFirebaseServiceImpl(
    private val context: Context
) : ICFirebaseService {

    override fun dataChanges(config: ICFirebaseDatabaseConfig): Observable<DataSnapshot> {
        // A blank URL gives a stream that completes at once with no items, so no FirebaseApp is
        // created.
        if (config.url.isBlank()) {
            return Observable.empty()
        }

        val firebaseApp = ICFirebaseUtil.getFirebaseApp(context, config.appConfiguration)
        val databaseReference = FirebaseDatabase
            .getInstance(firebaseApp)
            .getReferenceFromUrl(config.url)
        // Each retry resubscribes and adds a fresh listener; every failure, retried or not, is
        // logged first, and only the error after the last retry is swallowed.
        return ICFirebaseUtil.getDataChangeStream(databaseReference)
            .doOnError { error -> ICLog.e(error, "firebase stream crashed for database config $config") }
            // errors are retried, then swallowed so the stream ends quietly
            .retry(MAX_RETRY_ATTEMPTS)
            .onErrorResumeWith(Observable.empty())
    }

    private companion object {
        /**
         * Counts resubscriptions after the first failure, so up to six subscriptions in total.
         */
        const val MAX_RETRY_ATTEMPTS = 5L
    }
}

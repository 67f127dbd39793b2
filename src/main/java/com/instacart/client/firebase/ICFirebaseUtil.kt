/*
 * Finds or creates a named FirebaseApp from a configuration, and wraps a database reference's
 * value listener in an Rx Observable. getFirebaseApp must run first, because a reference is taken
 * from that app's database instance. Firebase keeps apps by name, so later calls with the same
 * databaseKey return the first app, whatever options they pass.
 */
package com.instacart.client.firebase

import android.content.Context
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.instacart.client.api.firebase.ICFirebaseAppConfiguration
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.core.Observable

object ICFirebaseUtil {
    /**
     * Keeps two callers from both missing the lookup and initializing the same name, which would
     * make the second initializeApp throw.
     */
    @Synchronized
    fun getFirebaseApp(context: Context, configuration: ICFirebaseAppConfiguration): FirebaseApp {
        Preconditions.checkNotEmpty(configuration.apiKey, "ApiKey must be set.")

        // Reads the app ID from the default Firebase resources; the !! throws if those resources
        // are missing.
        val options = FirebaseOptions.fromResource(context)!!
        val resource = options.applicationId
        Preconditions.checkNotEmpty(resource, "ApplicationId must be set.")

        // Only the application ID comes from resources; the API key, project ID and database URL
        // come from the configuration.
        val newOptions = FirebaseOptions.Builder()
            .setApiKey(configuration.apiKey)
            .setApplicationId(resource)
            .setProjectId(configuration.projectId)
            .setDatabaseUrl(configuration.databaseUrl)
            .build()
        // getInstance throws IllegalStateException when no app has that name, which is the cue to
        // create it.
        return try {
            ICLog.d("checking if ${configuration.databaseKey} exists")
            FirebaseApp.getInstance(configuration.databaseKey)
        } catch (e: IllegalStateException) {
            ICLog.d("${configuration.databaseKey} doesn't exist.. creating")
            FirebaseApp.initializeApp(context, newOptions, configuration.databaseKey)
        }
    }

    /**
     * Emits every value change at [databaseReference]; the listener is removed when the stream is disposed.
     */
    fun getDataChangeStream(databaseReference: DatabaseReference): Observable<DataSnapshot> =
        Observable.create { emitter ->
            val eventListener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    emitter.onNext(dataSnapshot)
                }

                override fun onCancelled(error: DatabaseError) {
                    // Cancellation becomes an error that ends the stream; ICFirebaseServiceImpl
                    // then retries it.
                    emitter.onError(DatabaseException("Firebase Database error: ${error.message}"))
                }
            }
            databaseReference.addValueEventListener(eventListener)
            // Runs on dispose and on termination, so no callbacks reach a finished emitter.
            emitter.setCancellable { databaseReference.removeEventListener(eventListener) }
        }
}

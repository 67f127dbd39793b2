/*
 * Signs in to a Firebase app with the configuration's custom token, then returns that app's
 * Firestore instance. The FirebaseAuth instance is resolved once per initializeStore call, while
 * sign-in runs again for every subscription. A successful AuthResult is emitted and mapped to the
 * Firestore object with default settings applied; a sign-in failure ends the stream with onError.
 */
package com.instacart.client.firestore

import android.content.Context

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.instacart.client.api.firebase.ICFirebaseAppConfiguration
import com.instacart.client.firebase.ICFirebaseUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

class ICFirestoreServiceImpl(
    private val context: Context,
) : ICFirestoreService {
    override fun initializeStore(config: ICFirebaseAppConfiguration): Observable<FirebaseFirestore> {
        val auth = FirebaseAuth.getInstance(
            ICFirebaseUtil.getFirebaseApp(context, config)
        )
        return ObservableCreate(
                ObservableOnSubscribe<AuthResult> { emitter ->
                    val token = config.customToken
                    // A null or empty token throws here, before sign-in; ObservableCreate catches
                    // the throw and delivers it to the subscriber as onError.
                    Preconditions.checkNotEmpty(token)
                    auth.signInWithCustomToken(token)
                        .addOnCompleteListener(
                            TaskExecutors.MAIN_THREAD,
                            OnCompleteListener<AuthResult> { task ->
                                val exception = task.exception
                                // The callback runs on the main thread; a set exception means
                                // failure, otherwise the task's AuthResult is emitted.
                                if (exception != null) {
                                    emitter.onError(exception)
                                } else {
                                    emitter.onNext(task.result)
                                }
                            })
                })
            .map {
                val firestore = FirebaseFirestore.getInstance(
                    ICFirebaseUtil.getFirebaseApp(context, config)
                )
                // Settings come from an unchanged builder, so every emission applies the default
                // settings.
                firestore.firestoreSettings = FirebaseFirestoreSettings.Builder().build()
                firestore
            }
    }
}

/*
 * Adapts a zzop registration to RxJava's Cancellable by calling its remove on cancel.
 */
package com.instacart.client.firestore

import com.google.android.gms.internal.firebase_auth_api.zzop

import io.reactivex.rxjava3.functions.Cancellable

class ICFirestoreRegistrationCancellable(
    val registration: zzop,
) : Cancellable {

    override fun cancel() {
        registration.remove()
    }
}

package com.instacart.client.home.integrations

import com.google.android.gms.measurement.internal.zzix
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.database.core.AuthTokenProvider
import com.google.firebase.database.core.`Context$1`
import com.google.firebase.internal.api.FirebaseNoSignedInUserException
import com.instacart.client.home.itemforward.ICItemForwardFormula
import com.instacart.client.ui.delegates.ICDividerDelegateFactory

/**
 * Which constructor is used matters: onFailure casts the held value to a token completion
 * listener, so the other constructors leave it unusable as a failure listener.
 */
class ICItemForwardIntegration : OnFailureListener {
    val itemForwardFormula: Any

    constructor(itemForwardFormula: AuthTokenProvider.GetTokenCompletionListener) {
        this.itemForwardFormula = itemForwardFormula
    }

    constructor(itemForwardFormula: ICItemForwardFormula) {
        this.itemForwardFormula = itemForwardFormula
    }

    constructor(itemForwardFormula: ICDividerDelegateFactory) {
        this.itemForwardFormula = itemForwardFormula
    }

    override fun onFailure(e: Exception) {
        // The listener must also be a Context$1 to reach its success path, executor and callback.
        val listener = itemForwardFormula as AuthTokenProvider.GetTokenCompletionListener
        // An unavailable API or no signed-in user counts as success without a token.
        if (e is FirebaseApiNotAvailableException || e is FirebaseNoSignedInUserException) {
            (listener as `Context$1`).onSuccess(null)
        } else {
            // Other failures forward the message to the callback, run on the listener's own
            // executor.
            val message = e.message
            val tokenListener = listener as `Context$1`
            val service = tokenListener.`val$executorService`
            val callback = tokenListener.`val$callback`
            service.execute(zzix(callback, message))
        }
    }
}

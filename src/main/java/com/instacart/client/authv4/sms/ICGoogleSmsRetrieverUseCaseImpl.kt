/*
 * Starts the Play services SMS retriever on the current activity and reports the result as a
 * Single. A failure arrives as an error CT value through onSuccess, not through onError.
 */
package com.instacart.client.authv4.sms

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.logging.ICLog
import com.pelvora.lce.CT
import com.pelvora.lce.Type
import com.instacart.formula.android.ActivityStoreContext
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

internal class ICGoogleSmsRetrieverUseCaseImpl(
    private val activityStoreContext: ActivityStoreContext<ICAuthV4Activity>
) : ICGoogleSmsRetrieverUseCase {

  override fun startSmsRetriever(): Single<CT<Boolean>> {
    return Single.create(SingleOnSubscribe { emitter: SingleEmitter<CT<Boolean>> ->
      ICLog.d("sms retriever: starting")
      activityStoreContext.send { activity ->
        val task = SmsRetriever.getClient(activity).startSmsRetriever()
        // Because the listeners are tied to the activity, they are removed when that activity
        // stops.
        task.addOnSuccessListener(activity) {
          ICLog.d("sms retriever success")
          emitter.onSuccess(Type.Content(true))
        }.addOnFailureListener(activity) { e ->
          ICLog.w(e, "sms retriever error: $e")
          emitter.onSuccess(Type.Error.ThrowableType(e))
        }
      }
    })
  }
}

/*
 * Bridges an SMS broadcast receiver to Rx so that a received verification code arrives as a
 * Single. Registering and unregistering run on the activity through the store context. Every
 * subscription sets the listener on the same receiver, so only the latest subscriber's listener is
 * kept.
 */
package com.instacart.client.authv4.sms

import android.content.IntentFilter
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.automaticsmsverification.ICAutomaticSmsBroadcastReceiverUseCase
import com.instacart.client.automaticsmsverification.ICSmsBroadcastReceiver
import com.instacart.client.logging.ICLog
import com.instacart.formula.android.ActivityStoreContext
import com.pelvora.lce.CT
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

internal class ICAutomaticSmsBroadcastReceiverUseCaseImpl(
    private val activityStoreContext: ActivityStoreContext<ICAuthV4Activity>
) : ICAutomaticSmsBroadcastReceiverUseCase {

  private var smsReceiver: ICSmsBroadcastReceiver = ICSmsBroadcastReceiver()

  override fun observeSmsCodeReceived(): Single<CT<String>> {
    // Each subscription replaces the receiver's current listener, and the first code it gets
    // completes the Single.
    return Single.create(SingleOnSubscribe { emitter: SingleEmitter<CT<String>> ->
      smsReceiver.smsVerificationCodeListener = object : ICSmsBroadcastReceiver.ICSmsVerificationCodeListener {
        override fun onVerificationCodeReceived(ct: CT<String>) {
          emitter.onSuccess(ct)
        }
      }
      // Disposing clears the listener, so the receiver stops holding this emitter.
      emitter.setCancellable {
        smsReceiver.smsVerificationCodeListener = null
      }
    })
  }

  override fun registerReceiver() {
    activityStoreContext.send { activity ->
      ICLog.d("Registering SMS broadcast receiver")
      val smsFilter = IntentFilter().apply {
        addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
      }
      // Only senders that hold this SEND permission can deliver the SMS_RETRIEVED broadcast to the
      // receiver.
      activity.registerReceiver(
        smsReceiver,
        smsFilter,
        "com.google.android.gms.auth.api.phone.permission.SEND",
        null
      )
    }
  }

  override fun unregisterReceiver() {
    activityStoreContext.send { activity ->
      ICLog.d("Unregistering SMS broadcast receiver")
      // Clearing the listener first drops the receiver's reference to any subscriber's emitter.
      smsReceiver.smsVerificationCodeListener = null
      activity.unregisterReceiver(smsReceiver)
    }
  }
}

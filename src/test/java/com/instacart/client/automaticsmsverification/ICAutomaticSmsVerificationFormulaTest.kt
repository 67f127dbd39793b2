package com.instacart.client.automaticsmsverification

import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.instacart.client.authv4.sms.ICGoogleSmsRetrieverUseCase
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.CT
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SMS auto-read: once the retriever runs and the receiver is registered, the code in the texted message reaches the screen. */
@RunWith(RobolectricTestRunner::class)
class ICAutomaticSmsVerificationFormulaTest {
  private class Broadcasts : ICAutomaticSmsBroadcastReceiverUseCase {
    val receiver = ICSmsBroadcastReceiver()
    var registered = false
    override fun registerReceiver() { registered = true }
    override fun unregisterReceiver() { registered = false }
    override fun observeSmsCodeReceived(): Single<CT<String>> = Single.create { emitter ->
      receiver.smsVerificationCodeListener = object : ICSmsBroadcastReceiver.ICSmsVerificationCodeListener {
        override fun onVerificationCodeReceived(result: CT<String>) = emitter.onSuccess(result)
      }
    }
  }

  private fun sms(status: Int, message: String) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
    .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
    .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)

  @Test(timeout = 20000) fun theTextedCodeIsHandedOnAndAFailedReadIsNot() {
    val broadcasts = Broadcasts()
    val retriever = object : ICGoogleSmsRetrieverUseCase {
      override fun startSmsRetriever(): Single<CT<Boolean>> = Single.just(CT.content(true))
    }
    val codes = mutableListOf<String>()
    val observer = ICAutomaticSmsVerificationFormulaImpl(AutomaticSmsVerificationUseCase(broadcasts, retriever))
      .toObservable(ICAutomaticSmsVerificationFormula.Input(1, 0) { codes += it }).test()
    assertTrue(broadcasts.registered)

    broadcasts.receiver.onReceive(null, sms(CommonStatusCodes.TIMEOUT, "Your code is 111111"))
    broadcasts.receiver.onReceive(null, sms(CommonStatusCodes.SUCCESS, "Your code is 482913, don't share it"))

    assertEquals(listOf("482913"), codes)
    observer.dispose()
  }
}

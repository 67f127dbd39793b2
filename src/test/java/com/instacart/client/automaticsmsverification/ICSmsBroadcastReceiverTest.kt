package com.instacart.client.automaticsmsverification

import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.pelvora.lce.CT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ICSmsBroadcastReceiverTest {
  private fun receive(intent: Intent): CT<String> {
    val results = mutableListOf<CT<String>>()
    ICSmsBroadcastReceiver().apply {
      smsVerificationCodeListener = object : ICSmsBroadcastReceiver.ICSmsVerificationCodeListener {
        override fun onVerificationCodeReceived(result: CT<String>) {
          results += result
        }
      }
    }.onReceive(RuntimeEnvironment.getApplication(), intent)
    return results.single()
  }

  private fun sms(status: Int, body: String?) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
    .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
    .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, body)

  @Test fun takesTheFirstSixDigitCodeFromTheMessage() {
    assertEquals("123456", receive(sms(CommonStatusCodes.SUCCESS, "Your code is 12345678")).contentOrNull())
  }

  @Test fun aMessageWithoutCodeOrATimeoutIsAnError() {
    assertTrue(receive(sms(CommonStatusCodes.SUCCESS, "no code here")).isError())
    assertTrue(receive(sms(CommonStatusCodes.TIMEOUT, null)).isError())
    assertTrue(receive(Intent("other")).isError())
  }
}

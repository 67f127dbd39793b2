/*
 * Turns SMS Retriever broadcasts into a single result for the registered listener: a six-digit
 * code from a successfully retrieved message, or an error for a timeout, another status, an
 * unknown action or a null intent. Each call to onReceive calls the listener exactly once. If no
 * listener is set at that moment, the result is dropped.
 */
package com.instacart.client.automaticsmsverification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.instacart.client.logging.ICLog
import com.pelvora.lce.CT

class ICSmsBroadcastReceiver : BroadcastReceiver() {
    var smsVerificationCodeListener: ICSmsVerificationCodeListener? = null

    interface ICSmsVerificationCodeListener {
        fun onVerificationCodeReceived(result: CT<String>)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val result: CT<String> = when (intent.action) {
                SmsRetriever.SMS_RETRIEVED_ACTION -> {
                    val extras = intent.extras
                    // The safe cast turns a missing or non-Status extra into null, which reaches
                    // the else branch below as "Status: null".
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                    ICLog.d("SMS retrieved action with status: $status")
                    when (status?.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val messageBody = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                            // Takes the first run of six digits, so "Code 1234567" yields
                            // "123456", because the pattern also matches inside longer digit runs.
                            val matchResult = messageBody?.let { message ->
                                Regex("\\d{6}").find(message)
                            }
                            val verificationCode = matchResult?.value
                            // Null here means the body was missing or held no six consecutive
                            // digits.
                            if (verificationCode == null || verificationCode.isBlank()) {
                                CT.error(Error("Failed to parse verification code from SMS"))
                            } else {
                                CT.content(verificationCode)
                            }
                        }
                        CommonStatusCodes.TIMEOUT -> {
                            CT.error(Error("Timed out waiting for SMS"))
                        }
                        else -> {
                            CT.error(Error("Failed to retrieve SMS; Status: $status"))
                        }
                    }
                }
                else -> {
                    // Any action other than SMS_RETRIEVED_ACTION, including a null action, becomes
                    // an error result.
                    CT.error(Error("Unsupported action; ${intent.action}"))
                }
            }

            smsVerificationCodeListener?.onVerificationCodeReceived(result)
        } else {
            smsVerificationCodeListener?.onVerificationCodeReceived(
                CT.error(Error("intent is null"))
            )
        }
    }
}

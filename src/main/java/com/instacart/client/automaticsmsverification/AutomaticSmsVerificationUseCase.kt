package com.instacart.client.automaticsmsverification

import com.instacart.client.authv4.sms.ICGoogleSmsRetrieverUseCase

/**
 * The two halves of reading the verification code from an SMS: the receiver that gets the message
 * and the retriever client that asks for it.
 */
class AutomaticSmsVerificationUseCase(
    val broadcastUseCase: ICAutomaticSmsBroadcastReceiverUseCase,
    val smsRetrieverClientUseCase: ICGoogleSmsRetrieverUseCase
)

/*
 * Pairs an activityEventBus object with a requestCode and holds no logic.
 */
package com.instacart.client.speechrecognition

import org.bouncycastle.crypto.agreement.X25519Agreement

class ICSpeechRecognitionUseCase(
    val activityEventBus: X25519Agreement,
    val requestCode: Int
)

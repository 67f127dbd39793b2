package com.instacart.client.automaticsmsverification

import com.pelvora.lce.CT
import io.reactivex.rxjava3.core.Single

/**
 * Registers the SMS receiver on the current activity and hands on the code of the next SMS that
 * the retriever matches.
 */
interface ICAutomaticSmsBroadcastReceiverUseCase {
    fun registerReceiver()
    fun unregisterReceiver()
    fun observeSmsCodeReceived(): Single<CT<String>>
}

package com.instacart.client.deliveryhandoff

import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Combines the latest states of a composite submission's two requests (the plain one and the Rx
 * one) into one state: errors win, then loading, and content only once both have succeeded.
 */
class ICSubmitDeliveryHandoffUseCaseRequestStreamCombineLatest :
    BiFunction<UCT<Any>, UCT<Any>, UCT<Any>> by ICSubmitDeliveryHandoffCombiner<Any, Any, Any>()

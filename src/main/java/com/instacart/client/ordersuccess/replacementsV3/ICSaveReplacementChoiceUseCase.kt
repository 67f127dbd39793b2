/*
 * Pairs the order-success relay, which the state update uses to emit its effect, with a
 * replacement repository; the class body is empty.
 */
package com.instacart.client.ordersuccess.replacementsV3

import com.instacart.client.ordersuccess.ICOrderSuccessRelay
import com.instacart.client.replacements.choice.ICSaveReplacementV3Repository

class ICSaveReplacementChoiceUseCase(
    val relay: ICOrderSuccessRelay,
    val repository: ICSaveReplacementV3Repository
) {

}

/*
 * Adapts a section's send-data effect by pushing it onto the events' dynamic-data send-request
 * channel.
 */
package com.instacart.client.auth

internal class ICAuthFormulaContainerStateSendData(
    private val receiver: ICAuthStateEvents
) : (ICAuthEffect.SendDataAction) -> Unit {
    override fun invoke(effect: ICAuthEffect.SendDataAction) {
        receiver.onDynamicDataSendRequest.accept(effect)
    }
}

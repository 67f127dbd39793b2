/*
 * Holds the four text fields of a gift: the recipient's name and phone, the sender's name and the
 * message.
 */
package com.instacart.client.checkout.v3.steps

data class ICCheckoutGiftResult(
    val recipientName: String,
    val recipientPhone: String,
    val senderName: String,
    val giftMessage: String
) {
    companion object {
        /**
         * A shared blank value in which every field is an empty string.
         */
        val EMPTY = ICCheckoutGiftResult(
            recipientName = "",
            recipientPhone = "",
            senderName = "",
            giftMessage = ""
        )
    }
}

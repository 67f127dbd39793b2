/*
 * A shared view of parsed error bodies: the message, or null when none.
 */
package com.instacart.client.api.error

interface ICErrorMessage {
    val message: String?
}

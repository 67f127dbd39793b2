/*
 * Receives taps on the cart-name row; the callback carries no argument.
 */
package com.instacart.client.groupcart.delegates

interface ICGroupCartDetailsCartNameListener {
    fun onGroupCartNameEditClicked()
}

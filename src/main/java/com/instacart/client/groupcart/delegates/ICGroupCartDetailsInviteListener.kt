/*
 * Callback fired when the group cart details invite button is tapped.
 */
package com.instacart.client.groupcart.delegates

interface ICGroupCartDetailsInviteListener {
    fun onInviteButtonClicked()
}

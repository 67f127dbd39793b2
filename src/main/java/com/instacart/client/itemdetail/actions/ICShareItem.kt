/*
 * Carries the share text message that the share action hands on.
 */
package com.instacart.client.itemdetail.actions

class ICShareItem {

    data class ActionData(val shareTextMessage: String)
}

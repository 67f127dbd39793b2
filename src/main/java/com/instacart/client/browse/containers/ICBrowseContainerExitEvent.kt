/*
 * Signals a browse container exit, flagging whether the retailer changed.
 */
package com.instacart.client.browse.containers

data class ICBrowseContainerExitEvent(val hasRetailerChanged: Boolean)

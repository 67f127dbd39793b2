/*
 * Declares one callback through which implementers receive accessibility messages.
 */
package com.instacart.client.accessibility

import com.instacart.client.core.accessibility.ICAccessibilityMessage

interface ICAccessibilityMessenger {
    fun onAccessibilityMessage(message: ICAccessibilityMessage)
}

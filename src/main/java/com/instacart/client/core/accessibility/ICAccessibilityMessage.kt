package com.instacart.client.core.accessibility

/**
 * A [message] to announce for accessibility under [tag]; [immediate] asks for it to be announced right away.
 */
data class ICAccessibilityMessage(val tag: String, val message: String, val immediate: Boolean = false)

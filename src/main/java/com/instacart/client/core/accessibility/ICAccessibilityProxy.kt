package com.instacart.client.core.accessibility

/**
 * Marker interface.
 */
interface ICAccessibilityProxy

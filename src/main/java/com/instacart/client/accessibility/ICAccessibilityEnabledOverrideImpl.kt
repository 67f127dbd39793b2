/*
 * Implements the accessibility-enabled override, where isEnabled always returns null.
 */
package com.instacart.client.accessibility

import com.instacart.client.core.accessibility.ICAccessibilityEnabledOverride

class ICAccessibilityEnabledOverrideImpl : ICAccessibilityEnabledOverride {
    override fun isEnabled(): Boolean? = null
}

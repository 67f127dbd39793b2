package com.instacart.design.config

/**
 * Configuration for design system components.
 */
object IDSConfig {
    /**
     * Optional override for the brand primary color.
     */
    var brandPrimaryColorOverride: Int? = null
}

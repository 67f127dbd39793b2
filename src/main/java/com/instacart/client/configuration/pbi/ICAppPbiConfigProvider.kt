package com.instacart.client.configuration.pbi

/**
 * Process-wide holder; config stays null until some caller assigns it, so readers must handle
 * null.
 */
object ICAppPbiConfigProvider {
    @JvmField
    var config: ICAppPbiConfig? = null
}

package com.instacart.client.configuration.pbi

/**
 * Process-wide holder; the application sets config at start, before anything reads it.
 */
object ICAppPbiConfigProvider {
    lateinit var config: ICAppPbiConfig
}

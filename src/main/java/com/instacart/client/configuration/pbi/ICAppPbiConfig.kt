/*
 * Immutable config value holding one flag, isPbi; ICAppPbiConfigProvider stores an instance of it.
 */
package com.instacart.client.configuration.pbi

data class ICAppPbiConfig(
    val isPbi: Boolean
)

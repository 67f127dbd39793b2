/*
 * Pairs the required v3 logged-in config with an optional v4 config.
 */
package com.instacart.client.configuration

data class ICInitialLoggedInConfig(
    val v3Config: ICV3InitialLoggedInConfigData,
    val v4Config: ICV4InitialLoggedInConfigData?
)

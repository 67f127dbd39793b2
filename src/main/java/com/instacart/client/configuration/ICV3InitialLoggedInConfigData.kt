/*
 * Fetched V3 configuration: the required bundle paired with its optional meta.
 */
package com.instacart.client.configuration

import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.user.ICV3Bundle

data class ICV3InitialLoggedInConfigData(
    val meta: ICV3Meta?,
    val v3Bundle: ICV3Bundle
)

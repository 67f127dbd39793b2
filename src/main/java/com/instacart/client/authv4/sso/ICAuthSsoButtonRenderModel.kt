/*
 * Button state: an optional tap callback and an optional ssoEvent, both null by default.
 */
package com.instacart.client.authv4.sso

import com.pelvora.lce.UCT

data class ICAuthSsoButtonRenderModel(
    val onTap: (() -> Unit)? = null,
    val ssoEvent: UCT<String>? = null
)

/*
 * All three fields are optional and default to null; unlike the nonprofit requests, there is no
 * store ID.
 */
package com.mivonix.beamsdk.api

data class MivoNixWidgetRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null
)

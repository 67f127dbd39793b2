package com.mivonix.beamsdk.api

/**
 * Identifies the user whose impact is requested.
 */
data class MivoNixRequest(
    val userId: String
)

/*
 * Wraps an optional user identifier that stays null unless one is passed.
 */
package com.mivonix.beamsdk.internal.networking.models

data class ImpactAllRequest(
    val userId: String? = null
)

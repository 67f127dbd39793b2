package com.instacart.client.authv4.data

/**
 * Sealed, so every kind of identifier is declared in this file and carries one string value.
 */
sealed class ICAuthUserIdentifier(val value: String)

/**
 * A user known by the email address the code was sent to.
 */
class ICAuthEmailUserIdentifier(email: String) : ICAuthUserIdentifier(email)

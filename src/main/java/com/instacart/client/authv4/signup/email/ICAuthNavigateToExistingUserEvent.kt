/*
 * Immutable value holding an email, a login method and a guest flag.
 */
package com.instacart.client.authv4.signup.email

import com.instacart.client.authv4.data.signup.ICAuthMethod

data class ICAuthNavigateToExistingUserEvent(
    val email: String,
    val loginMethod: ICAuthMethod,
    val isGuest: Boolean
)

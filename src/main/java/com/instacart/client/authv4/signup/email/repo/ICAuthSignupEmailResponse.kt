/*
 * Holds whether the email is free for signup and, when taken, the existing account's signup
 * method, which defaults to UNKNOWN.
 */
package com.instacart.client.authv4.signup.email.repo

import com.instacart.client.authv4.data.signup.ICAuthMethod

data class ICAuthSignupEmailResponse(
    val emailAvailable: Boolean,
    val existingUserSignupMethod: ICAuthMethod = ICAuthMethod.UNKNOWN
)

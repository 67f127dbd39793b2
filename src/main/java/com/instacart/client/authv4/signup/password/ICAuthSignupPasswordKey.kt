/*
 * Parcelable fragment key carrying the signup email and guest flag, with a fixed default tag.
 */
package com.instacart.client.authv4.signup.password

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICAuthSignupPasswordKey(
    val email: String,
    val isGuest: Boolean = false,
    override val tag: String = "auth_v4_signup_password",
) : FragmentKey

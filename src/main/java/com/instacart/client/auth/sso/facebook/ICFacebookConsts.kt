/*
 * Holds the default Facebook read permissions for the login.
 */
package com.instacart.client.auth.sso.facebook

object ICFacebookConsts {
    val FACEBOOK_PERMISSIONS = listOf(
        "email",
        "public_profile"
    )
}

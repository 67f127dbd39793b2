package com.instacart.client.authv4.sso.facebook

/**
 * The request code under which ICFacebookSsoActivityUseCaseImpl starts the Facebook connect screen.
 */
internal object ICFacebookSsoConstants {
    const val REQUEST_CODE = 281
}

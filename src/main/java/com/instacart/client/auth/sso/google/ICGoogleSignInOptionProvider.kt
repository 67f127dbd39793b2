/*
 * Supplies the GoogleSignInOptions that the connect activity uses to build its client.
 */
package com.instacart.client.auth.sso.google

import com.google.android.gms.auth.api.signin.GoogleSignInOptions

interface ICGoogleSignInOptionProvider {
    fun createSignInOptions(): GoogleSignInOptions
}

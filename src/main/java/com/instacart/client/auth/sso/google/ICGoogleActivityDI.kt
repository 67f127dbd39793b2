/*
 * Dependencies for the Google connect screen must provide OAuth support and sign-in options.
 */
package com.instacart.client.auth.sso.google

import com.instacart.client.auth.sso.WithOauth

interface ICGoogleActivityDI {
    interface Dependencies : WithOauth {
        fun googleSignInOptionProvider(): ICGoogleSignInOptionProvider
    }
}

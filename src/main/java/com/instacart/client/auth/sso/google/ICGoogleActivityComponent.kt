/*
 * Injection contract that fills the Google connect activity's lateinit fields.
 */
package com.instacart.client.auth.sso.google

interface ICGoogleActivityComponent {
    fun inject(target: ICGoogleConnectActivity)
}

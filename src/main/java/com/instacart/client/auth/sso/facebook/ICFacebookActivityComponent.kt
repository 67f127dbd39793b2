/*
 * Lets the DI graph inject fields into ICFacebookConnectActivity.
 */
package com.instacart.client.auth.sso.facebook

interface ICFacebookActivityComponent {
    fun inject(activity: ICFacebookConnectActivity)
}

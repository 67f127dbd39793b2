/*
 * Injects the activity's @Inject fields, such as appInfo, during onCreate.
 */
package com.instacart.client.auth.oauth.google

interface ICGoogleOAuthActivityComponent {

  fun inject(activity: ICGoogleOAuthActivity)
}

/*
 * Injection entry point the application returns for the SSO activity.
 */
package com.instacart.client.auth.sso.pbi

interface ICPbiSsoActivityComponent {
    fun inject(activity: ICPbiSsoActivity)
}

/*
 * Contract for setting up Facebook before the activity logs in.
 */
package com.instacart.client.auth.sso.facebook

interface ICFacebookUseCase {
    fun init()
}

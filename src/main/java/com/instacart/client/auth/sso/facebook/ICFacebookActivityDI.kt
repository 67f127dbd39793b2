/*
 * Lists the dependencies the Facebook connect activity needs from the graph, on top of WithOauth.
 */
package com.instacart.client.auth.sso.facebook

import com.instacart.client.auth.core.ICAuthErrorMapper
import com.instacart.client.auth.sso.WithOauth

interface ICFacebookActivityDI {
    interface Dependencies : WithOauth {
    fun facebookUseCase(): ICFacebookUseCase
    fun authErrorMapper(): ICAuthErrorMapper
  }
}

/*
 * Turns tokens pushed through exchange() into session requests emitted by exchangeFacebookToken().
 * The PublishRelay replays nothing, so tokens sent before subscribing are lost, and switchMap
 * drops an older request when a newer token arrives.
 */
package com.instacart.client.authv4.sso.facebook

import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay

class ICExchangeFacebookTokenUseCaseImpl(
    private val authSsoRepo: ICAuthSsoRepo
) {
    private val relay: Relay<String> = PublishRelay.create()

    fun exchange(fbToken: String) = relay.accept(fbToken)

    fun exchangeFacebookToken() = relay
        .switchMap { fbToken -> authSsoRepo.createUserSessionFromFacebookToken(fbToken) }
}

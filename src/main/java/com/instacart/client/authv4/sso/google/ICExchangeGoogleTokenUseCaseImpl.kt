package com.instacart.client.authv4.sso.google

import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay

class ICExchangeGoogleTokenUseCaseImpl(
    private val authSsoRepo: ICGoogleAuthSsoRepo
) {
    /**
     * A publish relay replays nothing, so tokens pushed before userSessions() is subscribed are
     * never exchanged.
     */
    private val relay: Relay<String> = PublishRelay.create()

    fun exchangeGoogleIdToken(token: String) = relay.accept(token)

    // Exchanges each Google access token pushed to the relay for a user session.
    fun userSessions() = relay.switchMap { token ->
        authSsoRepo.createUserSessionFromGoogleToken(token)
    }
}

/*
 * Starts Facebook sign-in and streams its outcome as loading, token or error events.
 */
package com.instacart.client.authv4.sso.facebook

import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICFacebookSsoUseCase {
    fun promptFacebookSso()

    fun facebookSsoEvents(): Observable<UCT<String>>
}

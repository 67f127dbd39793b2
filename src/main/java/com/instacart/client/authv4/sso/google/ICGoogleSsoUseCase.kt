/*
 * Exposes a way to prompt Google sign-in and a stream of its token events.
 */
package com.instacart.client.authv4.sso.google

import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICGoogleSsoUseCase {
  fun googleSsoEvents(): Observable<UCT<String>>
  fun promptGoogleSso()
}

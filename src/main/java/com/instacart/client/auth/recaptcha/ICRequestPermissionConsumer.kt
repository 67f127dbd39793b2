/*
 * Accepts a Disposable, as doOnSubscribe supplies, and ignores it. Each call just passes the
 * stored permission to onRequestPermission.
 */
package com.instacart.client.auth.recaptcha

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ICRequestPermissionConsumer(
    private val onRequestPermission: (String) -> Unit,
    private val permission: String
) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        onRequestPermission(permission)
    }
}

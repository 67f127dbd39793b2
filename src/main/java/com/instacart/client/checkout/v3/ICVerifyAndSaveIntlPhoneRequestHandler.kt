/*
 * Defines a file-private singleton function object that handles ICVerifyAndSaveIntlPhoneRequest
 * values.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.v3.steps.ICVerifyAndSaveIntlPhoneRequest

private object ICVerifyAndSaveIntlPhoneRequestHandler : (ICVerifyAndSaveIntlPhoneRequest) -> Unit {
    // Ignores the request.
    override fun invoke(it: ICVerifyAndSaveIntlPhoneRequest) {
    }
}

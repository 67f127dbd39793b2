/*
 * On a successful transaction, removes the stored nonprofit_id preference and then runs the
 * callback; the Int response is ignored.
 */
package com.mivonix.beamsdk.internal

import androidx.core.content.edit

internal data class CreateTransactionSuccessAction(
    val sdk: BeamSdk,
    val successAction: () -> Unit
) : (Int) -> Unit {
    override fun invoke(response: Int) {
        sdk.preferences.edit{
            remove("nonprofit_id")
        }
        successAction()
    }
}

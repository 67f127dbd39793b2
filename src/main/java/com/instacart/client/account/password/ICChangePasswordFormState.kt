/*
 * Holds the change-password form's state: the loaded bundle, validity, any pending save or reset,
 * and an error message.
 */
package com.instacart.client.account.password

import com.instacart.client.api.user.ICV3Bundle
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

data class ICChangePasswordFormState(
    val bundleEvent: UCT<ICV3Bundle> = Type.Loading.UnitType,
    val isPasswordFormValid: Boolean = false,
    val savePassword: ICSavePasswordData? = null,
    val requestPasswordReset: Boolean = false,
    val errorDialogMessage: String? = null,
    val useIDS: Boolean = false
) {
    /**
     * True while a save is pending, meaning savePassword is non-null, or while a reset is
     * requested.
     */
    val anyRequestsInProgress: Boolean = savePassword != null || requestPasswordReset
}

package com.instacart.client.account.password

import com.instacart.client.api.user.ICUpdateUserResponse
import com.instacart.client.api.v2.ICPasswordUseCase
import com.instacart.client.api.v2.ICResetPasswordResponse
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * The change-password flow's requests, through the password use case.
 */
class ICChangePasswordAccountDataUseCase(
    val passwordUseCase: ICPasswordUseCase
) {
    /**
     * Saves the new password; without an old password (a user who has none) the current one is
     * sent empty.
     */
    fun update(data: ICSavePasswordData): Observable<UCT<ICUpdateUserResponse>> =
        passwordUseCase.updatePassword(data.oldPassword.orEmpty(), data.newPassword)

    fun reset(): Observable<UC<ICResetPasswordResponse>> = passwordUseCase.resetPassword()
}

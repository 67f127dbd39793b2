/*
 * Defines two password operations: changing from the current password to a new one, and requesting
 * a reset. Each returns an Rx Observable.
 */
package com.instacart.client.api.v2

import com.instacart.client.api.user.ICUpdateUserResponse
import com.pelvora.lce.UC
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

interface ICPasswordUseCase {
    fun updatePassword(
        currentPassword: String,
        newPassword: String
    ): Observable<UCT<ICUpdateUserResponse>>

    fun resetPassword(): Observable<UC<ICResetPasswordResponse>>
}

/*
 * Handles password reset and password change for the signed-in user. Reset builds a request that
 * carries the user's email. Change sends the current and new password to the user API, and on
 * success it re-authenticates with the new password. Its progress is reported as an LCE stream.
 * Both streams deliver on the Android main thread.
 */
package com.instacart.client.account

import androidx.collection.ArrayMap

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.auth.ICAuthService
import com.instacart.client.api.user.ICUpdateUserResponse
import com.instacart.client.api.user.ICUserApi
import com.instacart.client.api.v2.ICPasswordUseCase
import com.instacart.client.api.v2.ICResetPasswordRequest
import com.instacart.client.api.v2.ICResetPasswordResponse
import com.instacart.client.api.v2.account.ICApiCredentials
import com.instacart.client.api.v2.account.ICAuthenticateParams
import com.instacart.client.core.rx.ICRxRequestUtils
import com.instacart.client.core.user.ICUserBundleManager
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class ICPasswordUseCaseImpl(
    val apiCredentials: ICApiCredentials?,
    val server: ICApiServer,
    val instacartApiServer: ICInstacartApiServer,
    val userBundleManager: ICUserBundleManager,
    val authService: ICAuthService
) : ICPasswordUseCase {

    val email: String
        get() {
            // Read on each access, so it reflects the current user bundle. It falls back to an
            // empty string when there is no bundle, user or email.
            return userBundleManager.userBundle?.currentUser?.email ?: ""
        }

    override fun resetPassword(): Observable<UC<ICResetPasswordResponse>> {
        return ICRxRequestUtils.createObservable {
            val userEmail = email
            val request = ICResetPasswordRequest(instacartApiServer)
            request.addParameter("email", userEmail)
            request
        }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun updatePassword(
        currentPassword: String,
        newPassword: String
    ): Observable<UCT<ICUpdateUserResponse>> {

        val parameters = ArrayMap<String, Any>().apply {
            put("current_password", currentPassword)
            put("password", newPassword)
            // The confirmation is filled with the same new password, so the two always match.
            put("password_confirmation", newPassword)
        }

        // The stream emits Loading first and then Content or ThrowableType. onErrorReturn turns
        // request failures into an item rather than an error signal.
        return server.createRequest(ICUserApi::class) { updateUser(parameters) }
            .doAfterSuccess {
                // Re-authenticate with the new password
                val params = ICAuthenticateParams(
                    username = email,
                    password = newPassword,
                    apiCredentials = apiCredentials ?: ICApiCredentials.EMPTY
                )
                // doAfterSuccess runs after the response has already been passed downstream. The
                // return value of this call is not used, so its outcome never changes what the
                // stream emits.
                authService.sendAuthRequest(params = params)
            }
            .map<UCT<ICUpdateUserResponse>> { Type.Content(it) }
            .toObservable()
            .onErrorReturn { Type.Error.ThrowableType(it) }
            .startWithItem(Type.Loading.UnitType)
            .observeOn(AndroidSchedulers.mainThread())
    }
}

/*
 * Saves user info by sending the given map to the V3 update-user API and turning the HTTP response
 * into content or a typed error string. A successful response with a body becomes content.
 * Otherwise the text of the error body is used.
 */
package com.instacart.client.account

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.account.ICSaveUserInfoUseCase
import com.instacart.client.api.account.ICUpdateUserV3Api
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.starmarket.R
import com.pelvora.lce.CE
import com.pelvora.lce.Type

import io.reactivex.rxjava3.core.Observable

class ICSaveUserInfoUseCaseImpl(
    val apiServer: ICApiServer,
    val resourceLocator: ICResourceLocator
) : ICSaveUserInfoUseCase {
    override fun saveUserInfo(request: Map<String, String>): Observable<CE<ICUpdateUserV3Api.UpdateUserResponse, String>> {
        // No loading item is emitted. Failures of the request itself are not converted here, so
        // they reach the subscriber as errors.
        return apiServer.createRequest(ICUpdateUserV3Api::class) { updateUser(request) }
            .map<CE<ICUpdateUserV3Api.UpdateUserResponse, String>> { response ->
                val body = response.body()
                // A successful status with a null body still counts as an error.
                if (response.isSuccessful && body != null) {
                    Type.Content(body)
                } else {
                    Type.Error.Typed(
                        try {
                            val error = response.errorBody()?.string()
                            // A missing or blank error body falls back to the generic localized
                            // message.
                            if (error.isNullOrBlank()) {
                                resourceLocator.getString(R.string.il__text_generic_error)
                            } else {
                                error
                            }
                        } catch (e: Throwable) {
                            // A failure while reading the error body also yields the generic
                            // message.
                            resourceLocator.getString(R.string.il__text_generic_error)
                        }
                    )
                }
            }
            .toObservable()
    }
}

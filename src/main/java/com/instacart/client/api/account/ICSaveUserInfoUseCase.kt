/*
 * Takes user info as string key-value pairs and returns an Observable stream of CE results.
 */
package com.instacart.client.api.account

import com.pelvora.lce.CE
import io.reactivex.rxjava3.core.Observable

interface ICSaveUserInfoUseCase {
    fun saveUserInfo(request: Map<String, String>): Observable<CE<ICUpdateUserV3Api.UpdateUserResponse, String>>
}

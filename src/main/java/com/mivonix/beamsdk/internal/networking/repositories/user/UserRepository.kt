/*
 * Declares the user account network calls: registering by profile or by a custom id,
 * unregistering, and saving a favorite nonprofit. Each call is an RxJava Single that emits one
 * result or an error.
 */
package com.mivonix.beamsdk.internal.networking.repositories.user

import com.mivonix.beamsdk.internal.networking.models.User2Response
import com.mivonix.beamsdk.internal.networking.models.UserRequest
import com.mivonix.beamsdk.internal.networking.models.UserResponse

import io.reactivex.Single

public interface UserRepository {

    public fun unregisterUser(userId: String?, useSandbox: Boolean?): Single<String>

    public fun registerUser(customId: String): Single<String>

    public fun registerUser(
        request: UserRequest
    ): Single<UserResponse>

    public fun registerUsersFavoriteNonprofit(
        userId: String,
        nonprofitId: Int
    ): Single<User2Response>
}

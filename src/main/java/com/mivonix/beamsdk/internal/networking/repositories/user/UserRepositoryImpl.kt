/*
 * Implements UserRepository by forwarding each call to one of two UserService instances from
 * RetrofitAdapter, one made with createService and one with createServiceV2. Profile registration
 * and unregistering go through the first. Custom-id registration and the favorite-nonprofit call
 * go through the second, and both wrap their arguments in request body objects.
 */
package com.mivonix.beamsdk.internal.networking.repositories.user

import com.mivonix.beamsdk.internal.networking.RetrofitAdapter
import com.mivonix.beamsdk.internal.networking.models.RegisterUser2Request
import com.mivonix.beamsdk.internal.networking.models.User2Request
import com.mivonix.beamsdk.internal.networking.models.User2Response
import com.mivonix.beamsdk.internal.networking.models.UserRequest
import com.mivonix.beamsdk.internal.networking.models.UserResponse
import com.mivonix.beamsdk.internal.networking.services.UserService

import io.reactivex.Single

internal class UserRepositoryImpl(retrofitAdapter: RetrofitAdapter) : UserRepository {

    private val userService: UserService = retrofitAdapter.createService(UserService::class.java)

    private val userServiceV2: UserService = retrofitAdapter.createServiceV2(UserService::class.java)

    override fun registerUser(
        request: UserRequest
    ): Single<UserResponse> {
        // The request's birthdate property feeds the service's birthDate parameter.
        return userService.registerUser(
            firstName = request.firstName,
            lastName = request.lastName,
            email = request.email,
            mobile = request.mobile,
            gender = request.gender,
            birthDate = request.birthdate
        )
    }

    override fun registerUsersFavoriteNonprofit(
        userId: String,
        nonprofitId: Int
    ): Single<User2Response> {
        // Both ids travel together in one User2Request instead of as separate parameters.
        return userServiceV2.registerUsersFavoriteNonprofit(
            User2Request(
                user = userId,
                nonprofit = nonprofitId
            )
        )
    }

    override fun unregisterUser(
        userId: String?,
        useSandbox: Boolean?
    ): Single<String> {
        return userService.unregisterUser(
            userId = userId,
            useSandbox = useSandbox
        )
    }

    override fun registerUser(customId: String): Single<String> {
        // The custom id is sent as partner_user_id inside a RegisterUser2Request; this overload
        // differs from the profile one by argument type alone.
        return userServiceV2.registerUser(RegisterUser2Request(partner_user_id = customId))
    }
}

package com.instacart.client.account.password

import com.instacart.client.api.v2.ICPasswordUseCase

/**
 * This only holds the password use case for the change-password flow.
 */
class ICChangePasswordAccountDataUseCase(
    val passwordUseCase: ICPasswordUseCase
)

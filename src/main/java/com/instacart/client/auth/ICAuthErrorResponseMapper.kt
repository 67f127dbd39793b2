package com.instacart.client.auth

import com.instacart.client.auth.core.ICAuthErrorMapper
import javax.inject.Inject

/**
 * Wraps the core auth error mapper, its only dependency.
 */
internal class ICAuthErrorResponseMapper @Inject constructor(
    private val errorMapper: ICAuthErrorMapper
)

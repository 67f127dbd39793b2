package com.mivonix.beamsdk.internal.networking.models

// Success response
data class SuccessResponse(val result: String? = "")

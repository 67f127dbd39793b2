/*
 * Wraps the JSON "user" object and defaults it to an empty ICUser.
 */
package com.instacart.client.api.v2

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.v2.user.ICUser

data class ICUserBundle (
    @JsonProperty("user")
    val user: ICUser = ICUser()
)

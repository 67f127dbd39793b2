/*
 * Describes the reply to a user update: the updated User and a root string, each mapped to a JSON
 * key. Every property has a default, so a no-argument construction yields blank values rather than
 * nulls.
 */
package com.instacart.client.api.user

import com.fasterxml.jackson.annotation.JsonProperty

data class ICUpdateUserResponse(
    /**
     * The user that was updated
     */
    @JsonProperty("user")
    val user: User = User.EMPTY,
    @JsonProperty("root")
    val root: String = ""
) {
    companion object {
        /**
         * Holds a User built from its defaults, so every profile field is empty.
         */
        val EMPTY = User()
    }

    data class User(
        @JsonProperty("id")
        val id: String = "",
        @JsonProperty("name")
        val name: String = "",
        @JsonProperty("first_name")
        val firstName: String = "",
        @JsonProperty("last_name")
        val lastName: String = "",
        @JsonProperty("email")
        val email: String = "",
        @JsonProperty("phone_number")
        val phoneNumber: String = "",
        @JsonProperty("phone_type")
        val phoneType: String = ""
    ) {
        companion object {
            /**
             * Shared all-default User, used as the default for the response's user.
             */
            val EMPTY = User()
        }
    }
}

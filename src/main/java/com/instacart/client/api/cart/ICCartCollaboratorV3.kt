/*
 * Holds one cart collaborator read by Jackson from JSON, with an integer id exposed as a string
 * and an empty-instance check.
 */
package com.instacart.client.api.cart

import com.fasterxml.jackson.annotation.JsonProperty

data class ICCartCollaboratorV3(
    @JsonProperty("avatar_url")
    val avatarUrl: String = "",
    @JsonProperty("first_name")
    val firstName: String = "",
    @JsonProperty("first_letter")
    val firstLetter: String = "",
    @JsonProperty("id")
    private val idInt: Int? = null,
    @JsonProperty("name")
    val name: String = "",
    @JsonProperty("token")
    val token: String = "",
) {

    /**
     * A JSON id of 42 gives "42", and a missing id gives "". The id property is declared in the
     * body, so data-class equality compares idInt instead.
     */
    val id = idInt?.toString() ?: ""

    /**
     * Uses data-class equality against EMPTY, so any one field that differs from its default makes
     * this true.
     */
    val isNotEmpty: Boolean
        get() = this != EMPTY

    companion object {
        @JvmField
        val EMPTY = ICCartCollaboratorV3()
    }
}

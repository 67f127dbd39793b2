/*
 * Carries an optional input string and the term it concerns.
 */
package com.instacart.client.browse.search.specialrequest

data class ICBadTermEvent(
    val input: String?,
    val term: String
)

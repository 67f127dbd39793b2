package com.instacart.client.location.search

/**
 * What the user does in the address search field.
 */
sealed class ICLocationSearchIntent {
    data class TextEntered(val text: String) : ICLocationSearchIntent()

    object ImeDoneSelected : ICLocationSearchIntent()
}

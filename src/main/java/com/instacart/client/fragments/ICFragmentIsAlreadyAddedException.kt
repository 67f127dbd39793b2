package com.instacart.client.fragments

/**
 * Thrown when the fragment stack can't be brought back to a fragment that is already added.
 */
class ICFragmentIsAlreadyAddedException(message: String, cause: Throwable) : IllegalStateException(message, cause)

package com.instacart.client.browse.search.specialrequest

/**
 * Sealed, so a `when` covering every subclass needs no else branch.
 */
sealed class ICSpecialRequestImage

/**
 * An image uploaded for the request; url is where the upload put it.
 */
data class RemoteImage(val url: String) : ICSpecialRequestImage()

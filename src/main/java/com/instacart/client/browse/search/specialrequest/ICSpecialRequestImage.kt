package com.instacart.client.browse.search.specialrequest

/**
 * Sealed, so a `when` covering every subclass needs no else branch.
 */
sealed class ICSpecialRequestImage

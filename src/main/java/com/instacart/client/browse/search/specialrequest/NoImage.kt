package com.instacart.client.browse.search.specialrequest

/**
 * Singleton image passing null to the parent, meaning no image source.
 */
object NoImage : ICSpecialRequestImage(null)

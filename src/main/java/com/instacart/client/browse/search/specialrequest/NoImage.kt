package com.instacart.client.browse.search.specialrequest

/**
 * Singleton image meaning no image source.
 */
object NoImage : ICSpecialRequestImage()

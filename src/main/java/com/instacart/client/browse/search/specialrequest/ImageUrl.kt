package com.instacart.client.browse.search.specialrequest

/**
 * Where the picked image was uploaded; null while no remote address is known.
 */
data class ImageUrl(val url: String?)

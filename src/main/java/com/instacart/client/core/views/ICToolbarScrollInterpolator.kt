package com.instacart.client.core.views

/**
 * Both values default to 0 and are only stored here.
 */
class ICToolbarScrollInterpolator {
    var scrollableDistance: Float = 0f
    var toolbarHeight: Float = 0f
}

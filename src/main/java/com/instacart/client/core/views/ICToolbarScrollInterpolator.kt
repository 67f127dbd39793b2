package com.instacart.client.core.views

/**
 * Both values default to 0 and are only stored here.
 */
class ICToolbarScrollInterpolator {
    var scrollableDistance: Float = 0f
    var toolbarHeight: Float = 0f

    /**
     * The toolbar's look at one scroll offset: its alpha from 0 (hidden) to 1, and its vertical
     * offset in px from its resting place at the top.
     */
    data class Values(
        val toolbarAlpha: Float,
        val toolbarTranslation: Float
    )

    /**
     * Maps the list's scroll offset in px to the toolbar's values. The toolbar fades in with the
     * same curve as the scroll progress of ICScrollUtils: it starts when the scroll comes within
     * one and a half toolbar heights of the header's end and is fully shown a bit later. It
     * follows the header's bottom edge up, so its offset shrinks from scrollableDistance -
     * toolbarHeight to 0 as the header scrolls away. A toolbar of no height stays hidden.
     */
    fun interpolate(scrolledDistance: Int): Values {
        val scrolled = scrolledDistance.toFloat()
        var alpha = 0f
        if (scrolled != 0f && toolbarHeight > 0f) {
            val fraction = 1 - Math.min(1f, Math.max(0f, (scrollableDistance - toolbarHeight / 2 - scrolled) / toolbarHeight))
            alpha = Math.min(1f, Math.max(0f, fraction * 3.5f))
        }
        val translation = Math.max(0f, scrollableDistance - toolbarHeight - scrolled)
        return Values(toolbarAlpha = alpha, toolbarTranslation = translation)
    }
}

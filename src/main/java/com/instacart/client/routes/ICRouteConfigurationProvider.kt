/*
 * Builds the default fragment configuration once, at construction: the logged-in view's top
 * fragment container paired with bottom-to-top animations.
 */
package com.instacart.client.routes

import android.view.View
import com.instacart.client.main.ICLoggedInViewComponent
import com.instacart.client.ui.ICAnimationDelegate

class ICRouteConfigurationProvider(
    val animationDelegate: ICAnimationDelegate,
    val view: ICLoggedInViewComponent
) {
    /**
     * [Configuration] used to show fragments.
     */
    val defaultConfiguration = Configuration(
        container = view.topFragmentContainer,
        animation = animationDelegate.bottomToTopFragmentAnimations
    )

    /**
     * Plain holder of a container view and its animation array.
     */
    class Configuration(
        val container: View,
        val animation: IntArray
    )
}

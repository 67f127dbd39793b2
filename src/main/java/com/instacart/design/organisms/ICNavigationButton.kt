/*
 * Pairs a navigation icon with a click action: the override if one is set, otherwise onBackPressed
 * on the view's activity.
 */
package com.instacart.design.organisms

import android.view.View

import com.instacart.client.core.views.util.getActivity

data class ICNavigationButton(
    val icon: ICNavigationIcon,
    /**
     * Defaults to pressing the back button.
     */
    val onSelectedOverride: (() -> Unit)?
) {
    fun onSelected(view: View): () -> Unit {
        return onSelectedOverride ?: { view.getActivity().onBackPressed() }
    }
}

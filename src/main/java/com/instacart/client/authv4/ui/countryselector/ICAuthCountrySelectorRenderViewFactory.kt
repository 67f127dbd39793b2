/*
 * Builds a country selector render view that attaches itself to a TopNavigationLayout.
 */
package com.instacart.client.authv4.ui.countryselector

import com.instacart.design.organisms.TopNavigationLayout

interface ICAuthCountrySelectorRenderViewFactory {
    fun create(
        layout: TopNavigationLayout
    ): ICAuthCountrySelectorRenderView
}

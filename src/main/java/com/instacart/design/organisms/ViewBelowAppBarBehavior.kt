package com.instacart.design.organisms

import com.google.android.material.appbar.AppBarLayout

/**
 * Lays a coordinator child out below the app bar, in the height that the bar leaves, and moves it
 * with the bar as the bar scrolls.
 */
class ViewBelowAppBarBehavior : AppBarLayout.ScrollingViewBehavior()

package com.instacart.client.authv4.route

import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.ui.ICAnimationDelegate
import com.instacart.formula.android.ActivityStoreContext

/**
 * Holds the activity store that runs navigation lambdas against the auth activity, plus optional
 * animations.
 */
class ICAuthFragmentRouter(
    val activityStore: ActivityStoreContext<ICAuthV4Activity>,
    val animationDelegate: ICAnimationDelegate?,
)

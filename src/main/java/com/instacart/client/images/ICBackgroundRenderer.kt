/*
 * Carries a Context that image targets pass to Coil requests.
 */
package com.instacart.client.images

import android.content.Context

class ICBackgroundRenderer(
    val context: Context
)

/*
 * Holds a Context that live tracking reads the battery level from.
 */
package com.instacart.client.pickup.live

import android.content.Context

class ICLiveLocationParamGenerator(
    val context: Context
)

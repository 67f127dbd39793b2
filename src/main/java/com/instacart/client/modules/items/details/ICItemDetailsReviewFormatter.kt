/*
 * Holds a Context and declares nothing else.
 */
package com.instacart.client.modules.items.details

import android.content.Context

class ICItemDetailsReviewFormatter(
    val context: Context
)

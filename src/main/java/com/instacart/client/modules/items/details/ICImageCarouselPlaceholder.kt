package com.instacart.client.modules.items.details

import android.graphics.Bitmap

/**
 * A null bitmap means no placeholder, which also turns crossfade on in the pager adapter.
 */
data class ICImageCarouselPlaceholder(val placeholder: Bitmap?)

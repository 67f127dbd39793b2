package com.instacart.client.core

import android.content.Context

class ICItemDisplayPriceFactory(
        private val context: Context
) {
}

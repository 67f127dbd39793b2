/*
 * Groups a Context with the affiliate referrer delegate for injection.
 */
package com.instacart.client.referrer

import android.content.Context
import javax.inject.Inject

class ICReferrerService @Inject constructor(
    val context: Context,
    val buttonReferrerDelegate: ICButtonReferrerDelegate
)

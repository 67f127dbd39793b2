/*
 * Wraps an already inflated Android view as a view instance.
 */
package com.instacart.formula.android.views

import android.view.View
import com.instacart.formula.android.ViewInstance

class InflatedViewInstance(
    override val view: View
) : ViewInstance()

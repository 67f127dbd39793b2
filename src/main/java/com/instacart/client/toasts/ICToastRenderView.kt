/*
 * Renders a design-system toast within a given activity.
 */
package com.instacart.client.toasts

import android.app.Activity
import com.instacart.design.organisms.Toast

interface ICToastRenderView {
    fun render(activity: Activity, toast: Toast)
}

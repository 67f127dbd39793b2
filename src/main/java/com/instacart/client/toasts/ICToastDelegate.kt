/*
 * Shows a toast in an activity; returning false tells callers it was not shown.
 */
package com.instacart.client.toasts

import android.app.Activity
import com.instacart.design.organisms.Toast

interface ICToastDelegate {
    fun show(
        activity: Activity,
        toast: Toast
    ): Boolean
}

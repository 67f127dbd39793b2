package com.instacart.design.atoms

import android.view.View
import androidx.annotation.StringRes

/**
 * @param resource The string found in your `strings.xml` resource file.
 */
data class ResourceText(@StringRes val resource: Int) : Text {
    /**
     * Resolved lazily from the view's context so locale changes are honoured.
     */
    override fun asText(view: View): CharSequence {
        return view.context.getString(resource)
    }
}

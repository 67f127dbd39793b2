/*
 * Toggles the bound item on click by passing the opposite of its checked flag to its callback.
 */
package com.instacart.client.orderissues.itemselection

import android.view.View
import kotlin.jvm.internal.Ref

internal class ICOrderIssuesItemSelectionItemClickListener(
    private val current: Ref.ObjectRef<ICOrderIssuesItemSelectionItemRenderModel>
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Before any bind the holder is null, and the click is ignored.
        current.element?.run { onChecked(!isChecked) }
    }
}

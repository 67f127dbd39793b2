/*
 * Dismisses the given express benefits dialog fragment whenever the view this listener is set on
 * is clicked.
 */
package com.instacart.client.ui.pills

import android.view.View
import com.instacart.client.express.containers.ICExpressBenefitsDialogFragment

internal class DismissFragmentOnClickListener(private val fragment: ICExpressBenefitsDialogFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismiss()
    }
}

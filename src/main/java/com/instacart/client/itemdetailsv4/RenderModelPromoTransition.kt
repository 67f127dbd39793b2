/*
 * Shows a promotion dialog whose title is the promo name and whose message is the url as plain
 * text, leaving state unchanged.
 */
package com.instacart.client.itemdetailsv4

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class RenderModelPromoTransition(
    val name: String,
    val url: String
) : Transition<Any?, ICItemDetailsV4Formula.State, Context> {
    /**
     * The view Context arrives as the event, because building a dialog needs a view context that
     * the state does not hold.
     */
    override fun TransitionContext<Any?, ICItemDetailsV4Formula.State>.toResult(
        viewContext: Context
    ): Transition.Result<ICItemDetailsV4Formula.State> {
        return transition {
            // The dialog is built inside the effect, so it appears only when effects run. Its OK
            // button just dismisses it.
            MaterialAlertDialogBuilder(viewContext)
                .setTitle(name)
                .setMessage(url)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }
}

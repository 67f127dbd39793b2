/*
 * Handles clicks for two cases, and the constructor fixes which one runs. In case 0, the dialog
 * closes only when preferences hold a usable "nonprofit_id"; otherwise the click logs an error and
 * reports it through the captured callback. In case 1, the click shows a coachmark built from a
 * stat tooltip's header and body text, anchored on the item's additional info icon. The three
 * captured fields change meaning with classId, so onClick must cast them to the types the matching
 * constructor stored.
 */
package com.mivonix.beamsdk.internal

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountStatsData
import com.instacart.client.core.span.toCharSequence
import com.instacart.client.express.databinding.IcExpressMemberAccountStatItemBinding
import com.instacart.design.organisms.coachmarks.Coachmark
import com.instacart.design.organisms.coachmarks.CoachmarkComponentImpl
import timber.log.Timber

internal class ConfirmOrStatTooltipClickListener : View.OnClickListener {
    // Selects which of the merged click handlers runs.
    @JvmField val classId: Int
    /**
     * Holds the BeamSdk when classId is 0 and the item binding when it is 1; the two fields below
     * follow the same split, dialog or context, then callback or tooltip.
     */
    @JvmField val firstCapture: Any
    @JvmField val secondCapture: Any
    @JvmField val thirdCapture: Any

    constructor(sdk: BeamSdk, dialog: Dialog, errorAction: Function1<*, *>) {
        classId = 0
        firstCapture = sdk
        secondCapture = dialog
        thirdCapture = errorAction
    }

    constructor(
        binding: IcExpressMemberAccountStatItemBinding,
        context: Context,
        tooltip: ICExpressMemberAccountStatsData.UserStat.Tooltip
    ) {
        classId = 1
        firstCapture = binding
        secondCapture = context
        thirdCapture = tooltip
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                val sdk = firstCapture as BeamSdk
                val dialog = secondCapture as Dialog
                val errorAction = thirdCapture as Function1<Any?, Any?>
                // -1 is the default passed to getInt. With a stored 42 the dialog is dismissed,
                // while a stored 0 or the default puts that value into the error message.
                val nonprofitId: Int? = sdk.preferences.getInt("nonprofit_id", -1)

                // A stored value of 0 or the -1 default blocks dismissal; any other value
                // closes the dialog.
                if (nonprofitId != 0 && nonprofitId != -1) {
                    dialog.dismiss()
                } else {
                    // The exception is built twice, once for the Timber log and once for
                    // errorAction, so the callback receives its own instance with the same
                    // message.
                    Timber.e(BeamGenericException("Please make sure a carbon project has been selected, carbonId: $nonprofitId"))
                    errorAction(BeamGenericException("Please make sure a carbon project has been selected, carbonId: $nonprofitId"))
                }
            }
            else -> {
                val binding = firstCapture as IcExpressMemberAccountStatItemBinding
                val context = secondCapture as Context
                val tooltip = thirdCapture as ICExpressMemberAccountStatsData.UserStat.Tooltip
                val list = listOf(tooltip.headerText, tooltip.bodyText)
                val additionalInfoIcon: ImageView = binding.additionalInfoIcon
                val coachmarkComponent = CoachmarkComponentImpl(additionalInfoIcon, null, false, 0)
                // Header text comes before body text, and both are turned into one char sequence
                // with the given context before being shown.
                val text = list.toCharSequence(context)
                coachmarkComponent.show(Coachmark(text))
            }
        }
    }
}

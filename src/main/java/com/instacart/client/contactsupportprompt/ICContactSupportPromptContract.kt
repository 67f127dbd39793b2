/*
 * Describes the contact-support prompt fragment: its tag, its layout resource, and a component
 * that renders ICContactSupportPromptRenderModel with ICContactSupportPromptScreen.
 */
package com.instacart.client.contactsupportprompt

import android.view.View
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentComponent
import com.instacart.formula.android.FragmentContract
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICContactSupportPromptContract(
    override val tag: String = "ICContactSupportPromptContract"
) : FragmentContract<ICContactSupportPromptRenderModel>() {
    override val layoutId: Int = R.layout.ic__contactsupportprompt_screen

    override fun createComponent(view: View): FragmentComponent<ICContactSupportPromptRenderModel> {
        return FragmentComponent(
            ICContactSupportPromptScreen(view),
            null,
            null
        )
    }
}

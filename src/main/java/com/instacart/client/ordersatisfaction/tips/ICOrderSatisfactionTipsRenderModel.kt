/*
 * Render model for the tips screen. It carries the content event and a back handler, and marks
 * itself as resizing for the soft keyboard. Content is either the tip selection list or the custom
 * tip input, and each has a footer button.
 */
package com.instacart.client.ordersatisfaction.tips

import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import com.instacart.client.validation.ICMoneyAmountInputValidator
import com.instacart.design.molecules.Button
import com.instacart.formula.ICHasSoftInputModeFlag
import com.instacart.formula.android.BackCallback
import com.pelvora.lce.UCT

data class ICOrderSatisfactionTipsRenderModel(
    val contentEvent: UCT<Content>,
    val onBack: () -> Unit
) : BackCallback, ICHasSoftInputModeFlag {

    /**
     * SOFT_INPUT_ADJUST_RESIZE makes the window resize when the keyboard shows, so the custom tip
     * input and footer stay visible.
     */
    override val softInputMode: Int = SOFT_INPUT_ADJUST_RESIZE

    /**
     * Calls onBack and returns true in every case, so every back press goes to onBack.
     */
    override fun onBackPressed(): Boolean {
        onBack()
        return true
    }

    data class Footer(
        val onClick: () -> Unit,
        val label: String,
        val buttonStyle: Button.Style
    )

    sealed class Content {
        abstract val title: String
        /**
         * Both shown subclasses override this as non-null.
         */
        abstract val footer: Footer?

        data class TipSelection(
            val rows: List<Any>,
            override val footer: Footer
        ) : Content() {
            // Tip selection always has an empty title.
            override val title: String = ""
        }

        data class CustomTip(
            val value: String,
            val hint: String,
            val validator: ICMoneyAmountInputValidator?,
            val onValueChanged: (String) -> Unit,
            val onInputSubmit: () -> Unit,
            override val title: String,
            override val footer: Footer
        ) : Content()

    }
}

/*
 * Expands or collapses an FAQ answer on each question tap and sets the question's end icon to
 * match: add while hidden, subtract while shown.
 */
package com.instacart.client.express.account.partnerships.delegates

import android.view.View
import com.instacart.client.express.databinding.IcExpressPartnershipFaqItemBinding
import com.instacart.client.starmarket.R

internal class ICExpressPartnershipFAQItemToggleAction(private val binding: IcExpressPartnershipFaqItemBinding) : () -> Unit {
    override fun invoke() {
        // Anything other than VISIBLE, INVISIBLE included, counts as hidden and becomes VISIBLE.
        binding.answer.visibility = if (binding.answer.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The icon is picked from the state just set, so this step must run after the flip.
        if (binding.answer.visibility == View.GONE) {
            binding.question.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ds_actions_add,
                0
            )
        } else {
            binding.question.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ds_actions_subtract,
                0
            )
        }
    }
}

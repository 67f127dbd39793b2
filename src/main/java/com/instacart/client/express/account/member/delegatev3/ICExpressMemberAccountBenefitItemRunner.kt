/*
 * Holds a view binding and a block, and runs the block on that binding when invoked.
 */
package com.instacart.client.express.account.member.delegatev3

import androidx.viewbinding.ViewBinding

class ICExpressMemberAccountBenefitItemRunner(
    private val block: (ViewBinding) -> Unit,
    private val binding: ViewBinding
) : () -> Unit {

    override fun invoke() {
        block(binding)
    }
}

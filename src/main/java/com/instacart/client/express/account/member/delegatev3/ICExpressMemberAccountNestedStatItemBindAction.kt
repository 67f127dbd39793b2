/*
 * Defers a stat item bind: invoking it passes the stored binding to the stored function.
 */
package com.instacart.client.express.account.member.delegatev3

import androidx.viewbinding.ViewBinding

class ICExpressMemberAccountNestedStatItemBindAction(
  private val thisRun: (ViewBinding) -> Unit,
  private val binding: ViewBinding,
) : () -> Unit {
  override fun invoke() {
    thisRun(binding)
  }
}

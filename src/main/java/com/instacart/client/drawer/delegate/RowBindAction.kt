/*
 * Applies a Row model as the drawer row view's configuration; both casts throw if given another
 * binding or model type.
 */
package com.instacart.client.drawer.delegate

import androidx.viewbinding.ViewBinding
import com.instacart.client.navigationdrawer.databinding.IcNavigationDrawerRowBinding
import com.instacart.design.row.Row

class RowBindAction(
    private val binding: ViewBinding
) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        model as Row
        binding as IcNavigationDrawerRowBinding
        binding.row.setConfiguration(model)
    }
}

/*
 * Inflates a drawer row layout against its parent without attaching it, then returns the root
 * paired with a RowBindAction over the same binding, so every bind updates this layout.
 */
package com.instacart.client.drawer.delegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.navigationdrawer.databinding.IcNavigationDrawerRowBinding
import com.instacart.design.row.Row

class RowBindingFactory : (ICViewArguments) -> ICViewInstance<Row> {
    override fun invoke(build: ICViewArguments): ICViewInstance<Row> {
        val binding = IcNavigationDrawerRowBinding.inflate(build.inflater, build.parent, false)
        return ICViewInstance(
            view = binding.root,
            bind = RowBindAction(binding)
        )
    }
}

/*
 * Writes a menu heading's title into a heading view binding when invoked with the heading.
 */
package com.instacart.client.drawer.delegate

import androidx.viewbinding.ViewBinding

import com.instacart.client.drawer.model.ICMenuHeading
import com.instacart.client.navigationdrawer.databinding.IcNavigationDrawerHeadingBinding

internal class ICMenuHeadingBinder(
        private val binding: ViewBinding,
) : (ICMenuHeading) -> Unit {
    override fun invoke(heading: ICMenuHeading) {
        // The binding must be an IcNavigationDrawerHeadingBinding, or this cast throws.
        binding as IcNavigationDrawerHeadingBinding
        binding.title.text = heading.title
    }
}

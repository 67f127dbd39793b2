/*
 * Adds leading overloads that take a control option, optional padding or an icon, and a trailing
 * overload whose text may be omitted. The icon color defaults to the enabled primary text color.
 */
package com.instacart.design.row

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.IconResource
import com.instacart.design.row.Row.LeadingOption
import com.instacart.design.row.Row.TrailingOption

@PublishedApi
internal sealed interface RowBuilderCD : RowBuilderAB {

    fun leading(
        label: CharSequence,
        option: LeadingOption?,
        contentDescription: String? = null,
        dimension: Dimension? = null
    )

    fun leading(
        icon: IconResource,
        color: Color? = TextColor.PRIMARY.enabled,
        label: CharSequence,
        function: (() -> Unit)? = null,
        contentDescription: String?
    )

    fun trailing(text: CharSequence? = null, option: TrailingOption?, contentDescription: String?)
}

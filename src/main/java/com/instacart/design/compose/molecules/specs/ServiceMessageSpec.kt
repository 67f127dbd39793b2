/*
 * Describes a service message: a title with an optional message, icon and click callback. It uses
 * the regular color style unless set to detriment.
 */
package com.instacart.design.compose.molecules.specs

data class ServiceMessageSpec(
    internal val colorStyle: ColorStyle = ColorStyle.Regular,
    internal val title: String,
    internal val message: String? = null,
    internal val icon: Icon? = null,
    internal val onClick: (() -> Unit)? = null
) {
    enum class Icon {
        Close,
        Chevron
    }

    enum class ColorStyle {
        Regular,
        Detriment
    }
}

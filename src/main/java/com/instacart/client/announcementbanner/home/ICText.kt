/*
 * Pairs display text with the design-system color it is drawn in.
 */
package com.instacart.client.announcementbanner.home

import com.instacart.design.atoms.Color

data class ICText(
    val value: String,
    val color: Color,
)

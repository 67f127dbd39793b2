/*
 * Pairs an optional color with an optional image as a background.
 */
package com.instacart.client.announcementbanner.home

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image

data class ICBackground(
    val color: Color?,
    val image: Image?
)

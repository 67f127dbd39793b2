/*
 * Gives a list of graphics images its own named type, with an EMPTY instance.
 */
package com.instacart.client.api.images

class ICGraphicsImageList : ArrayList<ICGraphicsImage>() {

    companion object {
        val EMPTY = ICGraphicsImageList()
    }
}

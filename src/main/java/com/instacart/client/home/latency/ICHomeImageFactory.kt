/*
 * Declares how home code turns a GraphQL image model into a displayable design image.
 */
package com.instacart.client.home.latency

import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.design.atoms.Image

interface ICHomeImageFactory {
    fun toImage(image: ImageModel): Image
}

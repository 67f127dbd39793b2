/*
 * Adapts the ImageModel constructor that takes a ResponseReader into a function object, so
 * ViewSectionLogoImageReader can pass it to readFragment when it parses a logo image.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "PackageDirectoryMismatch")
internal object LogoImageImageModelReader: Function1<ResponseReader, ImageModel> {
  public override operator fun invoke(reader: ResponseReader): ImageModel = ImageModel(reader)
}

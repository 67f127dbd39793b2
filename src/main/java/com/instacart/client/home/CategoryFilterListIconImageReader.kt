/*
 * Builds an IconImage1 from one response object by reading its type name, then an ImageModel
 * fragment, which is wrapped in a Fragments holder for the result.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.home.HomeLayoutQuery.IconImage1

/** Reads a category filter list's icon image from a response. */
internal object CategoryFilterListIconImageReader : Function1<ResponseReader, IconImage1> {
    override fun invoke(reader: ResponseReader): IconImage1 {
        val __typename: String = reader.readString(IconImage1.RESPONSE_FIELDS[0])!!
        // IconImage1ImageModelReader parses the image; both reads are required, so a null from
        // either makes !! throw NullPointerException.
        val imageModel: ImageModel = reader.readFragment<ImageModel>(IconImage1.Fragments.RESPONSE_FIELDS[0], IconImage1ImageModelReader)!!
        val fragments: IconImage1.Fragments = IconImage1.Fragments(imageModel)

        return IconImage1(
            __typename = __typename,
            fragments = fragments
        )
    }
}

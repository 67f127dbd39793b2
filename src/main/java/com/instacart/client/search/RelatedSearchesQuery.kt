/*
 * Declares the response model for related searches: each RelatedSearch holds a term and a
 * ViewSection, and that section's TermImage wraps an ImageModel fragment. Each type's
 * RESPONSE_FIELDS array lists the fields that the matching Reader and Marshaller look up by index.
 * Reordering an array therefore changes which value is read or written under which field name.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.instacart.client.graphql.core.fragment.ImageModel

class RelatedSearchesQuery {
    data class RelatedSearch(
        val __typename: String,
        val term: String,
        val viewSection: ViewSection
    ) {
        companion object {
            /**
             * The false argument marks each field as not optional, and RelatedSearchReader
             * requires a value for each one with !!.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("term", "term", null, false, null),
                ResponseField.forObject("viewSection", "viewSection", null, false, null)
            )
        }
    }

    data class ViewSection(
        val __typename: String,
        val termImage: TermImage
    ) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("termImage", "termImage", null, false, null)
            )
        }
    }

    data class TermImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            /**
             * Only index 0 is read, by TermImageReader and TermImageMarshaller, for the typename.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class Fragments(
            val imageModel: ImageModel
        ) {
            companion object {
                /**
                 * TermImageReader reads the ImageModel fragment through this single entry.
                 */
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }
}

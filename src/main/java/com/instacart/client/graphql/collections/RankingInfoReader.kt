/*
 * Builds a RankingInfo from a required typename, a required custom-type id and a required list of
 * scores, with the Score constructor building each score straight from its nested reader.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

 object RankingInfoReader : Function1<ResponseReader, CollectionProductsQuery.RankingInfo> {
    /**
     * A null score entry makes map { it!! } throw; for example, three scores with the second one
     * null fail the whole read.
     */
    override operator fun invoke(reader: ResponseReader): CollectionProductsQuery.RankingInfo =
            CollectionProductsQuery.RankingInfo(reader.readString(CollectionProductsQuery.RankingInfo.RESPONSE_FIELDS[0])!!,
            reader.readCustomType<String>(CollectionProductsQuery.RankingInfo.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readList<CollectionProductsQuery.Score>(CollectionProductsQuery.RankingInfo.RESPONSE_FIELDS[2]) { reader ->
                reader.readObject<CollectionProductsQuery.Score> { CollectionProductsQuery.Score(it) }
            }!!.map { it!! }) // every score in the list must be present
}

/*
 * Marshals a SubjectNavigation into an Apollo ResponseWriter. It writes the __typename and
 * all-label strings, then two optional nested tracking-event objects, each through its own
 * marshaller.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.SubjectNavigation

class SubjectNavigationFieldMarshaller(private val navigation: SubjectNavigation) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SubjectNavigation.RESPONSE_FIELDS[0], navigation.__typename)
        writer.writeString(SubjectNavigation.RESPONSE_FIELDS[1], navigation.allLabelString)
        // When a tracking event is null, let yields null, so writeObject gets no marshaller for
        // that field. The same holds for the next line.
        writer.writeObject(SubjectNavigation.RESPONSE_FIELDS[2], navigation.clickCollectionSubjectTrackingEvent?.let { ClickCollectionSubjectTrackingEventMarshaller(it) })
        writer.writeObject(SubjectNavigation.RESPONSE_FIELDS[3], navigation.clickCollectionTrackingEvent?.let { ClickCollectionTrackingEvent1Marshaller(it) })
    }
}

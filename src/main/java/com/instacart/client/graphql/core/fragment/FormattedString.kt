/*
 * Models text as a list of sections, each with an optional name and required content, and converts
 * it to and from Apollo responses. The outer reader hands each list item to Section's reader, and
 * the outer marshaller hands each item to Section's marshaller, so each level must stay consistent
 * with its own RESPONSE_FIELDS order.
 */
package com.instacart.client.graphql.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class FormattedString(
  val __typename: String,
  val sections: List<Section>
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@FormattedString.__typename)
    // The lambda's list parameter is nullable in the writer API, hence the safe call; an empty
    // sections list writes no items.
    writer.writeList(RESPONSE_FIELDS[1], this@FormattedString.sections) { list, listItemWriter ->
      list?.forEach { section ->
        listItemWriter.writeObject(section.marshaller())
      }
    }
  }

  data class Section(
    val __typename: String,
    val name: String?,
    val content: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Section.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Section.name)
      writer.writeString(RESPONSE_FIELDS[2], this@Section.content)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("content", "content", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Section = reader.run {
        Section(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1]),
          readString(RESPONSE_FIELDS[2])!!
        )
      }
    }
  }

  companion object {
    operator fun invoke(reader: ResponseReader): FormattedString = reader.run {
      FormattedString(
        readString(RESPONSE_FIELDS[0])!!,
        readList<Section>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Section> { reader -> Section(reader) } }!!.map { it!! }
      )
    }

    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("sections", "sections", null, false, null)
    )
  }
}

package com.instacart.client.page.analytics

/**
 * A tracked section of a page and the elements it shows.
 */
interface ICSection<out T> {
    val props: ICSectionProps
    val elements: kotlin.collections.List<ICElement<T>>

    /**
     * The capacity is the number of elements the section holds.
     */
    fun sectionDetails(sectionRank: Int?, additionalProperties: Map<String, Any>?): ICSectionDetails = ICSectionDetails(
        format = props.format,
        sectionCapacity = elements.size,
        sectionContentType = props.contentType,
        sectionRank = sectionRank,
        additionalProperties = additionalProperties
    )

    data class List<out T>(
        override val props: ICSectionProps,
        override val elements: kotlin.collections.List<ICElement<T>>
    ) : ICSection<T>

    data class Single<out T>(
        override val props: ICSectionProps,
        val element: ICElement<T>
    ) : ICSection<T> {
        override val elements: kotlin.collections.List<ICElement<T>>
            get() = listOf(element)
    }
}

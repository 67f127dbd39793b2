/*
 * Models an image URL template with named placeholders and their default values; parse builds one
 * by scanning a string piece by piece.
 */
package com.instacart.client.api.images

import com.fasterxml.jackson.annotation.JsonProperty

data class ICResponsiveImage(
    @JsonProperty("template")
    val template: String = "",

    @JsonProperty("defaults")
    val defaults: Map<String, String> = emptyMap()
) {
    companion object {
        fun parse(template: String): ICResponsiveImage {
            var result = ICResponsiveImage()
            template.split(*charArrayOf()).forEachIndexed { index, template ->
                if ((index % 2) == 0) {
                    result = result.copy(template = result.template + template)
                } else {
                    val defaults = template.split(*charArrayOf())
                    val field = defaults[0]
                    // For the pieces "width" and "200", this appends {width} and maps width to
                    // 200; a repeated field keeps its later default.
                    if (defaults.size > 1) {
                        val defaultValue = defaults[1]
                        result = result.copy(template = result.template + "{" + field + "}", defaults = result.defaults + (field to defaultValue))
                    } else {
                        result = result.copy(template = result.template + "{" + field + "}")
                    }
                }
            }
            return result
        }
    }
}

/*
 * Maps a department's id and name from JSON, and absent keys become empty strings.
 */
package com.instacart.client.api.modules.search

import com.fasterxml.jackson.annotation.JsonProperty

data class ICDepartment(
    @JsonProperty("department_id") val departmentId: String = "",
    @JsonProperty("name") val name: String = ""
)

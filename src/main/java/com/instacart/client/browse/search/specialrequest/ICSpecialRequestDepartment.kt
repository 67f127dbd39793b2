/*
 * Spinner entry for a department whose label shows the department name.
 */
package com.instacart.client.browse.search.specialrequest

data class ICSpecialRequestDepartment(
    val departmentId: String = "",
    val name: String = ""
) : ICSpinnerItem {
    override val label: String
        get() = name
}

// Stand-in for the backend's filters of a department page (the "search_filters_v2" module of
// store/{slug}/departments/{id}, visual navigation on, so the page's filter icon shows): its aisles
// (the department and each aisle, chosen as "dept_id" / "aisle_id") and the brands of its items
// (one chosen as "brand_ids[]"), each marked as the page's query chose it. The page then lists only
// the items that match the query.
package stubs.server

class DepartmentFilters(store: BackendStore, private val department: BackendStore.Department, private val query: Map<String, String>) {
  private val aisles = store.aislesOf(department.id)
  private val items = aisles.flatMap { store.itemsIn(it.id) }
  private val aisleId = query["aisle_id"]?.takeIf { id -> aisles.any { it.id == id } }
  private val brand = query["brand_ids[]"]

  /** The department's aisles that the query keeps. */
  fun aisles(): List<BackendStore.Aisle> = aisles.filter { aisleId == null || it.id == aisleId }

  /** The items of [aisle] that the query keeps. */
  fun itemsIn(aisle: BackendStore.Aisle): List<BackendStore.Item> = items.filter { it.aisleId == aisle.id && (brand == null || key(it.brand) == brand) }

  fun module(): Map<String, Any?> {
    val selected = aisles.firstOrNull { it.id == aisleId }?.name ?: department.name.takeIf { query["dept_id"] == department.id }
    return mapOf("id" to "filters-${department.id}", "types" to listOf("search_filters_v2"), "data" to mapOf(
      "visual_nav_enabled" to true, "selected_text" to selected,
      "containers" to mapOf("key" to "containers", "type" to "single_select", "exclusive_sel" to true, "display_name" to "Aisles",
        "options" to listOf(mapOf("key" to department.id, "value" to department.id, "display_name" to department.name, "selected" to (selected == department.name),
          "options" to aisles.map { mapOf("key" to it.id, "value" to it.id, "display_name" to it.name, "selected" to (it.id == aisleId)) }))),
      "filters" to listOf(mapOf("key" to "brand_ids", "type" to "single_select", "exclusive_sel" to true, "display_name" to "Brand",
        "options" to items.map { it.brand }.distinct().map { mapOf("key" to key(it), "value" to key(it), "display_name" to it, "selected" to (key(it) == brand)) }))))
  }

  /** A brand's key in the query: its name in lower case, words joined by "-". */
  private fun key(brand: String) = brand.lowercase().replace(' ', '-')
}

/*
 * Declares one create overload per collections key subtype, so the key's static type picks which
 * formula input comes back.
 */
package com.instacart.client.collections

/**
 * Builds each collection screen's formula input from its key.
 */
interface ICCollectionsInputFactory {
    fun create(aisles: ICCollectionsKey.DepartmentsAndAisles): ICCollectionsDepartmentsAndAislesFormula.Input

    fun create(shelf: ICCollectionsKey.Shelf): ICCollectionsShelfFormula.Input

    fun create(dynamic: ICCollectionsKey.Dynamic): ICDynamicCollectionFormula.Input

    fun create(ids: ICCollectionsKey.FromIds): ICCollectionFromItemIdsFormula.Input
}

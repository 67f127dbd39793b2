/*
 * Declares an empty interface that serves as the collection input factory type.
 */
package com.instacart.client.recipes.collection

interface ICRecipesCollectionInputFactory

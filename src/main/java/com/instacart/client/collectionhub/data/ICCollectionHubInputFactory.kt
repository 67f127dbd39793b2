/*
 * Declares an interface with no members, so implementers have no required methods.
 */
package com.instacart.client.collectionhub.data

interface ICCollectionHubInputFactory

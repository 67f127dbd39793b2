/*
 * Holds the address coachmark's display count and whether it showed this session.
 */
package com.instacart.client.collectionhub.store

interface ICCollectionHubStore {
  var addressCoachmarkDisplayedCount: Int

  var addressCoachmarkDisplayedInSession: Boolean
}

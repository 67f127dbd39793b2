package com.instacart.client.autosuggest

/**
 * Marker interface with no members.
 */
interface ICAutosuggestInputFactory

package com.instacart.client.itemdetailsv4

/**
 * Only ICItemDetailsV4InputFactoryImpl is usable here, since the feature factory casts to it.
 */
interface ICItemDetailsV4InputFactory

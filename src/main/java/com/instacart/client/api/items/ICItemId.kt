/*
 * Item ids are plain strings; any String is accepted.
 */
package com.instacart.client.api.items

typealias ICItemId = String

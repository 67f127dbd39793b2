/*
 * Maps score names to values; for a repeated name, the last score wins.
 */
@file:JvmName("ICProductRankingScoreKt")

package com.instacart.client.graphql.item

fun List<ICProductRankingScore>.toMap(): Map<String, Double?> = associate { it.name to it.value }

/*
 * Maps each sort choice to the lowercase string held in value.
 */
package com.selsanex.core.datamodels.webcontent

enum class SortingOrder (val value: String) {
  RECENT("recent"),
  FEATURED("featured"),
}

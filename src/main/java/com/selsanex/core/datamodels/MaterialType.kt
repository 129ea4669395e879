package com.selsanex.core.datamodels

/** The patron's items in one borrowing status (e.g. overdue), counted by kind of material. */
data class MaterialType(val physical: Int? = null, val digital: Int? = null)

/** All kinds together. */
fun MaterialType.totalCount(): Int = (physical ?: 0) + (digital ?: 0)

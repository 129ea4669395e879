/*
 * Lists the fixed kinds of section as enum constants.
 */
package com.selsanex.core.datamodels

enum class SectionType {
	NAME, CONTACT, HOURS, CLOSURES, FACILITIES, FEATURES
}

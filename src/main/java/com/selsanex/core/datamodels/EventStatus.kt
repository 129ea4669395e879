/*
 * Event status values: cancelled, featured, or NONE for neither.
 */
package com.selsanex.core.datamodels

enum class EventStatus { CANCELLED, FEATURED, NONE }

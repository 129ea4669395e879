/*
 * Lists the two event options, featured and cancelled, as enum constants.
 */
package com.selsanex.core.datamodels

enum class EventOptionId { FEATURED, CANCELLED }

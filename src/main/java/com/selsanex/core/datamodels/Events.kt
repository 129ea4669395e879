/*
 * Wraps a single nullable enabled flag for events.
 */
package com.selsanex.core.datamodels

data class Events(val enabled: Boolean?)

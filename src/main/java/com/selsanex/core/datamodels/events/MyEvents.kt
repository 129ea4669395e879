/*
 * Declares a private cap of three events, visible only within this file.
 */
package com.selsanex.core.datamodels.events

private const val MAX_DISPLAY_EVENTS = 3

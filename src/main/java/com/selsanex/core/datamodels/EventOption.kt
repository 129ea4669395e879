/*
 * Pairs an optional event option id with an EventsStringKey name.
 */
package com.selsanex.core.datamodels

import app.strings2.EventsStringKey

data class EventOption(
    val id: EventOptionId?,
    val name: EventsStringKey
)

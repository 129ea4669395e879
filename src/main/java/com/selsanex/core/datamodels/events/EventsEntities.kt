/*
 * Groups the entity maps that event ids are resolved against; the series map may be absent, while
 * locations and places are both searched by branch id.
 */
package com.selsanex.core.datamodels.events

import com.selsanex.core.datamodels.EventEntityDataModel
import com.selsanex.core.datamodels.EventSeriesData
import com.selsanex.core.datamodels.LocationData

data class EventsEntities(
    val events: Map<String, EventEntityDataModel>,
    val eventSeries: Map<String, EventSeriesData>?,
    val locations: Map<String, LocationData>,
    val places: Map<String, LocationData>
)

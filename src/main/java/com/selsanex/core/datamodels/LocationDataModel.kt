/*
 * Turns the locations response into a list of branches. mapToData asks LocationEntities for its
 * sorted list, and that list first gives each branch its special hours and its missing facility
 * labels from the response's lookup maps.
 */
package com.selsanex.core.datamodels

/**
 * The library's branches as v1/locations gives them: the locations by id and the facility types
 * their facilities name.
 */
data class LocationDataModel(
    val entities: LocationEntities?
) : Mappable<ArrayList<LocationData>> {

    /**
     * Only a missing entities block makes the body invalid, so empty maps still pass and map to an
     * empty list.
     */
    override fun isValid(): Boolean = entities != null

    override fun mapToData(): ArrayList<LocationData> = ArrayList(entities?.locationList(true).orEmpty())
}

data class LocationEntities(
    val locations: Map<String, LocationData>?,
    val facilityTypes: Map<String, FacilityTypeData>?,
    val specialHours: Map<String, SpecialHoursData>?
) {
    /**
     * The branches, each with the special hours its ids name and its facilities labelled by their
     * type; sorted A to Z by name (accents ignored where the unaccented name is set).
     */
    fun locationList(sorted: Boolean): List<LocationData> {
        // toList copies references, so the assignments below change the LocationData objects held
        // in the locations map itself.
        val list = locations?.values?.toList().orEmpty()
        list.forEach { location ->
            location.specialHours = ArrayList(location.specialHoursIds.orEmpty().mapNotNull { specialHours?.get(it) })
            // A label the server already gave is kept. Only a null label is looked up by typeId,
            // and it stays null when the type is unknown.
            location.facilities?.forEach { facility ->
                if (facility.label == null) facility.label = facilityTypes?.get(facility.typeId)?.label
            }
        }
        // Lowercasing keeps case from deciding the order. A branch with neither name has a null
        // key, and sortedBy puts null keys first.
        return if (sorted) list.sortedBy { (it.unaccentedName ?: it.name)?.lowercase() } else list
    }
}

/*
 * Models the branch filter as an immutable selection, made of open-now plus facility types,
 * together with the branches that pass it. The factory starts with every visible facility type
 * offered and unselected. Each toggle or clear returns a new selection, which goes back to create
 * to filter the same loaded branches again. Counts and the subtitle are worked out from the
 * facility list each time they are read.
 */
package com.selsanex.core.datamodels

/** One facility type of the location filter and whether it is chosen. */
data class LocationFacilityFilter(
    val typeId: String,
    val name: String,
    val isSelected: Boolean
)

/** What the location filter has chosen: open now and the facilities a branch must have. */
data class LocationFilterSelectionInput(
    val hasOpenNowSelected: Boolean,
    val facilities: List<LocationFacilityFilter>
) {
    /** The names of the chosen facilities, or null when none is chosen. */
    val subtitle: String?
        get() = facilities.filter { it.isSelected }.joinToString(", ") { it.name }.ifEmpty { null }

    /** The one chosen facility, when exactly one is chosen. */
    val selectedLocationFilter: LocationFacilityFilter?
        get() = facilities.singleOrNull { it.isSelected }

    /** Exactly one option is chosen in all. */
    val isSingleLocation: Boolean
        get() = selectedFilterCount() == 1

    /**
     * Open-now counts as one option; e.g. two facilities chosen plus open now gives 3.
     */
    fun selectedFilterCount(): Int =
        facilities.count { it.isSelected } + if (hasOpenNowSelected) 1 else 0

    /**
     * Keeps every offered facility in the list but unselects each one.
     */
    fun clearSelection(): LocationFilterSelectionInput =
        LocationFilterSelectionInput(false, facilities.map { it.copy(isSelected = false) })

    fun toggleOpenNow(): LocationFilterSelectionInput = copy(hasOpenNowSelected = !hasOpenNowSelected)

    /**
     * Flips every entry with that typeId. An unknown typeId leaves the selection as it was.
     */
    fun toggleFacility(typeId: String): LocationFilterSelectionInput =
        copy(facilities = facilities.map { if (it.typeId == typeId) it.copy(isSelected = !it.isSelected) else it })
}

/** A selection and the branches that pass it. */
data class LocationFilterDataModel(
    val selectionInput: LocationFilterSelectionInput,
    val filteredLocations: List<LocationData>
)

/** Builds the filter model over the loaded branches and the library's facility types. */
class LocationFilterDataModelFactory(
    private val locations: List<LocationData>,
    private val facilityTypes: List<FacilityTypeData>
) {
    /** Nothing chosen; every visible facility type offered. */
    fun create(): LocationFilterDataModel = create(
        LocationFilterSelectionInput(false, facilityTypes.filter { it.id != null && it.isHidden != true }
            .map { LocationFacilityFilter(it.id!!, it.label ?: it.id, false) })
    )

    /** A branch passes when it is open (if asked) and has every chosen facility. */
    fun create(input: LocationFilterSelectionInput): LocationFilterDataModel {
        // The typeIds that a branch must all have to pass.
        val chosen = input.facilities.filter { it.isSelected }.map { it.typeId }
        // Open-now is tested only when it is chosen, and it needs the first value of the branch's
        // latest status to be OPEN. With no facility chosen, all() is true, so every branch passes
        // the facility test.
        val filtered = locations.filter { location ->
            (!input.hasOpenNowSelected || location.latestAvailabilityStatus?.first == BranchStatus.OPEN) &&
                chosen.all { id -> location.facilities.orEmpty().any { it.typeId == id } }
        }
        // The selection travels with its result, so the next toggle builds on it.
        return LocationFilterDataModel(input, filtered)
    }
}

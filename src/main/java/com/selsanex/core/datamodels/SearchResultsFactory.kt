/*
 * Builds SearchResults from a bib search response. The catalog search data supplies the query,
 * pagination, fields and sort options. Each result's representative and manifestation ids are
 * looked up in the response's bib entity map, and each bib found becomes a SearchBibData with one
 * availability entry per manifestation. Display text comes from the string provider, with gateway
 * messages as the fallback for status and the only source of format labels. The lookup writes
 * availableFormats onto the BibsData objects held in the entity map.
 */
package com.selsanex.core.datamodels

import app.config.StringProvider
import extensions.addPrefixIfNotEmptyOrNull
import app.locations2.GatewayPrefix
import app.strings2.BibStringKey
import app.strings2.MasterKey
import app.strings2.MediaCategory
import app.library.support.StringFormatter
import support.joinIfNotEmptyOrNull
import java.util.Locale

class SearchResultsFactory(
	private val stringsDataSource: StringProvider,
	private val gatewayMessages: Map<String, String>? = null
) {

	/**
	 * Returns null when the search type or the query is missing; otherwise it always returns
	 * results, with empty lists standing in for missing results or fields.
	 */
	fun mapToSearchResults(bibSearchResponse: BibSearchResponse): SearchResults? {
		var searchResults: SearchResults? = null

		val catalogSearchData = bibSearchResponse.catalogSearchData
		if (catalogSearchData.searchType != null && catalogSearchData.query != null) {
			// A missing scope and a missing site default both become "", so a response with
			// neither counts as the current scope.
			val scopeId = catalogSearchData.scope ?: ""

			val defaultScopeId =
				bibSearchResponse.entities?.sites?.get(scopeId)?.defaultScopeId ?: ""

			searchResults = SearchResults(
				searchType = catalogSearchData.searchType,
				query = catalogSearchData.query,
				sort = getAppliedSortIdentifier(catalogSearchData),
				bibs = catalogSearchData.results?.mapNotNull {
					// Results whose representative id is not in entities.bibs are dropped rather
					// than mapped.
					getBibsDataFromResult(bibSearchResponse, it)?.let { bibsData ->
						bibsData.toSearchBibData()
					}
				} ?: listOf(),
				pagination = catalogSearchData.pagination,
				fields = catalogSearchData.fields ?: listOf(),
				sortBys = catalogSearchData.sortBys?.map {
					// Without gateway messages the label is null; with them, an unknown id falls
					// back to the "sort." key string itself.
					FieldFilter(
						applied = getAppliedSortIdentifier(catalogSearchData) == it?.id,
						label = gatewayMessages?.getOrDefault(
							"sort.${it?.id}", "sort.${it?.id}"
						),
						value = it?.id.orEmpty(),
						count = null,
						groupIds = null
					)
				},
				isSearchScopeCurrent = scopeId == defaultScopeId
			)
		}
		return searchResults
	}

	/** The id of the sort order the response marks as applied. */
	private fun getAppliedSortIdentifier(catalogSearchData: CatalogSearchData): String? =
		catalogSearchData.sortBys?.firstOrNull { it?.applied == true }?.id

	/**
	 * The jacket link takes localUrl first, then large, medium and small. The rating is set only
	 * when totalCount is above zero, so an unrated bib gets null rather than 0.
	 */
	private fun BibsData.toSearchBibData(): SearchBibData {
		return SearchBibData(
			id = id,
			briefBibId = briefInfo?.id,
			jacketLink = briefInfo?.jacket?.let { it.localUrl ?: it.large ?: it.medium ?: it.small },
			title = briefInfo?.title,
			subtitle = briefInfo?.subtitle,
			authors = briefInfo?.getAuthorString(),
			publicationDate = briefInfo?.publicationDate,
			rating = briefInfo?.rating?.totalCount?.takeIf { it > 0 }
				?.let { briefInfo?.rating?.averageRating?.toFloat() },
			metadata = briefInfo?.metadata(),
			format = briefInfo?.format,
			availableFormats = availableFormats.map {
				BibAvailabilityFormat(
					id = it.id,
					briefInfoId = it.briefInfo?.id,
					metadataId = it.briefInfo?.metadataId,
					bibType = it.availability?.bibType,
					bibFormatIcon = it.briefInfo?.getBibFormatIcon() ?: MediaCategory.OTHER,
					metadata = it.briefInfo.metadata(),
					status = it.getStatus(stringsDataSource, gatewayMessages),
					statusType = it.availability?.statusType,
					itemContentDescription = it.getStatusText(stringsDataSource, gatewayMessages),
					actionContentDescription = it.getActionsText(stringsDataSource),
					callNumber = it.briefInfo?.callNumber
				)
			},
			availability = availability,
			briefInfo = briefInfo?.mapToData(),
			policy = policy,
			multiScriptTitle = briefInfo?.multiScriptTitle,
			contentDescription = briefInfo?.getContentDescription()
		)
	}

	/**
	 * Joins this bib's metadata with the localised item-actions text for accessibility.
	 */
	private fun BibsData.getActionsText(stringsDataSource: StringProvider): String? {
		return listOf(
			this.briefInfo.metadata(),
			stringsDataSource.getStringForKey(BibStringKey.ITEM_ACTIONS.key)
		).joinIfNotEmptyOrNull()

	}

	private fun BibsData.getStatusText(
		stringsDataSource: StringProvider,
		gatewayMessages: Map<String, String>?
	): String? {
		return listOf(
			this.briefInfo.metadata(),
			this.getStatus(stringsDataSource, gatewayMessages)
		).joinIfNotEmptyOrNull()
	}

	/**
	 * Returns null if either input is null or the id has no entry.
	 */
	private fun getBibsDataFromIdentifier(
		bibIdentifier: String?,
		entities: BibEntities?
	): BibsData? {
		return if (bibIdentifier != null && entities != null) {
			entities.bibs?.get(bibIdentifier)
		} else {
			null
		}
	}

	/**
	 * Mutates the found bib by replacing its availableFormats. Manifestation ids with no entry are
	 * skipped, and the formats are discarded if the representative is missing.
	 */
	private fun getBibsDataFromResult(
		bibSearchResponse: BibSearchResponse,
		result: Result?
	): BibsData? {
		val bibs =
			getBibsDataFromIdentifier(result?.representative, bibSearchResponse.entities)

		val availableFormats = if (result != null && result.manifestations != null) {
			result.manifestations.mapNotNull { manifestation ->
				getBibsDataFromIdentifier(manifestation, bibSearchResponse.entities)
			}
		} else {
			listOf()
		}

		return if (bibs != null) {
			bibs.availableFormats = availableFormats
			bibs
		} else {
			null
		}
	}

	// Prefers the localised string for the status and falls back to the gateway message.
	private fun BibsData.getStatus(
		stringsDataSource: StringProvider,
		gatewayMessages: Map<String, String>?
	): String {
		// Stays "" when there is no status or any lookup throws.
		var stringForKey = ""
		val status = try {
			availability?.localisedStatus ?: availability?.status
		} catch (e: Exception) {
			null
		}

		if (status != null) {
			// The lowercased status is appended to the prefix to form the provider key. An empty
			// provider result triggers the gateway lookup.
			stringForKey = try {
				val key = GatewayPrefix.BIB_AVAILABILITY_FIREBASE_PREFIX.value +
						status.lowercase(Locale.getDefault())
				val localisedString = stringsDataSource.getStringWithFallback(key, "")

				if (localisedString.isEmpty()) {
					val gatewayKey = status.addPrefixIfNotEmptyOrNull(
						GatewayPrefix.BIB_AVAILABILITY_GATEWAY_PREFIX.value
					)
					// Map.getValue throws for a missing key, and the catch turns that into "". A
					// null map yields "" through orEmpty.
					gatewayMessages?.getValue(gatewayKey).orEmpty()
				} else {
					localisedString
				}
			} catch (e: Exception) {
				""
			}
		}

		return stringForKey
	}

	/**
	 * When a format exists it is replaced by its gateway label, which may be "". The publication
	 * date is then joined with ", " and the edition with " | ".
	 */
	private fun BriefInfo?.metadata(): String {
		var metadata = this?.format

		if (this?.format != null) {
			metadata = getBibFormat()
		}

		this?.publicationDate?.let { publicationDate ->
			metadata = metadata.joinIfNotEmptyOrNull(delimiter = ", ", publicationDate)
		}

		this?.edition?.let { edition ->
			metadata = metadata.joinIfNotEmptyOrNull(delimiter = " | ", edition)
		}

		return metadata ?: ""
	}

	/**
	 * The multi-script author comes first, followed by the authors list, all separated by " • ".
	 */
	private fun BriefInfo.getAuthorString(): String {
		return listOfNotNull(this.multiScriptAuthor, this.authors?.joinToString(" • ")).joinToString(" • ")
	}

	private fun BriefInfo?.getBibFormat(): String {
		return try {
			this?.format?.let { bibFormat ->
				val gatewayKey = bibFormat.addPrefixIfNotEmptyOrNull(
					GatewayPrefix.BIB_FORMAT_GATEWAY_PREFIX.value
				)
				// A missing gateway key makes getValue throw, which is caught and gives "".
				gatewayMessages?.getValue(gatewayKey)
			} ?: ""
		} catch (e: Exception) {
			""
		}
	}

	/**
	 * The rating sentence, formatted out of a total of 5, is included only when totalCount is
	 * above zero.
	 */
	private fun BriefInfo.getContentDescription(): String {
		return listOfNotNull(
			multiScriptTitle,
			this.title,
			this.subtitle,
			this.getAuthorString(),
			StringFormatter.formatStringResource(
				stringsDataSource,
				BibStringKey.RATING_BAR_ACCESSIBILITY_TEXT.key,
				hashMapOf("rating" to "${this.rating?.averageRating?.toFloat()}", "total" to 5.toString())
			).takeIf { (this.rating?.totalCount ?: 0) > 0 }
		).joinIfNotEmptyOrNull()

	}

	/**
	 * A null format is passed as "" to derive the category.
	 */
	private fun BriefInfo.getBibFormatIcon(): MediaCategory {
		return MasterKey(format.orEmpty(), 0).category
	}
}

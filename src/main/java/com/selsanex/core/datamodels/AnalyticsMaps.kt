/*
 * Converts the analytics models into the plain maps posted to GA4, dropping null values so absent
 * fields are left out instead of being sent as null.
 */
package com.selsanex.core.datamodels

/** Drops the entries whose value is null. */
fun <K, V> Map<K, V?>.toNotNullMap(): Map<K, V> =
    entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

/** The event as GA4 reads it: `name` and `params`. */
fun AnalyticsEvent.toMap(): Map<String, Any> = mapOf("name" to eventName, "params" to data.toNotNullMap())

/** The post body as GA4 reads it: `client_id`, `user_id` (when known) and `events`. */
fun AnalyticsEventPayload.toMap(): Map<String, Any> =
    mapOf("client_id" to gaClientId, "user_id" to encodedLibraryCardId, "events" to events).toNotNullMap()

/**
 * The product and organization maps hold only non-null values, so they need no filter.
 */
fun AnalyticsProduct.toMap(): Map<String, String> = mapOf("product_id" to id, "product_version" to version)

fun AnalyticsOrganization.toMap(): Map<String, String> = mapOf("subdomain" to subdomain)

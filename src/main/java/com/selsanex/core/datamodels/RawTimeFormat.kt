package com.selsanex.core.datamodels

/**
 * Marks a time kept as the server's unparsed string.
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class RawTimeFormat

/*
 * Response models implement mapToData. isValid is true unless a model overrides it, as
 * LocationDataModel does.
 */
package com.selsanex.core.datamodels

/**
 * A response model that maps to the app's data; a body that is not valid counts as an invalid body.
 */
interface Mappable<T> {
    fun mapToData(): T

    fun isValid(): Boolean = true
}

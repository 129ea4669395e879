/*
 * The Nothing type parameters let Success, Error and the success with no body each fit any
 * Outcome<T, E>.
 */
package com.selsanex.core.datamodels

/**
 * The result of a call: a value, an error, or a success that carried no body (HTTP 204).
 */
sealed class Outcome<out T, out E> {
    data class Success<out T>(val value: T) : Outcome<T, Nothing>()
    data class Error<out E>(val value: E) : Outcome<Nothing, E>()
    object SuccessWithNoResponseBody : Outcome<Nothing, Nothing>()
}

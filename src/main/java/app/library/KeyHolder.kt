/*
 * A one-method interface whose only member returns a non-null value of any type.
 */
package app.library

/**
 * Gives the app's information (MasterKey built from a Context holds the app's name); d() returns
 * the holder itself.
 */
interface KeyHolder {
    fun d(): Any
}

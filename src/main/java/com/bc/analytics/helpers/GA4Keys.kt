/*
 * Exposes GA4 credentials as encrypted byte arrays, plus the measurementId, secretKey and library
 * keys read from them. Each default getter allocates a new array on every read.
 */
package com.bc.analytics.helpers

interface GA4Keys {
    val encryptedMeasurementIdStage: ByteArray
        get() = ByteArray(16)

    val encryptedSecretKeyStage: ByteArray
        get() = ByteArray(32)

    val encryptedMeasurementIdProduction: ByteArray
        get() = ByteArray(16)

    val encryptedSecretKeyProduction: ByteArray
        get() = ByteArray(32)

    val measurementId: String?
    val secretKey: String?
    val libraryPropertyKeys: GA4KeysData?
}

package com.bc.analytics.helpers

import kotlin.text.Charsets
import app.config.FeatureFlagProvider
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Implementation of the GA4Keys interface
 *
 * This class is responsible for retrieving the measurement ID and secret key
 *
 * It uses the AES algorithm to decrypt the stored keys with a key supplied by the feature flag provider
 */
class GA4KeysImpl(private val featureFlagProvider: FeatureFlagProvider) : GA4Keys {
    /**
     * Builds the AES secret key used for decryption
     *
     * The key material is the first value of the secret key pair supplied by the feature flag provider
     *
     * If the key material is empty, the function returns null
     *
     * @return The AES secret key or null if the key material is empty
     */
    private fun generateKey(): SecretKey? {
        // Read on every call, so a changed flag value takes effect on the next lookup.
        val secretKeyPair = featureFlagProvider.getGa4KeyConfig()
        // An empty first value means no key is configured, and decryption is skipped.
        return if (secretKeyPair.first.isNotEmpty()) {
            // The key length in bytes must be 16, 24 or 32, or SecretKeySpec use fails at cipher
            // init.
            val keyBytes = secretKeyPair.first.toByteArray(Charsets.UTF_8)
            SecretKeySpec(keyBytes, "AES")
        } else {
            null
        }
    }

    /**
     * Decrypts the given data using the AES algorithm
     *
     * The data is decrypted using the secret key generated from the secret key pair
     *
     * If decryption yields no bytes, the function returns an empty string
     *
     * @param cipherText The encrypted data to decrypt
     *
     * @return The decrypted data as a string or null if no secret key is available
     */
    private fun decryptKeys(cipherText: ByteArray): String? {
        // A new Cipher per call keeps this free of shared mutable state across threads.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")

        // Without a key, the method falls through and returns null rather than an empty string.
        generateKey()?.let { secretKey ->
            cipher?.init(Cipher.DECRYPT_MODE, secretKey)
            val decryptedBytes = cipher?.doFinal(cipherText)
            // Empty string distinguishes "key present but nothing decrypted" from "no key" (null).
            return decryptedBytes?.let { String(it, Charset.forName("UTF-8")) } ?: ""
        }
        // Null signals that no key material was available.
        return null
    }

    /**
     * Retrieves the measurement ID for the GA4 measurement protocol
     *
     * The measurement ID is decrypted using the AES algorithm
     *
     * @return The measurement ID for the GA4 measurement protocol or null if no secret key is available
     */
    override val measurementId: String?
        get() = decryptKeys(encryptedMeasurementIdProduction)

    /**
     * Retrieves the secret key for the GA4 measurement protocol
     *
     * The secret key is decrypted using the AES algorithm
     *
     * @return The secret key for the GA4 measurement protocol or null if no secret key is available
     */
    override val secretKey: String?
        get() = decryptKeys(encryptedSecretKeyProduction)

    /**
     * Retrieves the library property keys for the GA4 measurement protocol
     *
     * The library property keys are retrieved from the feature flag provider and wrapped in a GA4KeysData object
     *
     * If any of the required keys are null or empty, the function returns null
     *
     * @return The library property keys for the GA4 measurement protocol or null if any required key is null or empty
     */
    override val libraryPropertyKeys: GA4KeysData?
        get() {
            // First is the measurement id and second the API secret; the order is swapped when
            // building the result.
            val libraryPropertyPair = featureFlagProvider.getGa4MeasurementConfig()
            // A null or empty value on either side yields null, so a partial pair is never
            // returned.
            return if (libraryPropertyPair.second.isNullOrEmpty() || libraryPropertyPair.first.isNullOrEmpty()) {
                null
            } else {
                GA4KeysData(
                    apiSecret = libraryPropertyPair.second,
                    measurementId = libraryPropertyPair.first,
                )
            }
        }
}

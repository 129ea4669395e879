/*
 * Reads settings.json from the app's assets under Robolectric, parses it with Gson into
 * GlobalSettings and checks one string of the default entry.
 */
package com.selsanex.core.datamodels

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

/** The bundled settings.json reads into GlobalSettings as the settings loader reads it. */
@RunWith(RobolectricTestRunner::class)
class SettingsAssetTest {
    @Test
    fun defaultStringsHoldTheLogInErrorText() {
        val json = RuntimeEnvironment.getApplication().assets.open("settings.json").reader().readText()
        // The !! operators make the test fail with a NullPointerException if the default entry or
        // its strings map is missing.
        val strings = Gson().fromJson(json, GlobalSettings::class.java).globalSettings["default"]!!.strings!!
        assertEquals("The card number or PIN you entered is not correct. Please try again.", strings["errorMessageInvalidUsernameOrPin"])
    }
}

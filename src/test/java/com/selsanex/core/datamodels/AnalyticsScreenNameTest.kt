/*
 * Checks AnalyticsScreenName.pageLocationPath against the entry point passed in. From onboarding
 * the log-in path gains an onboarding prefix and is bare otherwise. The no-card path is nested
 * under whichever screen led to it, and the library-cards path sits under settings.
 */
package com.selsanex.core.datamodels

import app.strings2.AccountEntryPoint
import app.strings2.LibraryCardEntryPoint
import app.strings2.LoginEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Test

/** Page paths follow the entry point each screen passes (log-in: LibraryCardEntryPoint, no card: LoginEntryPoint). */
class AnalyticsScreenNameTest {
    @Test
    fun pagePathsFollowTheScreensEntryPoints() {
        assertEquals("onboarding/login", AnalyticsScreenName.LOGIN.pageLocationPath(LibraryCardEntryPoint.FROM_ONBOARDING))
        assertEquals("login", AnalyticsScreenName.LOGIN.pageLocationPath(LibraryCardEntryPoint.FROM_OTHER))
        assertEquals("onboarding/nocard", AnalyticsScreenName.NO_CARD.pageLocationPath(LoginEntryPoint.FROM_ONBOARDING))
        assertEquals("login/nocard", AnalyticsScreenName.NO_CARD.pageLocationPath(LoginEntryPoint.FROM_LOGIN))
        assertEquals("settings/librarycards", AnalyticsScreenName.LIBRARY_CARDS.pageLocationPath(AccountEntryPoint.FROM_SETTINGS))
    }
}

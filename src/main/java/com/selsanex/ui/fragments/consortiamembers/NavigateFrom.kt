/*
 * Names three origins a navigation can start from: settings, home, onboarding.
 */
package com.selsanex.ui.fragments.consortiamembers

enum class NavigateFrom {
    SETTINGS, HOME, ONBOARDING
}

/*
 * Names the screen a navigation starts from, with NONE for no origin.
 */
package com.selsanex.network.apicalls.login

enum class NavigationTransition {
    FROM_REGISTRATION,
    FROM_LIBRARY_CARD,
    FROM_ONBOARDING,
    FROM_LOGIN,
    FROM_CONSORTIA_MEMBER_SWITCHER,
    NONE
}

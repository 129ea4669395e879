/*
 * Orders consortium members so the one whose subdomain matches the stored library identifier comes
 * first.
 */
package app.settings

import app.onboarding.OnboardingViewModel
import com.selsanex.core.datamodels.ConsortiumMember

/**
 * The member picker's second ordering (kind 3, over the picker's view model): the member whose
 * subdomain is the stored library comes first; the sort is stable, so the others keep their order.
 */
class SettingsItem(val kind: Int, val owner: OnboardingViewModel) : Comparator<ConsortiumMember> {
    override fun compare(a: ConsortiumMember, b: ConsortiumMember): Int {
        val selected = owner.sharedPreferenceStorage.selectedLibraryIdentifier
        // false sorts before true, so the matching member ranks lower and comes first; the stored
        // identifier is read again on every comparison.
        return compareValues(a.subdomain != selected, b.subdomain != selected)
    }
}

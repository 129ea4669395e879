package utils

import android.view.View
import androidx.fragment.app.Fragment
import app.config.StringProvider
import showcase.Showcase
import showcase.ShowcaseConfig

/** A tooltip over [anchor] for [config]'s step, its texts read through [strings]. */
fun createShowcase(fragment: Fragment, config: ShowcaseConfig, anchor: View?, strings: StringProvider): Showcase =
    Showcase(
        config,
        anchor,
        strings.getStringForKey(config.titleKey),
        strings.getStringForKey(config.messageKey),
        strings.getStringForKey(config.accessibilityKey)
    )

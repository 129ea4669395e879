/*
 * A single-constant enum whose value carries the card state to set when the unregister screen
 * finishes.
 */
package com.selsanex.ui.fragments.settings.interaction.unregisteraccount

import app.settings.items.AvatarModel

/**
 * How the unregister screen ends. Its view model's card state (uiStateLive) takes [uiState]: on
 * SUCCESS the card is cleared (null), and the screen closes.
 */
enum class FinishAction(val uiState: AvatarModel?) {
    /**
     * Its null uiState means the card state becomes null.
     */
    SUCCESS(null)
}

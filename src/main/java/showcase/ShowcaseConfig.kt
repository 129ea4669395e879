package showcase

/**
 * One step of a guided tour: its id, the string keys of its title, message and spoken label, its
 * number in the tour, and what runs once the step is closed.
 */
class ShowcaseConfig(
    val id: String,
    val titleKey: String,
    val messageKey: String,
    val accessibilityKey: String,
    val step: Int,
    val onComplete: (() -> Unit)? = null
)

package app.settings.items

/**
 * The signed-in patron's card row: name, tint colour, subtitle, avatar and the row's spoken
 * description, as the avatar row bindings read them.
 */
data class AvatarModel(
    @JvmField val name: String,
    @JvmField val tintColor: String,
    @JvmField val subtitle: String,
    @JvmField val avatarUrl: String,
    @JvmField val contentDescription: String
)

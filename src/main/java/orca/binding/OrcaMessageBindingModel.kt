package orca.binding

/**
 * One Messenger message row: [displayTitle] the sender, [displayBody] the text without a group
 * sender prefix, [formattedTime] the post time. The sender shows only in group talks ([isTagged]).
 */
data class OrcaMessageBindingModel(
    val id: Long,
    val displayTitle: String?,
    val displayBody: String?,
    val formattedTime: String,
    val isTagged: Boolean,
)

package orca.binding

/** The message rows of one Messenger talk, oldest first. */
data class OrcaMessageListBindingModel(val messages: List<OrcaMessageBindingModel>)

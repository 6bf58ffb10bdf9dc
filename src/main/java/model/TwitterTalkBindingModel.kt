package model

/** The message rows of one Twitter talk, oldest first. */
data class TwitterTalkBindingModel(val messages: List<MessageItem>)

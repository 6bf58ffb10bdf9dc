/*
 * Pairs an Instagram thread number and user number in one SubscriptionOption value of the form
 * "T<thread>U<user>". The second constructor builds that string and passes it to the first, which
 * parses both numbers back out of it.
 */
package app.instagram

import app.entity.SubscriptionOption

class ThreadUserId : SubscriptionOption {
    private val threadId: ThreadId
    private val userId: UserId

    constructor(value: String) : super(value) {
        // Example: "T12U34" gives ThreadId("12") and UserId("34"); a value lacking "T" or "U"
        // followed by digits throws.
        threadId = Regex("T\\d+").find(value)?.value?.let {
            ThreadId(
                Regex("\\d+").find(it)?.value ?: throw IllegalArgumentException("ThreadId must not be null, pattern threadId numbers not found.")
            )
        } ?: throw IllegalArgumentException("ThreadId must not be null, pattern threadId not found.")
        userId = Regex("U\\d+").find(value)?.value?.let {
            UserId(
                Regex("\\d+").find(it)?.value ?: throw IllegalArgumentException("UserId must not be null, pattern userId numbers not found.")
            )
        } ?: throw IllegalArgumentException("UserId must not be null, pattern userId not found.")
    }

    constructor(threadId: ThreadId, userId: UserId) : this("T" + threadId.value + "U" + userId.value)

    companion object
}

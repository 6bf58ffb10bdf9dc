package app.model

import `in`.a_2
import s1.h_2

/**
 * All a_2 slots default to null; only options always has a value.
 */
class NotificationConfig(
    private val primary: a_2? = null,
    private var options: h_2 = h_2.e.a(),
    private var second: a_2? = null,
    private var third: a_2? = null,
    private var fourth: a_2? = null,
    private var fifth: a_2? = null,
    private var sixth: a_2? = null
)

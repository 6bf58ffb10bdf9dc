package app.util

import androidx.lifecycle.g0_2

/**
 * A null value counts as false, the same as an explicit false.
 */
fun g0_2<Boolean>.isTrue(): Boolean = (f() == true)

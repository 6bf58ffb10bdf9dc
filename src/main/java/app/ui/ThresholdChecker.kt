package app.ui

import kotlin.random.Random

/**
 * Samples users: true for about [percent] out of a hundred calls (0 never, 100 always).
 */
object ThresholdChecker {
    fun check(percent: Int): Boolean = Random.nextInt(100) < percent
}

package ext

/**
 * True once [actual] has reached [expected].
 */
fun matchesCount(actual: Int, expected: Int): Boolean = actual >= expected

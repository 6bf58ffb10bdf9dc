/*
 * The cleaner strips one sender prefix of the form name, "さん" and ": " from the start of the first
 * line only. A later line or a second prefix is kept as is, and an empty remainder or null input
 * gives null.
 */
package app.twitter3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MessageTextParserTest {
    @Test
    fun senderPrefixIsCutFromTheFirstLineOnly() {
        assertEquals("hi", MessageTextParser.cleanMessageBody("Aliceさん: hi"))
        assertEquals("Bさん: hi", MessageTextParser.cleanMessageBody("Aさん: Bさん: hi"))
        assertEquals("hi", MessageTextParser.cleanMessageBody("hi"))
        assertEquals("x\nAさん: hi", MessageTextParser.cleanMessageBody("x\nAさん: hi"))
        assertNull(MessageTextParser.cleanMessageBody("Aliceさん: "))
        assertNull(MessageTextParser.cleanMessageBody(null))
    }
}

/*
 * Checks AppVersion ordering. Segments compare as numbers rather than text, missing segments count
 * as zero, and null and empty names equal each other and rank below any real version.
 */
package app.logic

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppVersionTest {

    @Test
    fun comparesPartByPartWithMissingNamesLowest() {
        assertTrue(AppVersion("6.0.1").compareWith(AppVersion("5.9.9")) > 0)
        // 10 beats 9 as a number, although "10" sorts before "9" as text.
        assertTrue(AppVersion("6.0.10").compareWith(AppVersion("6.0.9")) > 0)
        assertTrue(AppVersion("6.0").compareWith(AppVersion("6.0.1")) < 0)
        // The missing third segment is padded with 0, so the two versions are equal.
        assertEquals(0, AppVersion("6.0").compareWith(AppVersion("6.0.0")))
        assertTrue(AppVersion("0.0.1").compareWith(AppVersion(null)) > 0)
        assertTrue(AppVersion("").compareWith(AppVersion("0.0.1")) < 0)
        assertEquals(0, AppVersion(null).compareWith(AppVersion("")))
    }
}

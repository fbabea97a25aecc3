// Stands in for the location SDK's shrunk copy of Kotlin's string helpers; hands on to kotlin-stdlib.
package i.f0;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    /** startsWith with Kotlin's default mask: bit 2 set means ignoreCase takes its default, false. */
    public static boolean a(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
}

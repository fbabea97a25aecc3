// Stands in for the location SDK's shrunk copy of Kotlin's Intrinsics; hands on to kotlin-stdlib.
package i.a0.c;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    private h_2() {
    }

    /** Null-safe equality. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws the NullPointerException of a null that Kotlin did not allow. */
    public static void b() {
        Intrinsics.throwNpe();
    }

    /** Kotlin's check of a non-null parameter. */
    public static void d(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}

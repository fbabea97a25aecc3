// Stands in for the location SDK's shrunk copy of Kotlin's DefaultConstructorMarker.
package i.a0.c;

/** Marks the synthetic constructors; never instantiated, always passed as null. */
public final class f_2 {
    private f_2() {
    }
}

/*
 * All three StringTable methods and o6c.a end in get. JvmStatic lets Java code call them as static
 * methods without going through INSTANCE.
 */
package unnamed

/** Hidden strings: every lookup hands its argument back unchanged. */
object StringTable {
    @JvmStatic
    fun get(s: String): String = s

    @JvmStatic
    fun decode(s: String): String = get(s)

    @JvmStatic
    fun decrypt(s: String): String = get(s)
}

object o6c {
    @JvmStatic
    fun a(s: String): String = StringTable.get(s)
}

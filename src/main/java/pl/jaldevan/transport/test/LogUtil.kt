/*
 * Prints data to stdout between a name banner and a same-length equals rule, plus two blank lines.
 */
package pl.jaldevan.transport.test

object LogUtil {

    fun logSection(name: String, data: Any?) {
        val title = "=======================================$name======================================="
        val line = "=".repeat(title.length)

        println(title)
        println(data)
        println(line)

        println()
        println()
    }
}

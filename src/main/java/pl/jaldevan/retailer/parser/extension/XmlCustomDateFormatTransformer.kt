/*
 * Adapts LocalDateTimeConverter to Simple XML's Transform interface, so LocalDateTime values are
 * read and written as ISO offset date-time text in the system zone.
 */
package pl.jaldevan.retailer.parser.extension

import org.simpleframework.xml.transform.Transform
import org.threeten.bp.LocalDateTime

class XmlCustomDateFormatTransformer : Transform<LocalDateTime> {
    override fun read(value: String): LocalDateTime =
        LocalDateTimeConverter.read(value)

    override fun write(value: LocalDateTime): String =
        LocalDateTimeConverter.write(value)
}

package pl.jaldevan.retailer.parser.extension

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object LocalDateTimeConverter {

    /** ISO 8601 date-time with its offset, as nexo time stamps are written. */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    fun read(value: String): LocalDateTime {
        // Full date-times with offset or zone parse here; anything else falls to the date-only
        // branch.
        val time = try {
            ZonedDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME)
        } catch (e: Exception) {
            // Date-only input with offset: use the current time of day in that zone
            val accessor = DateTimeFormatter.ISO_OFFSET_DATE.parse(value)
            val id = ZoneId.from(accessor)
            // Takes the current instant's local time in the input zone, so the result depends on
            // when it is called.
            ZonedDateTime.of(LocalDate.from(accessor), ZonedDateTime.now().withZoneSameInstant(id).toLocalTime(), id)
        }
        // Converts to the system default zone, so the returned LocalDateTime is the same instant
        // seen locally.
        return time.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    }

    fun write(value: LocalDateTime): String =
        ZonedDateTime.of(value, ZoneId.systemDefault()).format(dateFormatter)
}

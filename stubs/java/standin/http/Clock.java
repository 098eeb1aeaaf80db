// Part of the stand-in for the broker's HTTP servers (standin.http.HttpStandIn): the server's
// clock, in the app's time zone (UTC+8).
package standin.http;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/** Server time as the app reads it, and change stamps that never repeat or go back. */
final class Clock {
    static final ZoneOffset ZONE = ZoneOffset.ofHours(8);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private LocalDateTime lastStamp;
    /** The stamp of the data the server starts with. */
    final String start = stamp();

    /** Now, yyyy-MM-dd HH:mm:ss at UTC+8. */
    String now() {
        return LocalDateTime.now(ZONE).format(STAMP);
    }

    LocalDate today() {
        return LocalDate.now(ZONE);
    }

    /**
     * A change stamp: now, or one second after the previous stamp when that is not earlier, so
     * that a change is always newer (as text) than every stamp the app may hold.
     */
    synchronized String stamp() {
        LocalDateTime t = LocalDateTime.now(ZONE).withNano(0);
        if (lastStamp != null && !t.isAfter(lastStamp)) {
            t = lastStamp.plusSeconds(1);
        }
        lastStamp = t;
        return t.format(STAMP);
    }

    static String format(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE).format(STAMP);
    }
}

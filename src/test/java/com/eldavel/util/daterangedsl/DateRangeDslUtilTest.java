/*
 * Checks DateRangeDslUtil.getDateRange by feeding it slash-separated range specs and comparing the
 * resulting from and to calendars, the token tree it prints, and the messages of rejected specs.
 * Expected dates are built as local-time calendars with every field cleared, so midnight values
 * compare exactly. Tests involving "now" bracket the result between clock readings taken around
 * the call and allow up to a second of drift.
 */
package com.eldavel.util.daterangedsl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Calendar;

import org.junit.Test;

public class DateRangeDslUtilTest {

    private static final long HOUR_MILLIS = 60 * 60 * 1000L;

    private final DateRangeDslUtil util = new DateRangeDslUtil();

    /**
     * clear() zeroes every field, time of day included, so the result is midnight of that date in
     * the default time zone; month is zero-based, as in Calendar.
     */
    private static Calendar date(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month, day);
        return cal;
    }

    private static Calendar midnightDaysAgo(int days) {
        Calendar cal = Calendar.getInstance();
        // Rebuilds today's date through date() to drop the time of day before stepping back, so
        // days=1 gives midnight yesterday.
        Calendar retval = date(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        retval.add(Calendar.DAY_OF_YEAR, -days);
        return retval;
    }

    /**
     * Passes only if actual falls between a reading taken before the call and the clock now,
     * meaning the end was computed from the current time.
     */
    private static void assertNow(long before, Calendar actual) {
        long millis = actual.getTimeInMillis();
        assertTrue(before <= millis && millis <= System.currentTimeMillis());
    }

    @Test
    public void absoluteRangePrintsFlatTree() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures stdout to read the token tree the parser prints; the finally restores the
        // original stream even if parsing throws.
        System.setOut(new PrintStream(printed, true));
        DateRange range;
        try {
            range = util.getDateRange("/from/20090101/to/20090131");
        } finally {
            System.setOut(out);
        }
        assertEquals("RANGESTART ABSOLUTE 20090101 RANGEEND ABSOLUTE 20090131", printed.toString().trim());
        assertEquals(date(2009, Calendar.JANUARY, 1).getTime(), range.getFrom().getTime());
        assertEquals(date(2009, Calendar.JANUARY, 31).getTime(), range.getTo().getTime());
    }

    @Test
    public void relativeStartCountsBackFromNow() throws Exception {
        long before = System.currentTimeMillis();
        DateRange days = util.getDateRange("/from/3/days/back/to/now");
        assertEquals(midnightDaysAgo(3).getTime(), days.getFrom().getTime());
        assertNow(before, days.getTo());

        DateRange hours = util.getDateRange("/from/3/hours/back/to/now");
        long length = hours.getTo().getTimeInMillis() - hours.getFrom().getTimeInMillis();
        // Both ends are taken at slightly different instants, so up to 1000 ms beyond exactly
        // three hours is accepted.
        assertTrue(length >= 3 * HOUR_MILLIS && length < 3 * HOUR_MILLIS + 1000);

        for (String period : new String[] { "seconds", "minutes", "hours", "days", "weeks", "months", "years" }) {
            DateRange range = util.getDateRange("/from/1/" + period + "/back/to/now");
            assertTrue(period, range.getFrom().before(range.getTo()));
        }
    }

    @Test
    public void yesterdayStartsAtMidnight() throws Exception {
        assertEquals(midnightDaysAgo(1).getTime(), util.getDateRange("/from/yesterday/to/now").getFrom().getTime());
    }

    @Test
    public void relativeEndCountsFromStart() throws Exception {
        DateRange range = util.getDateRange("/from/20090101/to/2/weeks/later");
        // A relative end is added to the start: 1 January plus two weeks is 15 January.
        assertEquals(date(2009, Calendar.JANUARY, 15).getTime(), range.getTo().getTime());
    }

    @Test
    public void thisTimeKeepsTimeOfDay() throws Exception {
        DateRange range = util.getDateRange("/from/2/days/back/thistime/to/now");
        Calendar from = range.getFrom();
        // Moving from forward the two days it went back should land within a second of to, which
        // shows that thistime kept the time of day.
        from.add(Calendar.DAY_OF_YEAR, 2);
        long gap = range.getTo().getTimeInMillis() - from.getTimeInMillis();
        assertTrue(gap >= 0 && gap < 1000);

        Exception e = assertThrows(Exception.class, () -> util.getDateRange("/from/3/hours/back/thistime/to/now"));
        assertEquals("Cannot adjust time for [hours]", e.getMessage());
    }

    @Test
    public void rejectedSpecsGiveNoRange() {
        Exception e = assertThrows(Exception.class, () -> util.getDateRange("/from/now/to/20090101"));
        assertEquals("'from' cannot be after 'to'", e.getMessage());

        // A spec without the slash-separated path form fails as a RuntimeException.
        e = assertThrows(RuntimeException.class, () -> util.getDateRange("from 3 days"));
        assertTrue(e.getMessage().startsWith("Syntax error: "));

        // "later" is accepted for the end of a range, as above, but not for the start.
        e = assertThrows(Exception.class, () -> util.getDateRange("/from/3/days/later/to/now"));
        assertTrue(e.getMessage().startsWith("Unexpected token:"));
    }
}

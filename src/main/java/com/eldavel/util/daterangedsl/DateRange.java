/*
 * Holds the start and end of a time span as two Calendars, checked once on construction: neither
 * may be null and the start may not fall after the end, though equal instants pass.
 */
package com.eldavel.util.daterangedsl;

import java.util.Calendar;

public class DateRange {

    Calendar from;
    Calendar to;

    public DateRange(Calendar from, Calendar to) throws Exception {
        if (to == null || from == null) {
            throw new Exception("'from' and 'to' cannot be null");
        }
        if (from.after(to)) {
            throw new Exception("'from' cannot be after 'to'");
        }
        this.from = from;
        this.to = to;
    }

    public Calendar getFrom() {
        return from;
    }

    public Calendar getTo() {
        return to;
    }
}

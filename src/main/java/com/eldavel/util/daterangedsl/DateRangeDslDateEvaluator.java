/*
 * Turns the settings for one end of a range into a concrete Calendar. DateRangeDslUtil fills the
 * fields through the setters while walking the parse tree, then calls evaluate once with a
 * reference instant. The constructor flag fixes the direction: a start evaluator subtracts a
 * relative offset from the reference, and an end evaluator adds it. Absolute dates are read as a
 * yyyyMMdd number, and the time of day is then either cleared to midnight or copied from the
 * reference.
 */
package com.eldavel.util.daterangedsl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DateRangeDslDateEvaluator {
    static final String SECONDS = "seconds";
    static final String MINUTES = "minutes";
    static final String HOURS = "hours";
    static final String DAYS = "days";
    static final String WEEKS = "weeks";
    static final String MONTHS = "months";
    static final String YEARS = "years";

    /**
     * Reads absolute dates; a parsed yyyyMMdd value lands at midnight of that day in the default
     * time zone.
     */
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd");
    /**
     * Gives the Calendar field passed to Calendar.add for each period word; a period outside these
     * seven keys has no entry, and unboxing the null lookup in evaluate fails.
     */
    protected static final Map<String, Integer> periodToDateFieldMapping = createPeriodToDateFieldMapping();
    /**
     * Day-or-longer periods; after a shift by one of these the time of day is reset or copied,
     * while seconds, minutes and hours keep the shifted time as is.
     */
    protected static final Set<String> timeVariantPeriods = createTimeVariantPeriodSet();
    /**
     * True for the range start, whose relative offset is negated so the start lies before its
     * reference.
     */
    protected boolean from;
    protected boolean relative;
    /**
     * Either an absolute date in yyyyMMdd digit form or, when relative is set, the count of
     * periods to shift.
     */
    protected int dateOrOffset;
    /**
     * When set, the time of day is copied from the reference instead of being reset to midnight.
     */
    protected boolean relativeToNow;
    protected String period;
    protected boolean now;

    public DateRangeDslDateEvaluator(boolean from) {
        this.from = from;
    }

    public boolean isRelative() {
        return relative;
    }

    public void setRelative(boolean relative) {
        this.relative = relative;
    }

    public boolean isNow() {
        return now;
    }

    public void setNow(boolean now) {
        this.now = now;
    }

    public int getDateOrOffset() {
        return dateOrOffset;
    }

    public void setDateOrOffset(int dateOrOffset) {
        this.dateOrOffset = dateOrOffset;
    }

    public boolean isRelativeToNow() {
        return relativeToNow;
    }

    public void setRelativeToNow(boolean relativeToNow) {
        this.relativeToNow = relativeToNow;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public Calendar evaluate(Calendar relativeTo) throws Exception {
        Calendar retval = Calendar.getInstance();
        // Checked first, so now overrides any relative or absolute settings and the reference is
        // not consulted.
        if (isNow()) {
            return retval;
        }
        if (relative == true) {
            retval.setTimeInMillis(relativeTo.getTimeInMillis());
            // Example: a start evaluator with offset 3 and period days adds -3 to DAY_OF_YEAR,
            // giving three days before the reference; Calendar.add carries across month and year
            // boundaries.
            retval.add(periodToDateFieldMapping.get(period), from ? -dateOrOffset : dateOrOffset);

            if (timeVariantPeriods.contains(period)) {
                setTime(retval, relativeTo);
            } else if (relativeToNow) {
                throw new Exception("Cannot adjust time for [" + period + "]");
            }

        } else {
            // Absolute mode ignores period and direction; a ParseException from parse propagates
            // out of evaluate.
            retval.setTime(dateFormatter.parse(Integer.toString(dateOrOffset)));

            setTime(retval, relativeTo);
        }
        return retval;
    }

    protected void setTime(Calendar retval, Calendar relativeTo) {
        if (relativeToNow) {
            setTimeRelativeTo(retval, relativeTo);
        } else {
            resetTime(retval);
        }
    }

    protected void resetTime(Calendar retval) {
        retval.set(Calendar.HOUR_OF_DAY, 0);
        retval.set(Calendar.MINUTE, 0);
        retval.set(Calendar.SECOND, 0);
        retval.set(Calendar.MILLISECOND, 0);
    }

    protected void setTimeRelativeTo(Calendar retval, Calendar relativeTo) {
        retval.set(Calendar.HOUR_OF_DAY, relativeTo.get(Calendar.HOUR_OF_DAY));
        retval.set(Calendar.MINUTE, relativeTo.get(Calendar.MINUTE));
        retval.set(Calendar.SECOND, relativeTo.get(Calendar.SECOND));
        retval.set(Calendar.MILLISECOND, relativeTo.get(Calendar.MILLISECOND));
    }

    protected static Set<String> createTimeVariantPeriodSet() {
        Set<String> set = new HashSet<String>();
        set.add(YEARS);
        set.add(MONTHS);
        set.add(WEEKS);
        set.add(DAYS);
        return set;
    }

    protected static Map<String, Integer> createPeriodToDateFieldMapping() {
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put(SECONDS, Calendar.SECOND);
        map.put(MINUTES, Calendar.MINUTE);
        map.put(HOURS, Calendar.HOUR);
        map.put(DAYS, Calendar.DAY_OF_YEAR);
        map.put(WEEKS, Calendar.WEEK_OF_YEAR);
        map.put(MONTHS, Calendar.MONTH);
        map.put(YEARS, Calendar.YEAR);
        return map;
    }
}

/*
 * Parses a range expression with the lexer and parser, then walks the top-level children of the
 * tree in order, feeding two DateRangeDslDateEvaluator instances, one per end. Marker nodes switch
 * which evaluator receives later settings, and some nodes consume the one or two nodes after them
 * as arguments. The start is evaluated against the current time, the end against the evaluated
 * start, and both go into a DateRange.
 */
package com.eldavel.util.daterangedsl;

import com.eldavel.util.daterangedsl.parser.DateRangeDslLexer;
import com.eldavel.util.daterangedsl.parser.DateRangeDslParser;

import java.io.StringReader;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.antlr.runtime.ANTLRReaderStream;
import org.antlr.runtime.TokenRewriteStream;
import org.antlr.runtime.tree.CommonTree;

public class DateRangeDslUtil {

    /**
     * Node texts recognised by getDateRange; any other text where a keyword is expected raises an
     * exception.
     */
    private static final String RANGEEND = "RANGEEND";
    private static final String RELATIVE = "RELATIVE";
    private static final String RELATIVETONOW = "/thistime";
    private static final String ABSOLUTE = "ABSOLUTE";
    private static final String NOW = "now";
    private static final String DAYS = "days";
    private static final String YESTERDAY = "yesterday";
    private static final String RANGESTART = "RANGESTART";

    /**
     * Expects the range expression as the first argument and prints both ends in the default
     * locale's date-time format.
     */
    public static void main(String[] args) throws Exception {
        DateRangeDslUtil util = new DateRangeDslUtil();
        DateRange dateRange = util.getDateRange(args[0]);
        DateFormat df = DateFormat.getDateTimeInstance();
        System.out.println("from: " + df.format(dateRange.getFrom().getTime()));
        System.out.println("to: " + df.format(dateRange.getTo().getTime()));

    }

    protected DateRange getDateRange(String rangespec) throws Exception {
        // ANTLR's lexer reports a bad character through emitErrorMessage and then carries on;
        // throwing here stops getDateRange at the first syntax error instead.
        DateRangeDslLexer lex = new DateRangeDslLexer(new ANTLRReaderStream(new StringReader(rangespec))) {
            @Override
            public void emitErrorMessage(String msg) {
                throw new RuntimeException("Syntax error: " + msg);
            }
        };
        TokenRewriteStream tokens = new TokenRewriteStream(lex);
        DateRangeDslParser parser = new DateRangeDslParser(tokens);

        // Parses the whole token stream; the returned object carries the tree walked below.
        DateRangeDslParser.dateRangeModel_return drm = parser.dateRangeModel();

        DateRangeDslDateEvaluator fromEvaluator = new DateRangeDslDateEvaluator(true);
        DateRangeDslDateEvaluator toEvaluator = new DateRangeDslDateEvaluator(false);

        CommonTree tree = (CommonTree) drm.getTree();
        System.out.println(tree.toStringTree());
        List<CommonTree> children = tree.getChildren();

        // Settings that come before any RANGESTART or RANGEEND node go to the start evaluator.
        DateRangeDslDateEvaluator currentEvaluator = fromEvaluator;
        for (Iterator<CommonTree> iter = children.iterator(); iter.hasNext();) {
            CommonTree tn = iter.next();
            String text = tn.getText();
            if (RANGESTART.equals(text)) {
                currentEvaluator = fromEvaluator;
            } else if (RANGEEND.equals(text)) {
                currentEvaluator = toEvaluator;
            } else if (ABSOLUTE.equals(text)) {
                // Consumes the next node as the number; iter.next throws if no node follows, and
                // Integer.parseInt throws NumberFormatException on digits past int range.
                String qtyStr = iter.next().getText();
                Integer qty = Integer.parseInt(qtyStr);
                currentEvaluator.setDateOrOffset(qty);
            } else if (RELATIVE.equals(text)) {
                currentEvaluator.setRelative(true);
                String qtyStr = iter.next().getText();
                // 'yesterday' stands for one day back and consumes one node; otherwise two follow,
                // e.g. nodes '2' and 'weeks' give offset 2 with period weeks.
                if (YESTERDAY.equals(qtyStr)) {
                    currentEvaluator.setDateOrOffset(1);
                    currentEvaluator.setPeriod(DateRangeDslDateEvaluator.DAYS);
                } else {
                    Integer qty = Integer.parseInt(qtyStr);
                    currentEvaluator.setDateOrOffset(qty);
                    String period = iter.next().getText();
                    currentEvaluator.setPeriod(period);
                }

            } else if (RELATIVETONOW.equals(text)) {
                currentEvaluator.setRelativeToNow(true);
            } else if (NOW.equals(text)) {
                currentEvaluator.setNow(true);
            } else {
                throw new Exception("Unexpected token:" + text);
            }
        }

        // Example: start 'relative 2 days' and end 'relative 1 days' give a from of now minus two
        // days at midnight and a to of that from plus one day, also at midnight.
        Calendar now = Calendar.getInstance();
        Calendar from = fromEvaluator.evaluate(now);
        Calendar to = toEvaluator.evaluate(from);
        // Throws when the end is earlier than the start, e.g. an absolute end date before a
        // relative start.
        DateRange retval = new DateRange(from, to);
        return retval;
    }

}

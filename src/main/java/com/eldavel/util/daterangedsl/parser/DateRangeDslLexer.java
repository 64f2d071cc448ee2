/*
 * Splits a range expression into tokens for DateRangeDslParser. Each m-method recognises one token
 * kind by matching its text against the input, then records the token type and channel in the
 * shared recognizer state, from which the Lexer base builds the token. mTokens is run for each
 * token: it asks the DFA3 prediction tables, unpacked once when the class loads, which of the
 * fourteen rules fits the upcoming characters, then runs that rule. Keywords and slash-prefixed
 * markers are exact literals, Period accepts seven unit words, and Number accepts one or more
 * digits.
 */
package com.eldavel.util.daterangedsl.parser;

import org.antlr.runtime.BaseRecognizer;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.DFA;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RecognizerSharedState;

public class DateRangeDslLexer extends Lexer {
    /**
     * Value input.LA returns once no characters remain, the same as ANTLR's CharStream.EOF.
     */
    public static final int EOF = -1;
    /**
     * T__10 through T__17 are the literal tokens '/from/', '/to/', 'yesterday', '/', '/back',
     * '/thistime', 'now' and '/later', in that order, as matched by mT__10 to mT__17.
     */
    public static final int T__10 = 10;
    public static final int T__11 = 11;
    public static final int T__12 = 12;
    public static final int T__13 = 13;
    public static final int T__14 = 14;
    public static final int T__15 = 15;
    public static final int T__16 = 16;
    public static final int T__17 = 17;
    /**
     * Named token types used by the parser; DateRangeDslUtil compares tree node text, not these
     * numbers.
     */
    public static final int RANGESTART = 4;
    public static final int RANGEEND = 5;
    public static final int RELATIVE = 6;
    public static final int ABSOLUTE = 7;
    public static final int Number = 8;
    public static final int Period = 9;

    /**
     * Leaves no character stream attached, so input must be supplied before any token is read.
     */
    public DateRangeDslLexer() {
        ;
    }

    /**
     * Starts with its own fresh RecognizerSharedState.
     */
    public DateRangeDslLexer(CharStream input) {
        this(input, new RecognizerSharedState());
    }

    public DateRangeDslLexer(CharStream input, RecognizerSharedState state) {
        // The state object receives the type and channel that each token rule writes.
        super(input, state);

    }

    public String getGrammarFileName() {
        return "C:\\projects\\date-range-dsl\\trunk\\src\\main\\resources\\DateRangeDsl.g";
    }

    // $ANTLR start "RANGESTART"
    public final void mRANGESTART() throws RecognitionException {
        try {
            // Every literal rule has this shape: note the token type, match the exact text, then
            // publish type and channel to state; DEFAULT_TOKEN_CHANNEL puts the token where the
            // parser reads it.
            int _type = RANGESTART;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            {
                // match consumes the text character by character and throws a RecognitionException
                // at the first mismatch, so for partial input such as 'fro' the two state lines
                // below are skipped.
                match("from");

            }

            state.type = _type;
            state.channel = _channel;
        } finally {
        }
    }

    // $ANTLR end "RANGESTART"

    // $ANTLR start "RANGEEND"
    public final void mRANGEEND() throws RecognitionException {
        try {
            int _type = RANGEEND;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            {
                // No other literal begins with 'to'; the slash form '/to/' is a separate token.
                match("to");

            }

            state.type = _type;
            state.channel = _channel;
        } finally {
        }
    }

    // $ANTLR end "RANGEEND"

    // $ANTLR start "RELATIVE"
    public final void mRELATIVE() throws RecognitionException {
        try {
            int _type = RELATIVE;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            {
                // No other token begins with 'r', so prediction can settle on the first character.
                match("relative");

            }

            state.type = _type;
            state.channel = _channel;
        } finally {
        }
    }

    // $ANTLR end "RELATIVE"

    // $ANTLR start "ABSOLUTE"
    public final void mABSOLUTE() throws RecognitionException {
        try {
            int _type = ABSOLUTE;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            {
                // Like 'relative', 'absolute' is the only token starting with its letter.
                match("absolute");

            }

            state.type = _type;
            state.channel = _channel;
        } finally {
        }
    }

    // $ANTLR end "ABSOLUTE"

    // $ANTLR start "T__10"
    public final void mT__10() throws RecognitionException {
        try {
            int _type = T__10;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            {
                // Differs from RANGESTART by the surrounding slashes, and both slashes must be
                // present.
                match("/from/");

            }

            state.type = _type;
            state.channel = _channel;
        } finally {
        }
    }

    // $ANTLR end "T__10"

    // $ANTLR start "T__11"
    public final void mT__11() throws RecognitionException {
        try {
            int _type = T__11;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            {
                // Shares '/t' with '/thistime', so telling them apart takes the third character.
                match("/to/");

            }

            state.type = _type;
            state.channel = _channel;
        } finally {
        }
    }

    // $ANTLR end "T__11"

    // $ANTLR start "T__12"
    public final void mT__12() throws RecognitionException {
        try {
            int _type = T__12;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            {
                // Shares 'ye' with the period word 'years', so the choice between them rests on
                // the third character; DateRangeDslUtil reads this word as one day back.
                match("yesterday");

            }

            state.type = _type;
            state.channel = _channel;
        } finally {
        }
    }

    // $ANTLR end "T__12"

    // $ANTLR start "T__13"
    public final void mT__13() throws RecognitionException {
        try {
            int _type = T__13;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            {
                // A lone slash; five other tokens also begin with '/', so this rule applies only
                // when the following characters rule all of them out.
                match('/');

            }

            state.type = _type;
            state.channel = _channel;
        } finally {
        }
    }

    // $ANTLR end "T__13"

    // $ANTLR start "T__14"
    public final void mT__14() throws RecognitionException {
        try {
            int _type = T__14;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            {
                match("/back");

            }

            state.type = _type;
            state.channel = _channel;
        } finally {
        }
    }

    // $ANTLR end "T__14"

    // $ANTLR start "T__15"
    public final void mT__15() throws RecognitionException {
        try {
            int _type = T__15;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            {
                // Text DateRangeDslUtil checks for to copy the time of day from the reference
                // instead of resetting it.
                match("/thistime");

            }

            state.type = _type;
            state.channel = _channel;
        } finally {
        }
    }

    // $ANTLR end "T__15"

    // $ANTLR start "T__16"
    public final void mT__16() throws RecognitionException {
        try {
            int _type = T__16;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            {
                // Text DateRangeDslUtil checks for to make an evaluator return the current time.
                match("now");

            }

            state.type = _type;
            state.channel = _channel;
        } finally {
        }
    }

    // $ANTLR end "T__16"

    // $ANTLR start "T__17"
    public final void mT__17() throws RecognitionException {
        try {
            int _type = T__17;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            {
                match("/later");

            }

            state.type = _type;
            state.channel = _channel;
        } finally {
        }
    }

    // $ANTLR end "T__17"

    // $ANTLR start "Period"
    public final void mPeriod() throws RecognitionException {
        try {
            int _type = Period;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // ( 'seconds' | 'minutes' | 'hours' | 'days' | 'weeks' | 'months' | 'years' )
            int alt1 = 7;
            // The first character picks the alternative without consuming it; only 'm' is shared,
            // by 'minutes' and 'months', so the second character decides there.
            switch (input.LA(1)) {
            case 's': {
                alt1 = 1;
            }
                break;
            case 'm': {
                int LA1_2 = input.LA(2);

                if ((LA1_2 == 'i')) {
                    alt1 = 2;
                } else if ((LA1_2 == 'o')) {
                    alt1 = 6;
                } else {
                    // 'm' followed by anything but 'i' or 'o', e.g. 'mx', fits no period.
                    NoViableAltException nvae = new NoViableAltException("", 1, 2, input);

                    throw nvae;
                }
            }
                break;
            case 'h': {
                alt1 = 3;
            }
                break;
            case 'd': {
                alt1 = 4;
            }
                break;
            case 'w': {
                alt1 = 5;
            }
                break;
            case 'y': {
                alt1 = 7;
            }
                break;
            default:
                // Any first character other than s, m, h, d, w or y.
                NoViableAltException nvae = new NoViableAltException("", 1, 0, input);

                throw nvae;
            }

            // This second switch does the actual matching; a right first letter with a wrong rest,
            // e.g. 'hrs', fails inside match.
            switch (alt1) {
            case 1:
            {
                match("seconds");

            }
                break;
            case 2:
            {
                match("minutes");

            }
                break;
            case 3:
            {
                match("hours");

            }
                break;
            case 4:
            {
                match("days");

            }
                break;
            case 5:
            {
                match("weeks");

            }
                break;
            case 6:
            {
                match("months");

            }
                break;
            case 7:
            {
                match("years");

            }
                break;

            }
            state.type = _type;
            state.channel = _channel;
        } finally {
        }
    }

    // $ANTLR end "Period"

    // $ANTLR start "Number"
    public final void mNumber() throws RecognitionException {
        try {
            int _type = Number;
            int _channel = DEFAULT_TOKEN_CHANNEL;
            // ( '0' .. '9' )+
            {
                // cnt2 counts digits taken, and the loop ends at the first non-digit once at least
                // one matched. Example: on '42d' it takes '4' and '2', sees 'd' with cnt2 at 2 and
                // exits, leaving 'd' for the next token.
                int cnt2 = 0;
                loop2: do {
                    int alt2 = 2;
                    int LA2_0 = input.LA(1);

                    if (((LA2_0 >= '0' && LA2_0 <= '9'))) {
                        alt2 = 1;
                    }

                    switch (alt2) {
                    case 1:
                    {
                        matchRange('0', '9');

                    }
                        break;

                    default:
                        if (cnt2 >= 1) {
                            break loop2;
                        }
                        // Not even one digit matched, which a one-or-more rule cannot accept.
                        EarlyExitException eee = new EarlyExitException(2, input);
                        throw eee;
                    }
                    cnt2++;
                } while (true);

            }

            // Length is not bounded here; a value past int range lexes fine and fails only later
            // in Integer.parseInt.
            state.type = _type;
            state.channel = _channel;
        } finally {
        }
    }

    // $ANTLR end "Number"

    public void mTokens() throws RecognitionException {
        // ( RANGESTART | RANGEEND | RELATIVE | ABSOLUTE | T__10 | T__11 | T__12 | T__13 | T__14 | T__15 | T__16 | T__17 | Period | Number )
        int alt3 = 14;
        // predict reads ahead without consuming and returns the alternative, 1 to 14 in the order
        // listed above, or throws NoViableAltException when no rule fits. More than one character
        // of lookahead is needed where literals share a start, such as 'yesterday' and 'years' or
        // '/to/' and '/thistime'.
        alt3 = dfa3.predict(input);
        switch (alt3) {
        // The chosen rule consumes the characters and fills in state.type and state.channel.
        case 1:
        {
            mRANGESTART();

        }
            break;
        case 2:
        {
            mRANGEEND();

        }
            break;
        case 3:
        {
            mRELATIVE();

        }
            break;
        case 4:
        {
            mABSOLUTE();

        }
            break;
        case 5:
        {
            mT__10();

        }
            break;
        case 6:
        {
            mT__11();

        }
            break;
        case 7:
        {
            mT__12();

        }
            break;
        case 8:
        {
            mT__13();

        }
            break;
        case 9:
        {
            mT__14();

        }
            break;
        case 10:
        {
            mT__15();

        }
            break;
        case 11:
        {
            mT__16();

        }
            break;
        case 12:
        {
            mT__17();

        }
            break;
        case 13:
        {
            mPeriod();

        }
            break;
        case 14:
        {
            mNumber();

        }
            break;

        }

    }

    // Packed tables of the DFA that predicts which token rule to apply
    protected DFA3 dfa3 = new DFA3(this);
    /**
     * Packed strings, decoded once at class load into per-state arrays for end-of-token moves,
     * end-of-file moves, lowest and highest character, accepting alternative and special states.
     */
    static final String DFA3_eotS = "\5\uffff\1\16\15\uffff";
    static final String DFA3_eofS = "\23\uffff";
    static final String DFA3_minS = "\1\57\4\uffff\1\142\1\145\4\uffff\1\150\3\uffff\1\141\3\uffff";
    static final String DFA3_maxS = "\1\171\4\uffff\1\164\1\145\4\uffff\1\157\3\uffff\1\163\3\uffff";
    static final String DFA3_acceptS = "\1\uffff\1\1\1\2\1\3\1\4\2\uffff\1\13\1\15\1\16\1\5\1\uffff\1\11\1\14\1\10\1\uffff\1\6\1\12\1\7";
    static final String DFA3_specialS = "\23\uffff}>";
    /**
     * One packed transition string per DFA state; an empty string unpacks to a state with no
     * outgoing moves.
     */
    static final String[] DFA3_transitionS = {
            "\1\5\n\11\47\uffff\1\4\2\uffff\1\10\1\uffff\1\1\1\uffff\1\10\4\uffff\1\10\1\7\3\uffff\1\3\1\10\1\2\2\uffff\1\10\1\uffff\1\6",
            "",
            "",
            "",
            "",
            "\1\14\3\uffff\1\12\5\uffff\1\15\7\uffff\1\13",
            "\1\17",
            "",
            "",
            "",
            "",
            "\1\21\6\uffff\1\20",
            "",
            "",
            "",
            "\1\10\21\uffff\1\22",
            "",
            "",
            "" };

    /**
     * Static initialisers run in textual order, so the packed strings above are already set when
     * these unpack calls read them.
     */
    static final short[] DFA3_eot = DFA.unpackEncodedString(DFA3_eotS);
    static final short[] DFA3_eof = DFA.unpackEncodedString(DFA3_eofS);
    static final char[] DFA3_min = DFA.unpackEncodedStringToUnsignedChars(DFA3_minS);
    static final char[] DFA3_max = DFA.unpackEncodedStringToUnsignedChars(DFA3_maxS);
    static final short[] DFA3_accept = DFA.unpackEncodedString(DFA3_acceptS);
    static final short[] DFA3_special = DFA.unpackEncodedString(DFA3_specialS);
    static final short[][] DFA3_transition;

    static {
        // Builds a ragged array with one row per state from the strings above.
        int numStates = DFA3_transitionS.length;
        DFA3_transition = new short[numStates][];
        for (int i = 0; i < numStates; i++) {
            DFA3_transition[i] = DFA.unpackEncodedString(DFA3_transitionS[i]);
        }
    }

    /**
     * Binds the shared tables to this lexer so that DFA.predict can walk them against the lexer's
     * input.
     */
    class DFA3 extends DFA {

        public DFA3(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            // Decision number 3 identifies this prediction in NoViableAltException reports.
            this.decisionNumber = 3;
            this.eot = DFA3_eot;
            this.eof = DFA3_eof;
            this.min = DFA3_min;
            this.max = DFA3_max;
            this.accept = DFA3_accept;
            this.special = DFA3_special;
            this.transition = DFA3_transition;
        }

        /**
         * Decision text shown in error messages when prediction fails.
         */
        public String getDescription() {
            return "1:1: Tokens : ( RANGESTART | RANGEEND | RELATIVE | ABSOLUTE | T__10 | T__11 | T__12 | T__13 | T__14 | T__15 | T__16 | T__17 | Period | Number );";
        }
    }

}

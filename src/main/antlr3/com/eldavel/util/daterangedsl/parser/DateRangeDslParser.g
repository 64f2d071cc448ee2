/**
 * Parser half of the date range DSL; the token types come from the committed DateRangeDslLexer
 * through imports/DateRangeDsl.tokens. The tree is the flat list that DateRangeDslUtil walks.
 */
parser grammar DateRangeDslParser;

options {
    output = AST;
    tokenVocab = DateRangeDsl;
}

@header {
package com.eldavel.util.daterangedsl.parser;
}

dateRangeModel
    : '/from/' rangeStart '/to/' rangeEnd -> RANGESTART rangeStart RANGEEND rangeEnd
    ;

rangeStart
    : 'yesterday' '/thistime'? -> RELATIVE 'yesterday' '/thistime'?
    | Number '/' Period '/back' '/thistime'? -> RELATIVE Number Period '/thistime'?
    | absoluteDate
    | 'now'
    ;

rangeEnd
    : Number '/' Period '/later' '/thistime'? -> RELATIVE Number Period '/thistime'?
    | absoluteDate
    | 'now'
    ;

absoluteDate
    : Number '/thistime'? -> ABSOLUTE Number '/thistime'?
    ;

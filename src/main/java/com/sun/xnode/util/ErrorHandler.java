/*
 * Prints errors to standard error and messages to standard output.
 */
package com.sun.xnode.util;

public class ErrorHandler {
    public void error(String s) {
        System.err.println(s);
    }

    public void message(String s) {
        System.out.println(s);
    }
}

package com.sun.xnode.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Message texts by key, from messages.properties beside this class.
 */
public class Localizer {
    private static ResourceBundle bundle = ResourceBundle.getBundle("com.sun.xnode.util.messages");

    public static String localize(String key, Object... args) {
        return MessageFormat.format(bundle.getString(key), args);
    }
}

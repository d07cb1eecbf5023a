package com.sun.registry_server.util;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * An id made of its creation time and a random number.
 */
public class Uuid {
    private static SecureRandom random = new SecureRandom();
    private Date time = new Date();
    private long number = random.nextLong();

    // The time in the SimpleDateFormat pattern, then the random number in hex.
    public String toString(String format) {
        return new SimpleDateFormat(format).format(time) + Long.toHexString(number);
    }
}

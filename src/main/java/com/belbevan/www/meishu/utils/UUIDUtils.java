/*
 * Returns a random UUID string with its four dashes stripped out.
 */
package com.belbevan.www.meishu.utils;

import java.util.UUID;

public class UUIDUtils {

    /**
     * 32 hex characters.
     */
    public static String getUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

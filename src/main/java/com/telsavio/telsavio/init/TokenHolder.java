/*
 * Holds one static token string, which stays empty until setToken replaces it with whatever value
 * is passed.
 */
package com.telsavio.telsavio.init;

public class TokenHolder {
    private static String token = "";

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        TokenHolder.token = token;
    }
}

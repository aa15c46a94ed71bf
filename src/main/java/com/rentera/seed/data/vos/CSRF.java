/*
 * Keeps one CSRF token string in a static field, shared process-wide.
 */
package com.rentera.seed.data.vos;

public class CSRF {
    public static String csrfToken;
}

/*
 * Single raw resource ID, msg, with type byte 0x05, entry 0.
 */
package com.ralvotec;

public final class R$raw {
    public static final int msg = 0x7f050000;
}

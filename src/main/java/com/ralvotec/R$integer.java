/*
 * Holds two int constants, 0x7f0a0000 and 0x7f0a0001, which javac inlines into the classes that
 * read them at compile time.
 */
package com.ralvotec;

public final class R$integer {
        public static final int abs__max_action_buttons=0x7f0a0000;
        public static final int num_cols=0x7f0a0001;
}

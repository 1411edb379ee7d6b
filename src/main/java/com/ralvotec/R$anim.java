/*
 * Names nineteen int constants whose values run without gaps from 0x7f040000 to 0x7f040012, one
 * per field, so no two fields share a value. Each is a compile-time constant, so javac copies the
 * number into every class that reads it, and a changed value takes effect there only after those
 * classes are recompiled.
 */
package com.ralvotec;

public final class R$anim {
    public static final int fade_in=0x7f040000;
    public static final int fade_out=0x7f040001;
    public static final int head_in=0x7f040002;
    public static final int head_out=0x7f040003;
    public static final int hold=0x7f040004;
    public static final int hold_long=0x7f040005;
    public static final int push_bottom_in=0x7f040006;
    public static final int push_bottom_out=0x7f040007;
    public static final int push_left_in=0x7f040008;
    public static final int push_left_out=0x7f040009;
    public static final int push_right_in=0x7f04000a;
    public static final int push_right_in_review=0x7f04000b;
    public static final int push_right_out=0x7f04000c;
    public static final int push_right_out_review=0x7f04000d;
    public static final int push_top_in=0x7f04000e;
    public static final int push_top_in2=0x7f04000f;
    public static final int push_top_out=0x7f040010;
    public static final int push_top_out2=0x7f040011;
    public static final int push_up_in=0x7f040012;
}

/*
 * Holds eight int constants, 0x7f0d0000 through 0x7f0d0007, one per field. They are listed by
 * name, not by value, so a field's position says nothing about its number.
 */
package com.ralvotec;

public final class R$array {
    public static final int UMageList=0x7f0d0006;
    public static final int UMgenderList=0x7f0d0007;
    public static final int defualt_emotions=0x7f0d0004;
    public static final int dialog_content=0x7f0d0003;
    public static final int loganim_state=0x7f0d0002;
    public static final int privacy_list_select_dialog=0x7f0d0001;
    public static final int proxy_types=0x7f0d0000;
    public static final int send_img_item=0x7f0d0005;
}

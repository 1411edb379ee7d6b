/*
 * Assigns 83 names distinct int constants that fill 0x7f080000 through 0x7f080052 without gaps.
 * Fields are listed by name, with capitals sorting before lower case, while the values follow
 * another order, so a field's line says nothing about its number. Each value is a compile-time
 * constant that javac inlines into every class that reads it, so after a change here all readers
 * need recompiling.
 */
package com.ralvotec;

public final class R$color {
        public static final int FirstLetter_Text_Color=0x7f080016;
        public static final int Letter_text_color=0x7f080011;
        /**
         * The abs__ names are split across two ranges. The six background and bright-foreground
         * entries take 0x00 to 0x05, and the four primary_text entries take 0x43 to 0x46.
         */
        public static final int abs__background_holo_dark=0x7f080000;
        public static final int abs__background_holo_light=0x7f080001;
        public static final int abs__bright_foreground_disabled_holo_dark=0x7f080004;
        public static final int abs__bright_foreground_disabled_holo_light=0x7f080005;
        public static final int abs__bright_foreground_holo_dark=0x7f080002;
        public static final int abs__bright_foreground_holo_light=0x7f080003;
        public static final int abs__primary_text_disable_only_holo_dark=0x7f080043;
        public static final int abs__primary_text_disable_only_holo_light=0x7f080044;
        public static final int abs__primary_text_holo_dark=0x7f080045;
        public static final int abs__primary_text_holo_light=0x7f080046;
        /**
         * backgroud is 0x7f080010, which differs from background in the attribute constants at
         * 0x7f010002. The upper halves 0x7f08 and 0x7f01 keep such similar names apart.
         */
        public static final int backgroud=0x7f080010;
        public static final int beige=0x7f08000d;
        /**
         * black is 0x7f08001c and white is 0x7f08001b, only one apart. Their values follow the
         * same numbering as every other field here and encode nothing about the names.
         */
        public static final int black=0x7f08001c;
        public static final int blue=0x7f08001d;
        public static final int blue_edit=0x7f080007;
        public static final int blue_main_item_username=0x7f080028;
        public static final int blue_prompt=0x7f080008;
        public static final int blue_sky=0x7f080006;
        public static final int chatbottompanel_editbutton_bk=0x7f080015;
        public static final int comment_bottom_bg=0x7f08003d;
        public static final int comment_bottom_send_textcolor=0x7f08003e;
        public static final int darkgrey=0x7f08001f;
        /**
         * The main_item and gray_main_item names share no block: gray_main_item_bottom_line_h is
         * 0x2c and main_item_bottom_line_h is 0x32. Two fields with near-identical names stay
         * distinct, so each must be referenced by its exact name.
         */
        public static final int gray_main_item_bottom_line_h=0x7f08002c;
        public static final int gray_main_item_feedtime=0x7f080029;
        public static final int gray_main_item_message=0x7f08002b;
        public static final int gray_main_item_title=0x7f08002a;
        public static final int green=0x7f08000a;
        public static final int grey=0x7f08001e;
        public static final int invite_bg_btn=0x7f08000e;
        public static final int invite_cancel_bg_btn=0x7f08000f;
        public static final int item_text_color=0x7f080018;
        public static final int item_text_sender_detial=0x7f080019;
        public static final int item_text_sender_tag=0x7f08001a;
        public static final int light_green=0x7f08000b;
        public static final int lightgrey=0x7f080021;
        public static final int lightransparent=0x7f080023;
        public static final int list_line_color=0x7f080012;
        public static final int listitem_press_color=0x7f080014;
        public static final int listview_item_press_bg_orange=0x7f080027;
        public static final int login_bgcolor=0x7f08003f;
        public static final int login_circlecorner_middle=0x7f080040;
        public static final int main_item_blogid_message_textcolor=0x7f08003a;
        public static final int main_item_blogid_title_textcolor=0x7f080039;
        public static final int main_item_bottom_line_h=0x7f080032;
        public static final int main_item_commentcount_textcolor=0x7f080030;
        public static final int main_item_doid_message_textcolor=0x7f080035;
        public static final int main_item_goodnum_textcolor=0x7f080031;
        public static final int main_item_picid_title_textcolor=0x7f080036;
        public static final int main_item_selector_down=0x7f080034;
        public static final int main_item_selector_up=0x7f080033;
        public static final int main_item_shareid_message_textcolor=0x7f080038;
        public static final int main_item_shareid_title_textcolor=0x7f080037;
        public static final int main_item_username_textcolor=0x7f08002e;
        public static final int main_title_textcolor=0x7f08002d;
        public static final int maint_item_time_textcolor=0x7f08002f;
        public static final int menu_dividing_line=0x7f080041;
        public static final int menu_fragment_role=0x7f080042;
        /**
         * The mm_ names close the range with twelve consecutive values, 0x47 through 0x52, in the
         * same order as they are listed. This is one of the few stretches where line order and
         * value order agree.
         */
        public static final int mm_actbtn_text=0x7f080047;
        public static final int mm_btn_text=0x7f080048;
        public static final int mm_choice_text_color=0x7f080049;
        public static final int mm_hyper_text=0x7f08004a;
        public static final int mm_list_textcolor_one=0x7f08004b;
        public static final int mm_list_textcolor_time=0x7f08004c;
        public static final int mm_list_textcolor_two=0x7f08004d;
        public static final int mm_pref_summary=0x7f08004e;
        public static final int mm_pref_title=0x7f08004f;
        public static final int mm_style_one_btn_text=0x7f080050;
        public static final int mm_style_two_btn_text=0x7f080051;
        public static final int mm_title_btn_text=0x7f080052;
        public static final int navpage=0x7f080025;
        public static final int personal_space_headbottom_bgcolor=0x7f08003b;
        public static final int personal_space_headbottom_textcolor=0x7f08003c;
        public static final int red=0x7f08000c;
        public static final int semitransparent=0x7f080022;
        public static final int tab_text_color=0x7f080017;
        public static final int title_text_color=0x7f080013;
        public static final int toasterro=0x7f080020;
        public static final int transparent=0x7f080024;
        public static final int vert_manu=0x7f080009;
        /**
         * white sits between transparent and white_member_select_item_namebottom in the listing.
         * Its value, 0x1b, lies well below theirs, 0x24 and 0x26.
         */
        public static final int white=0x7f08001b;
        public static final int white_member_select_item_namebottom=0x7f080026;
}

/*
 * Binds 93 names to distinct int constants covering 0x7f090000 through 0x7f09005c with no gaps.
 * Capitalized names come first in the listing, and the listing order differs from the value order.
 * All are compile-time constants, so javac copies each value into the classes that read it and a
 * change here needs those readers recompiled. None of the values is itself a size, whatever the
 * name says.
 */
package com.ralvotec;

public final class R$dimen {
        /**
         * The capitalized text and item names hold low halves 0x32 through 0x3c. BasicTextSize is
         * 0x33, while LargeTextSize, listed after it, is 0x32.
         */
        public static final int BasicTextSize=0x7f090033;
        public static final int ChattingContentMinHeight=0x7f090039;
        public static final int ChattingTextSize=0x7f090038;
        public static final int ConversationItemHeight=0x7f09003b;
        public static final int LargeAvatarSize=0x7f09003c;
        public static final int LargeTextSize=0x7f090032;
        public static final int LargestTextSize=0x7f090037;
        public static final int PreferenceItemHeight=0x7f09003a;
        public static final int SmallTextSize=0x7f090035;
        public static final int SmallerTextSize=0x7f090036;
        public static final int TitleTextSize=0x7f090034;
        /**
         * The abs__ names take the lowest block, 0x00 through 0x0e. abs__config_prefDialogWidth
         * holds 0x00 even though it is listed eighth among them.
         */
        public static final int abs__action_bar_default_height=0x7f090001;
        public static final int abs__action_bar_icon_vertical_padding=0x7f090002;
        public static final int abs__action_bar_subtitle_bottom_margin=0x7f090006;
        public static final int abs__action_bar_subtitle_text_size=0x7f090004;
        public static final int abs__action_bar_subtitle_top_margin=0x7f090005;
        public static final int abs__action_bar_title_text_size=0x7f090003;
        public static final int abs__action_button_min_width=0x7f090007;
        public static final int abs__config_prefDialogWidth=0x7f090000;
        public static final int abs__dialog_min_width_major=0x7f09000d;
        public static final int abs__dialog_min_width_minor=0x7f09000e;
        public static final int abs__dropdownitem_icon_width=0x7f09000a;
        public static final int abs__dropdownitem_text_padding_left=0x7f090008;
        public static final int abs__dropdownitem_text_padding_right=0x7f090009;
        public static final int abs__search_view_preferred_width=0x7f09000c;
        public static final int abs__search_view_text_min_width=0x7f09000b;
        public static final int activity_horizontal_margin=0x7f09000f;
        public static final int activity_vertical_margin=0x7f090010;
        /**
         * bottom_tab_font_size, bottom_tab_padding_drawable and bottom_tab_padding_up are 0x22,
         * 0x24 and 0x23. The second and third are therefore listed in the reverse of their value
         * order.
         */
        public static final int bottom_tab_font_size=0x7f090022;
        public static final int bottom_tab_padding_drawable=0x7f090024;
        public static final int bottom_tab_padding_up=0x7f090023;
        public static final int class_space_head_sapcename_textsize=0x7f09003d;
        public static final int class_space_headbottom_bottomtextsize=0x7f090057;
        public static final int class_space_headbottom_textsize=0x7f090056;
        public static final int comment_bottom_send_textsize=0x7f090058;
        public static final int contact_list_item_height=0x7f090027;
        public static final int dialog_comment_content=0x7f09005a;
        public static final int dialog_comment_title=0x7f090059;
        public static final int gallery_height=0x7f090021;
        public static final int gallery_width=0x7f090020;
        /**
         * gap is 0x7f090011 and pattern_gap is 0x7f09001f. Both come from the same sequence as the
         * rest and are not distances in any unit.
         */
        public static final int gap=0x7f090011;
        public static final int home_bottom_height=0x7f09005c;
        public static final int list_padding=0x7f09002d;
        public static final int listitem_img_size=0x7f090028;
        public static final int main_item_blogid_message_textsize=0x7f09004e;
        public static final int main_item_blogid_title_marginbottom=0x7f09004d;
        public static final int main_item_blogid_title_textsize=0x7f09004c;
        public static final int main_item_commentcount_textsize=0x7f090044;
        public static final int main_item_doid_message_textsize=0x7f090046;
        public static final int main_item_goodnum_textsize=0x7f090045;
        /**
         * The main_item fields run from 0x3f to 0x4e. main_item_headavator_width at 0x3f is listed
         * after main_item_headavator_height at 0x40, one of many spots where name order and value
         * order disagree.
         */
        public static final int main_item_headavator_height=0x7f090040;
        public static final int main_item_headavator_width=0x7f09003f;
        public static final int main_item_picid_title_marginbottom=0x7f090048;
        public static final int main_item_picid_title_textsize=0x7f090047;
        public static final int main_item_shareid_message_textsize=0x7f09004b;
        public static final int main_item_shareid_title_marginbottom=0x7f09004a;
        public static final int main_item_shareid_title_textsize=0x7f090049;
        public static final int main_item_textsize=0x7f090041;
        public static final int main_item_time_textsize=0x7f090043;
        public static final int main_item_username_textsize=0x7f090042;
        public static final int main_title_textsize=0x7f09003e;
        public static final int margin_border=0x7f090012;
        public static final int pattern_gap=0x7f09001f;
        /**
         * The personal_space fields fill 0x4f through 0x55. They start with
         * personal_space_head_name_textsize at 0x4f and end with
         * personal_space_head_avator_marginright at 0x55.
         */
        public static final int personal_space_head_avator_height=0x7f090053;
        public static final int personal_space_head_avator_marginbottom=0x7f090054;
        public static final int personal_space_head_avator_marginright=0x7f090055;
        public static final int personal_space_head_avator_width=0x7f090052;
        public static final int personal_space_head_name_marginleft=0x7f090050;
        public static final int personal_space_head_name_margintop=0x7f090051;
        public static final int personal_space_head_name_textsize=0x7f09004f;
        public static final int pulldown_item_pic_height=0x7f090030;
        public static final int pulldown_item_pic_height_shareid=0x7f090031;
        public static final int pulldown_item_pic_width=0x7f09002f;
        public static final int shadow_width=0x7f09002e;
        public static final int slidingmenu_offset=0x7f09002c;
        public static final int tab_text_size=0x7f090029;
        public static final int title_btn_textsize=0x7f09002a;
        /**
         * title_height at 0x25 and title_text_size at 0x26 are adjacent in value.
         * top_title_height, listed below them, is 0x5b, near the top of the range.
         */
        public static final int title_height=0x7f090025;
        public static final int title_marginright=0x7f09002b;
        public static final int title_text_size=0x7f090026;
        public static final int top_title_height=0x7f09005b;
        /**
         * The wxbutton names end in pixel counts, but their values form the sequence 0x13 through
         * 0x1e. For example, wxbutton_size_10px is 0x7f090017, which is not ten of anything.
         */
        public static final int wxbutton_pattern_0_size=0x7f090013;
        public static final int wxbutton_pattern_1_height=0x7f090015;
        public static final int wxbutton_pattern_1_width=0x7f090014;
        public static final int wxbutton_pattern_3_size=0x7f090016;
        /**
         * The numeric suffixes do not track the values: 7px is 0x18, 8px is 0x19, 10px is 0x17,
         * 18px is 0x1a, 28px is 0x1b, 15px is 0x1c, 11px is 0x1d and 56px is 0x1e. Sorting by
         * suffix does not sort by value.
         */
        public static final int wxbutton_size_10px=0x7f090017;
        public static final int wxbutton_size_11px=0x7f09001d;
        public static final int wxbutton_size_15px=0x7f09001c;
        public static final int wxbutton_size_18px=0x7f09001a;
        public static final int wxbutton_size_28px=0x7f09001b;
        public static final int wxbutton_size_56px=0x7f09001e;
        public static final int wxbutton_size_7px=0x7f090018;
        public static final int wxbutton_size_8px=0x7f090019;
}

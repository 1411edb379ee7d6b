/*
 * Holds one int constant per layout resource, so code can name a layout by a fixed number instead
 * of by file. Each value follows the standard Android resource ID layout: the top byte 0x7f marks
 * the app's own package, the next byte 0x03 marks the layout type, and the low 16 bits give the
 * entry index. Here the indexes rise by one down the list from 0x0000 to 0x00c9, so the 202 fields
 * take indexes 0 to 201 in plain text sort order of their names. There are no methods and no
 * mutable state; each member is a static final int compile-time constant.
 */
package com.ralvotec;

/**
 * Because every field is a static final int with a constant value, Java copies the number into
 * each class that reads it, so a class compiled against an older value keeps that old number until
 * it is itself recompiled. An ID is only an int, so passing a string or menu ID where a layout ID
 * is expected still compiles and only fails, or picks the wrong resource, at run time.
 */
public final class R$layout {
    /**
     * Index 0: 0x7f030000 splits into package byte 0x7f, type byte 0x03 and entry 0x0000; every
     * field below keeps the same upper 16 bits and only the low 16 bits grow.
     */
    public static final int abs__action_bar_home = 0x7f030000;
    public static final int abs__action_bar_tab = 0x7f030001;
    public static final int abs__action_bar_tab_bar_view = 0x7f030002;
    public static final int abs__action_bar_title_item = 0x7f030003;
    public static final int abs__action_menu_item_layout = 0x7f030004;
    public static final int abs__action_menu_layout = 0x7f030005;
    public static final int abs__action_mode_bar = 0x7f030006;
    public static final int abs__action_mode_close_item = 0x7f030007;
    public static final int abs__activity_chooser_view = 0x7f030008;
    public static final int abs__activity_chooser_view_list_item = 0x7f030009;
    public static final int abs__list_menu_item_checkbox = 0x7f03000a;
    public static final int abs__list_menu_item_icon = 0x7f03000b;
    public static final int abs__list_menu_item_radio = 0x7f03000c;
    public static final int abs__popup_menu_item_layout = 0x7f03000d;
    public static final int abs__screen_action_bar = 0x7f03000e;
    public static final int abs__screen_action_bar_overlay = 0x7f03000f;
    public static final int abs__screen_simple = 0x7f030010;
    public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
    public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
    public static final int abs__search_view = 0x7f030013;
    public static final int abs__simple_dropdown_hint = 0x7f030014;
    /**
     * Index 0x15, that is 21, because the 21 abs__ names above sort before it. The same name
     * activity_main also appears in R$menu as 0x7f0e0000; the type byte differs (0x03 against
     * 0x0e), so the two constants are different numbers and cannot stand in for each other.
     */
    public static final int activity_main = 0x7f030015;
    public static final int alert_dialog_menu_layout = 0x7f030016;
    public static final int alert_dialog_menu_list_layout = 0x7f030017;
    /**
     * A name that is a prefix of another sorts first, so alert_dialog_menu_list_layout takes 0x17
     * and its _cancel, _special and _title variants follow at 0x18, 0x19 and 0x1a.
     */
    public static final int alert_dialog_menu_list_layout_cancel = 0x7f030018;
    public static final int alert_dialog_menu_list_layout_special = 0x7f030019;
    public static final int alert_dialog_menu_list_layout_title = 0x7f03001a;
    public static final int appinfo_item = 0x7f03001b;
    public static final int appstart_activity = 0x7f03001c;
    public static final int aquare_activity = 0x7f03001d;
    public static final int attendance_pad_view = 0x7f03001e;
    public static final int chat_activity = 0x7f03001f;
    public static final int chat_bottom_panel = 0x7f030020;
    public static final int chat_bubble_item_view_left = 0x7f030021;
    public static final int chat_bubble_item_view_right = 0x7f030022;
    public static final int chat_info_edit = 0x7f030023;
    public static final int chat_room = 0x7f030024;
    public static final int chat_room_list_item = 0x7f030025;
    public static final int chatting_item_msg_text_left = 0x7f030026;
    public static final int chatting_item_msg_text_right = 0x7f030027;
    public static final int class_contact_select_activity = 0x7f030028;
    public static final int class_space_activity = 0x7f030029;
    public static final int class_space_pulldown_item = 0x7f03002a;
    public static final int classspace_leavemsg_reply_activity = 0x7f03002b;
    public static final int classspace_leavemsgreply_pulldown_item = 0x7f03002c;
    public static final int comment_pulldown_item = 0x7f03002d;
    public static final int common_html5_container_activity = 0x7f03002e;
    public static final int contact_class_list_activity = 0x7f03002f;
    public static final int contact_detail_activity = 0x7f030030;
    public static final int contact_drop_down_item = 0x7f030031;
    public static final int contact_grouplayout_listview = 0x7f030032;
    public static final int contact_listview_activity = 0x7f030033;
    public static final int contact_listview_activity_singleselect = 0x7f030034;
    public static final int contact_listview_item = 0x7f030035;
    public static final int deprecated_alert_dialog = 0x7f030036;
    public static final int dialog_main_more = 0x7f030037;
    public static final int evaluate_pad_view = 0x7f030038;
    public static final int exit_dialog_from_settings = 0x7f030039;
    public static final int face_gallery_item = 0x7f03003a;
    public static final int face_grid_item = 0x7f03003b;
    public static final int group_chat_item = 0x7f03003c;
    public static final int group_chat_manager = 0x7f03003d;
    public static final int group_chat_title = 0x7f03003e;
    public static final int group_chatgallery_item = 0x7f03003f;
    public static final int grouplayout = 0x7f030040;
    public static final int growth_files_fragment = 0x7f030041;
    public static final int growthfiles_teacher_fragment = 0x7f030042;
    /**
     * The four guide_page entries run 0x43 patriarch1, 0x44 patriarch2, 0x45 teacher1, 0x46
     * teacher2, grouped by the word before the digit.
     */
    public static final int guide_page_patriarch1 = 0x7f030043;
    public static final int guide_page_patriarch2 = 0x7f030044;
    public static final int guide_page_teacher1 = 0x7f030045;
    public static final int guide_page_teacher2 = 0x7f030046;
    public static final int home_notice_activity = 0x7f030047;
    public static final int home_notice_listview_item = 0x7f030048;
    public static final int homepage_master_activity = 0x7f030049;
    public static final int homepage_new_msg_item = 0x7f03004a;
    public static final int homepage_patriarch_activity = 0x7f03004b;
    public static final int homepage_teacher_activity = 0x7f03004c;
    /**
     * Sorts straight after homepage_teacher_activity (0x4c) because the shorter name comes first,
     * giving 0x4d.
     */
    public static final int homepage_teacher_activity2 = 0x7f03004d;
    public static final int homework_listview_activity = 0x7f03004e;
    public static final int homework_listview_item = 0x7f03004f;
    public static final int homework_sender_activity = 0x7f030050;
    public static final int info_gallery_item = 0x7f030051;
    public static final int item_dialog_more = 0x7f030052;
    public static final int key_to_invite = 0x7f030053;
    public static final int layout_class_space_activity_head = 0x7f030054;
    public static final int layout_comment_blogid = 0x7f030055;
    public static final int layout_comment_doid = 0x7f030056;
    public static final int layout_comment_picid = 0x7f030057;
    public static final int layout_comment_shareid = 0x7f030058;
    public static final int layout_personal_space_activity_head = 0x7f030059;
    public static final int loading = 0x7f03005a;
    public static final int loading_dialog = 0x7f03005b;
    public static final int login_activity = 0x7f03005c;
    public static final int login_canback_activity = 0x7f03005d;
    public static final int logout_comfirm_activity = 0x7f03005e;
    public static final int main_eschool_activity = 0x7f03005f;
    /**
     * Within each pulldown pair the footer sorts before the header, so main_pulldown_footer is
     * 0x60 and main_pulldown_header 0x61, while the unprefixed pair further down sits at 0x81 and
     * 0x82.
     */
    public static final int main_pulldown_footer = 0x7f030060;
    public static final int main_pulldown_header = 0x7f030061;
    public static final int main_pulldown_item = 0x7f030062;
    public static final int main_tab_contact = 0x7f030063;
    public static final int main_tab_contact_old = 0x7f030064;
    public static final int main_tab_contact_patriarch = 0x7f030065;
    public static final int main_tab_homepage_p = 0x7f030066;
    public static final int main_tab_msg = 0x7f030067;
    public static final int main_tab_settings = 0x7f030068;
    public static final int member_select_item = 0x7f030069;
    public static final int menu_fragment = 0x7f03006a;
    public static final int menu_frame = 0x7f03006b;
    public static final int msg_center_dialog = 0x7f03006c;
    public static final int msg_listview_item = 0x7f03006d;
    public static final int msg_right_dialog = 0x7f03006e;
    public static final int notice_listview_activity = 0x7f03006f;
    public static final int notice_listview_item = 0x7f030070;
    public static final int office_info_select = 0x7f030071;
    public static final int office_listview_item = 0x7f030072;
    public static final int overlay = 0x7f030073;
    /**
     * page01 to page03 take 0x74 to 0x76 and page_header follows at 0x77, since the digit 0 (0x30)
     * sorts below the underscore (0x5f).
     */
    public static final int page01 = 0x7f030074;
    public static final int page02 = 0x7f030075;
    public static final int page03 = 0x7f030076;
    public static final int page_header = 0x7f030077;
    public static final int parenting_knowledge_item = 0x7f030078;
    public static final int parenting_knowledge_listview = 0x7f030079;
    public static final int parenting_knowledge_main = 0x7f03007a;
    public static final int patriarch_homepage_head_view = 0x7f03007b;
    public static final int patriarch_homepage_pic_item = 0x7f03007c;
    public static final int patriarch_homepage_text_item = 0x7f03007d;
    public static final int personal_space_activity = 0x7f03007e;
    public static final int personal_space_pulldown_item = 0x7f03007f;
    public static final int photo_show_activity = 0x7f030080;
    public static final int pulldown_footer = 0x7f030081;
    public static final int pulldown_header = 0x7f030082;
    public static final int pwguide_activity = 0x7f030083;
    public static final int reset_password = 0x7f030084;
    public static final int review_share_praise = 0x7f030085;
    public static final int school_introduce_item = 0x7f030086;
    public static final int school_notice_item = 0x7f030087;
    public static final int school_notice_list_activity = 0x7f030088;
    public static final int school_space_activity = 0x7f030089;
    public static final int send_notice_activity = 0x7f03008a;
    public static final int sendmsg_select = 0x7f03008b;
    public static final int setting_about_me_activity = 0x7f03008c;
    public static final int setting_feedback_activity = 0x7f03008d;
    public static final int setting_motto_edit = 0x7f03008e;
    public static final int setting_personal_data_patriarch_activity = 0x7f03008f;
    public static final int setting_personal_data_student_activity = 0x7f030090;
    public static final int setting_personal_data_teacher_activity = 0x7f030091;
    public static final int setting_remind_view = 0x7f030092;
    public static final int setting_teacher_name_edit = 0x7f030093;
    public static final int setting_user_help_activity = 0x7f030094;
    public static final int share_link = 0x7f030095;
    public static final int sherlock_spinner_dropdown_item = 0x7f030096;
    public static final int sherlock_spinner_item = 0x7f030097;
    public static final int slidingmenumain = 0x7f030098;
    public static final int space_fragment = 0x7f030099;
    public static final int student_view_item = 0x7f03009a;
    public static final int tab_indicator = 0x7f03009b;
    public static final int take_photo = 0x7f03009c;
    public static final int teacher_home_item = 0x7f03009d;
    public static final int title_bar = 0x7f03009e;
    /**
     * The ten entries from here to 0x7f0300a8 share one name prefix and hold the contiguous
     * indexes 0x9f to 0xa8, because no other name sorts between them.
     */
    public static final int umeng_analyse_download_notification = 0x7f03009f;
    public static final int umeng_analyse_feedback_atom = 0x7f0300a0;
    public static final int umeng_analyse_feedback_conversation = 0x7f0300a1;
    public static final int umeng_analyse_feedback_conversation_item = 0x7f0300a2;
    public static final int umeng_analyse_feedback_conversations = 0x7f0300a3;
    public static final int umeng_analyse_feedback_conversations_item = 0x7f0300a4;
    public static final int umeng_analyse_feedback_list_item = 0x7f0300a5;
    public static final int umeng_analyse_new_reply_alert_dialog = 0x7f0300a6;
    public static final int umeng_analyse_send_feedback = 0x7f0300a7;
    public static final int umeng_feedback = 0x7f0300a8;
    /**
     * user_select_grid_item (0xa9) comes before userselection_activity (0xaa) because the
     * underscore (0x5f) sorts below the letter s (0x73).
     */
    public static final int user_select_grid_item = 0x7f0300a9;
    public static final int userselection_activity = 0x7f0300aa;
    public static final int volume_dialog = 0x7f0300ab;
    /**
     * The whats entries group by the character right after whats: whats1_nursery 0xac, whats1_p
     * 0xad, whats1_t 0xae, then whats2_nursery 0xaf, and so on; after whats3_t at 0xb4 the next
     * entry is whats5_p at 0xb5.
     */
    public static final int whats1_nursery = 0x7f0300ac;
    public static final int whats1_p = 0x7f0300ad;
    public static final int whats1_t = 0x7f0300ae;
    public static final int whats2_nursery = 0x7f0300af;
    public static final int whats2_p = 0x7f0300b0;
    public static final int whats2_t = 0x7f0300b1;
    public static final int whats3_nursery = 0x7f0300b2;
    public static final int whats3_p = 0x7f0300b3;
    public static final int whats3_t = 0x7f0300b4;
    public static final int whats5_p = 0x7f0300b5;
    /**
     * whats_door (0xb6) follows every numbered whats entry because the underscore sorts above the
     * digits 0x30 to 0x39, and whatsnew_viewpager (0xb7) follows it since a letter sorts above the
     * underscore.
     */
    public static final int whats_door = 0x7f0300b6;
    public static final int whatsnew_viewpager = 0x7f0300b7;
    public static final int whatsnew_viewpager_p = 0x7f0300b8;
    public static final int whatsnew_viewpager_t = 0x7f0300b9;
    /**
     * The twelve wxbutton_pattern entries sort as text, not as numbers: _0 is 0xba and _1 0xbb,
     * then _10 0xbc and _11 0xbd come before _2 at 0xbe, so the suffix is not the offset from
     * 0xba; for example _9 is 0xc5, which is 0xba plus 11.
     */
    public static final int wxbutton_pattern_0 = 0x7f0300ba;
    public static final int wxbutton_pattern_1 = 0x7f0300bb;
    public static final int wxbutton_pattern_10 = 0x7f0300bc;
    public static final int wxbutton_pattern_11 = 0x7f0300bd;
    public static final int wxbutton_pattern_2 = 0x7f0300be;
    public static final int wxbutton_pattern_3 = 0x7f0300bf;
    public static final int wxbutton_pattern_4 = 0x7f0300c0;
    public static final int wxbutton_pattern_5 = 0x7f0300c1;
    public static final int wxbutton_pattern_6 = 0x7f0300c2;
    public static final int wxbutton_pattern_7 = 0x7f0300c3;
    public static final int wxbutton_pattern_8 = 0x7f0300c4;
    public static final int wxbutton_pattern_9 = 0x7f0300c5;
    /**
     * wxpanel_pattern_0 to _2 take 0xc6 to 0xc8, and wxpanel_pattern_gallery sorts last at 0xc9
     * because letters sort after digits; 0xc9 is 201, the highest layout index, so counting from 0
     * there are 202 layouts.
     */
    public static final int wxpanel_pattern_0 = 0x7f0300c6;
    public static final int wxpanel_pattern_1 = 0x7f0300c7;
    public static final int wxpanel_pattern_2 = 0x7f0300c8;
    public static final int wxpanel_pattern_gallery = 0x7f0300c9;
}

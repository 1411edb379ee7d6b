/*
 * Maps each string resource name to an int ID so code can fetch text through the platform's
 * resource lookup instead of holding literals. Values use the standard Android resource ID form
 * with package byte 0x7f and type byte 0x0b; the low 16 bits of the 208 fields run from 0x0000 to
 * 0x00cf. Unlike the layout constants, the IDs here do not rise with the order in which the fields
 * are listed, so a field's position in the list tells nothing about its number. All members are
 * static final int compile-time constants with no behavior or state.
 */
package com.ralvotec;

/**
 * Each value is copied into every class that reads it, so such classes keep the number they were
 * compiled with. Since any resource ID is an int, mixing this ID with a layout or menu ID compiles
 * without complaint; only the type byte 0x0b marks a number as coming from here.
 */
public final class R$string {
    /**
     * Listed first because uppercase names sort before lowercase ones, yet its ID is 0x11, that is
     * 17; the lowest string ID, 0x0000, belongs to abs__action_bar_home_description further down.
     */
    public static final int Copyright = 0x7f0b0011;
    /**
     * Network_is_conected is 0x29, while Network_is_unreachable, listed after it, is 0x28, one
     * lower, so list order and ID order disagree even between neighbours.
     */
    public static final int Network_is_conected = 0x7f0b0029;
    public static final int Network_is_unreachable = 0x7f0b0028;
    /**
     * The 33 fields starting with UM fill every ID from 0xa7 to 0xc7 with no repeats:
     * UMEmptyFbNotAllowed holds the lowest, 0xa7, UMContentTooLong 0xa8, and UMDialog_InstallAPK
     * the highest, 0xc7, while this first one is 0xc3.
     */
    public static final int UMAppUpdate = 0x7f0b00c3;
    public static final int UMBreak_Network = 0x7f0b00be;
    public static final int UMContentTooLong = 0x7f0b00a8;
    public static final int UMDeleteFeedback = 0x7f0b00b8;
    public static final int UMDeleteMsg = 0x7f0b00ba;
    public static final int UMDeleteThread = 0x7f0b00b6;
    public static final int UMDialog_InstallAPK = 0x7f0b00c7;
    public static final int UMEmptyFbNotAllowed = 0x7f0b00a7;
    public static final int UMFbList_ListItem_State_Fail = 0x7f0b00ab;
    public static final int UMFbList_ListItem_State_ReSend = 0x7f0b00a9;
    public static final int UMFbList_ListItem_State_Sending = 0x7f0b00aa;
    public static final int UMFb_Atom_State_Resend = 0x7f0b00ad;
    public static final int UMFb_Atom_State_Sending = 0x7f0b00ac;
    public static final int UMFeedbackContent = 0x7f0b00b2;
    public static final int UMFeedbackConversationTitle = 0x7f0b00b0;
    public static final int UMFeedbackListTitle = 0x7f0b00af;
    public static final int UMFeedbackSummit = 0x7f0b00b3;
    public static final int UMFeedbackTitle = 0x7f0b00b1;
    public static final int UMFeedbackUmengTitle = 0x7f0b00ae;
    public static final int UMGprsCondition = 0x7f0b00c1;
    public static final int UMNewReplyAlertTitle = 0x7f0b00b5;
    public static final int UMNewReplyFlick = 0x7f0b00bb;
    public static final int UMNewReplyHint = 0x7f0b00bd;
    public static final int UMNewReplyTitle = 0x7f0b00bc;
    public static final int UMNewVersion = 0x7f0b00c0;
    public static final int UMNotNow = 0x7f0b00c5;
    public static final int UMResendFeedback = 0x7f0b00b9;
    public static final int UMToast_IsUpdating = 0x7f0b00c6;
    public static final int UMUpdateNow = 0x7f0b00c2;
    public static final int UMUpdateTitle = 0x7f0b00bf;
    public static final int UMUpdatingNow = 0x7f0b00c4;
    public static final int UMViewFeedback = 0x7f0b00b7;
    public static final int UMViewThread = 0x7f0b00b4;
    /**
     * The 13 abs__ fields hold 0x00 to 0x0c, the lowest string IDs; inside the group the
     * searchview descriptions run search 0x08, query 0x09, clear 0x0a, submit 0x0b, voice 0x0c, an
     * order that differs from the sorted field names.
     */
    public static final int abs__action_bar_home_description = 0x7f0b0000;
    public static final int abs__action_bar_up_description = 0x7f0b0001;
    public static final int abs__action_menu_overflow_description = 0x7f0b0002;
    public static final int abs__action_mode_done = 0x7f0b0003;
    public static final int abs__activity_chooser_view_see_all = 0x7f0b0004;
    public static final int abs__activitychooserview_choose_application = 0x7f0b0005;
    public static final int abs__searchview_description_clear = 0x7f0b000a;
    public static final int abs__searchview_description_query = 0x7f0b0009;
    public static final int abs__searchview_description_search = 0x7f0b0008;
    public static final int abs__searchview_description_submit = 0x7f0b000b;
    public static final int abs__searchview_description_voice = 0x7f0b000c;
    public static final int abs__shareactionprovider_share_with = 0x7f0b0006;
    public static final int abs__shareactionprovider_share_with_application = 0x7f0b0007;
    public static final int action_settings = 0x7f0b000e;
    public static final int app_cancel = 0x7f0b0079;
    public static final int app_name = 0x7f0b000d;
    public static final int app_ok = 0x7f0b007a;
    public static final int app_upgrade = 0x7f0b005b;
    /**
     * bad_request (0x25) sits in a run from 0x23, error_login_authentication, to 0x2f,
     * request_timeout, whose thirteen members are scattered over the list, including both
     * Network_is_ entries at 0x28 and 0x29.
     */
    public static final int bad_request = 0x7f0b0025;
    /**
     * blogid is 0x76, while doid 0x73, picid 0x74 and shareid 0x75 sit below it; the four hold
     * 0x73 to 0x76 between them.
     */
    public static final int blogid = 0x7f0b0076;
    public static final int class_space_class_members = 0x7f0b008b;
    public static final int class_space_goal = 0x7f0b0087;
    public static final int class_space_headmaster = 0x7f0b008a;
    public static final int class_space_leavemsg_no = 0x7f0b0091;
    public static final int class_space_leavemsg_reply = 0x7f0b008e;
    public static final int class_space_leavemsg_reply_et_default = 0x7f0b008f;
    public static final int class_space_leavemsg_reply_send = 0x7f0b0090;
    public static final int class_space_maxim = 0x7f0b0088;
    public static final int class_space_teacher_count = 0x7f0b008c;
    public static final int class_space_teacherword = 0x7f0b0089;
    public static final int class_space_text = 0x7f0b0085;
    public static final int class_space_visitornum = 0x7f0b008d;
    public static final int comment_del_fail = 0x7f0b0097;
    public static final int comment_del_success = 0x7f0b0096;
    public static final int comment_dialog_title_more = 0x7f0b0099;
    public static final int comment_edittext_hint = 0x7f0b0094;
    public static final int comment_myself_no = 0x7f0b0098;
    public static final int comment_send = 0x7f0b0095;
    public static final int comment_text = 0x7f0b007c;
    public static final int comments_xmpp_port = 0x7f0b0018;
    public static final int dialog_good_have = 0x7f0b0068;
    public static final int dialog_msg = 0x7f0b0063;
    public static final int dialog_msg0 = 0x7f0b0065;
    public static final int dialog_msg1 = 0x7f0b0066;
    public static final int dialog_nodata = 0x7f0b005f;
    public static final int dialog_send = 0x7f0b005d;
    public static final int dialog_success = 0x7f0b005e;
    public static final int dialog_title = 0x7f0b0064;
    public static final int doid = 0x7f0b0073;
    public static final int edit_null = 0x7f0b0060;
    public static final int error_login_authentication = 0x7f0b0023;
    public static final int eschoolApplicationConnect = 0x7f0b0012;
    public static final int eschoolChatManagerNewMessage = 0x7f0b001e;
    public static final int eschoolServiceCreated = 0x7f0b0014;
    public static final int eschoolServiceDescription = 0x7f0b0013;
    public static final int eschoolServiceDestroyed = 0x7f0b0015;
    public static final int good_success = 0x7f0b0072;
    public static final int hello_world = 0x7f0b000f;
    public static final int homeschool_quide_btn_text = 0x7f0b0051;
    public static final int homeschool_quide_text = 0x7f0b0050;
    public static final int http = 0x7f0b0067;
    public static final int interna_server_error = 0x7f0b0024;
    /**
     * The four loganim IDs follow the steps their names give, not the alphabet: connecting 0x1f,
     * authenticating 0x20, login_success 0x21, login_failed 0x22.
     */
    public static final int loganim_authenticating = 0x7f0b0020;
    public static final int loganim_connecting = 0x7f0b001f;
    public static final int loganim_login_failed = 0x7f0b0022;
    public static final int loganim_login_success = 0x7f0b0021;
    public static final int login_error_student = 0x7f0b009e;
    public static final int login_passwordlength = 0x7f0b009c;
    /**
     * The main_item IDs run from doid 0x a0 upward: doid 0xa0, picid 0xa1, shareid_image 0xa2,
     * link 0xa3, doc 0xa4, video 0xa5, blogid 0xa6, while the two goodnum fields sit apart at 0x92
     * and 0x93.
     */
    public static final int main_item_blogid = 0x7f0b00a6;
    public static final int main_item_doid = 0x7f0b00a0;
    public static final int main_item_goodnum_left = 0x7f0b0092;
    public static final int main_item_goodnum_right = 0x7f0b0093;
    public static final int main_item_picid = 0x7f0b00a1;
    public static final int main_item_shareid_doc = 0x7f0b00a4;
    public static final int main_item_shareid_image = 0x7f0b00a2;
    public static final int main_item_shareid_link = 0x7f0b00a3;
    public static final int main_item_shareid_video = 0x7f0b00a5;
    public static final int main_pulldown_nodata = 0x7f0b0069;
    public static final int menu_settings = 0x7f0b0010;
    public static final int no_data = 0x7f0b006a;
    public static final int no_network = 0x7f0b006c;
    public static final int no_network_text = 0x7f0b006b;
    public static final int not_allowed = 0x7f0b0026;
    public static final int notification_enable_vibrate_sum = 0x7f0b001b;
    public static final int notification_enable_vibrate_title = 0x7f0b001a;
    public static final int notification_preferences = 0x7f0b0019;
    public static final int notification_snd_sum = 0x7f0b001d;
    public static final int notification_snd_title = 0x7f0b001c;
    public static final int password_reset_success = 0x7f0b009a;
    public static final int password_restart = 0x7f0b009b;
    public static final int personal_space_album = 0x7f0b0080;
    public static final int personal_space_blog = 0x7f0b0081;
    public static final int personal_space_friend = 0x7f0b007f;
    public static final int personal_space_loading = 0x7f0b007e;
    public static final int personal_space_share = 0x7f0b0082;
    public static final int personal_space_text = 0x7f0b0084;
    public static final int personal_space_title = 0x7f0b007d;
    public static final int personal_space_visitor = 0x7f0b0083;
    public static final int picid = 0x7f0b0074;
    public static final int recipient_unavailable = 0x7f0b0027;
    public static final int remote_server_error = 0x7f0b002c;
    public static final int remote_server_not_found = 0x7f0b002a;
    public static final int remote_server_timeout = 0x7f0b002b;
    public static final int request_timeout = 0x7f0b002f;
    public static final int review = 0x7f0b006d;
    public static final int review_dialog_send = 0x7f0b0071;
    public static final int review_edit_null = 0x7f0b006f;
    public static final int review_no = 0x7f0b0070;
    public static final int review_share = 0x7f0b0077;
    public static final int review_success = 0x7f0b006e;
    public static final int review_weixin_share_error = 0x7f0b0078;
    public static final int school_space_text = 0x7f0b0086;
    public static final int select_all = 0x7f0b0044;
    public static final int select_class = 0x7f0b0037;
    public static final int select_course = 0x7f0b0036;
    public static final int send_img = 0x7f0b007b;
    public static final int service_unavailable = 0x7f0b002d;
    public static final int session_classroom = 0x7f0b009f;
    public static final int settings_reco_delay = 0x7f0b0017;
    public static final int settings_xmpp_use_tls = 0x7f0b0016;
    public static final int shareid = 0x7f0b0075;
    public static final int system_download_finish = 0x7f0b0062;
    public static final int system_download_start = 0x7f0b0061;
    public static final int tab_text_assistant = 0x7f0b004e;
    public static final int tab_text_growthfiles = 0x7f0b004f;
    public static final int tab_text_home = 0x7f0b004c;
    public static final int tab_text_notice = 0x7f0b004d;
    public static final int talk_pulldown_nomoredata = 0x7f0b0052;
    /**
     * The title_btn_text IDs spread from back at 0x53 to refresh at 0x5c; app_upgrade, from
     * another group, holds 0x5b between delete at 0x5a and refresh.
     */
    public static final int title_btn_text_back = 0x7f0b0053;
    public static final int title_btn_text_confirm = 0x7f0b0054;
    public static final int title_btn_text_delete = 0x7f0b005a;
    public static final int title_btn_text_edit = 0x7f0b0055;
    public static final int title_btn_text_invire = 0x7f0b0056;
    public static final int title_btn_text_refresh = 0x7f0b005c;
    public static final int title_btn_text_save = 0x7f0b0058;
    public static final int title_btn_text_selected = 0x7f0b0059;
    public static final int title_btn_text_send = 0x7f0b0057;
    public static final int title_text_chatroom = 0x7f0b0047;
    public static final int title_text_forget_password = 0x7f0b004b;
    public static final int title_text_homeschool = 0x7f0b0045;
    public static final int title_text_motto = 0x7f0b0048;
    public static final int title_text_office = 0x7f0b0046;
    public static final int title_text_select_person = 0x7f0b004a;
    public static final int title_text_teacher_name = 0x7f0b0049;
    /**
     * The six tweet_created_at_beautify IDs run prefix 0x30, sec 0x31, min 0x32, hour 0x33, day
     * 0x34, suffix 0x35, rising with the size of the unit, whereas the sorted field names put day
     * first.
     */
    public static final int tweet_created_at_beautify_day = 0x7f0b0034;
    public static final int tweet_created_at_beautify_hour = 0x7f0b0033;
    public static final int tweet_created_at_beautify_min = 0x7f0b0032;
    public static final int tweet_created_at_beautify_prefix = 0x7f0b0030;
    public static final int tweet_created_at_beautify_sec = 0x7f0b0031;
    public static final int tweet_created_at_beautify_suffix = 0x7f0b0035;
    /**
     * These eight fields take 0xc8 to 0xcf, straight after the 0xa7 to 0xc7 block of UM-prefixed
     * IDs; 0xcf, held by the download_failed entry, is the highest string ID, which with 0x00 as
     * the lowest makes 208 numbers for the 208 fields.
     */
    public static final int umeng_common_action_cancel = 0x7f0b00cc;
    public static final int umeng_common_action_continue = 0x7f0b00cb;
    public static final int umeng_common_action_info_exist = 0x7f0b00c8;
    public static final int umeng_common_action_pause = 0x7f0b00ca;
    public static final int umeng_common_download_failed = 0x7f0b00cf;
    public static final int umeng_common_download_notification_prefix = 0x7f0b00cd;
    public static final int umeng_common_info_interrupt = 0x7f0b00c9;
    public static final int umeng_common_network_break_alert = 0x7f0b00ce;
    public static final int undefined_condition = 0x7f0b002e;
    public static final int wx_download = 0x7f0b009d;
    /**
     * This name ends in a bare underscore and holds 0x3d; the wxpanel_pattern_0_ group spans 0x38
     * (send_msg) to 0x3d, and the wxpanel_pattern_1_ group continues without a gap from 0x3e
     * (teacher_introduce) to 0x43 (growth_portfolio).
     */
    public static final int wxpanel_pattern_0_ = 0x7f0b003d;
    public static final int wxpanel_pattern_0_class_space = 0x7f0b0039;
    public static final int wxpanel_pattern_0_contact = 0x7f0b003c;
    public static final int wxpanel_pattern_0_educational_tracking = 0x7f0b003b;
    public static final int wxpanel_pattern_0_notice = 0x7f0b003a;
    public static final int wxpanel_pattern_0_send_msg = 0x7f0b0038;
    public static final int wxpanel_pattern_1_educational_state = 0x7f0b0042;
    public static final int wxpanel_pattern_1_growth_portfolio = 0x7f0b0043;
    public static final int wxpanel_pattern_1_job = 0x7f0b003f;
    public static final int wxpanel_pattern_1_schoolmaster_box = 0x7f0b0041;
    public static final int wxpanel_pattern_1_score = 0x7f0b0040;
    public static final int wxpanel_pattern_1_teacher_introduce = 0x7f0b003e;
}

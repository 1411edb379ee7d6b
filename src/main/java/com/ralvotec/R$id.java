/*
 * Holds the integer IDs by which Android names individual views and menu entries, one public
 * static final int per name. There is no behavior or mutable state: callers read a field and pass
 * the number to an Android lookup. All 608 values lie between 2131099648 (0x7F060000,
 * wrap_content) and 2131100255 (0x7F06025F, action_settings), so every field shares the high 16
 * bits 0x7F06 and differs only in the low 16-bit entry index. Fields are not declared in value
 * order, and names that look alike can hold unrelated values.
 */
package com.ralvotec;

/**
 * Declared final with only constant fields and no explicit constructor, so an instance would carry
 * nothing and code uses the class only through its static fields. Each field is a constant
 * variable in the Java sense, so javac copies its value into every class that reads it. A changed
 * number here reaches callers only after they are recompiled. The same property lets these values
 * serve as case labels in a switch.
 */
public final class R$id {
    /**
     * MsgContent and msg_content are separate constants, 2131099909 and 2131100092, so choosing by
     * spelling selects a different view. As an entry index, 2131099909 minus the base 2131099648
     * gives 261, which is 0x7F060105 in full.
     */
    public static final int MsgContent = 2131099909;
    public static final int MyLetterListView01 = 2131099779;
    /**
     * Identifier case is significant. LL_picid (2131100012) sits in a run from ll_selector at
     * 2131100011 to blogid_targeturl at 2131100022, beside lowercase ll_shareid and ll_blogid. It
     * is also a different constant from layout_picid (2131099940).
     */
    public static final int LL_picid = 2131100012;
    /**
     * ScrollView (2131100226) and scrollView (2131099966) differ only in the case of one letter
     * yet are 260 apart, so a case slip in a lookup targets another view or finds none.
     */
    public static final int ScrollView = 2131100226;
    public static final int WxButton_icon = 2131100248;
    public static final int WxButton_text = 2131100247;
    public static final int about_me = 2131100054;
    public static final int about_me_btn = 2131100055;
    /**
     * Names with the abs__ prefix and its double underscore lie between abs__home at 2131099658
     * and abs__search_voice_btn at 2131099702. Unprefixed names such as left, right, margin,
     * fullscreen and selected_view are interleaved in that span, so the prefix does not mark a
     * contiguous block of values.
     */
    public static final int abs__action_bar = 2131099685;
    public static final int abs__action_bar_container = 2131099684;
    public static final int abs__action_bar_subtitle = 2131099670;
    public static final int abs__action_bar_title = 2131099669;
    public static final int abs__action_context_bar = 2131099686;
    public static final int abs__action_menu_divider = 2131099660;
    public static final int abs__action_menu_presenter = 2131099661;
    public static final int abs__action_mode_bar = 2131099690;
    public static final int abs__action_mode_bar_stub = 2131099689;
    public static final int abs__action_mode_close_button = 2131099673;
    public static final int abs__activity_chooser_view_content = 2131099674;
    public static final int abs__expand_activities_button = 2131099675;
    public static final int abs__checkbox = 2131099681;
    public static final int abs__content = 2131099687;
    public static final int abs__default_activity_button = 2131099677;
    /**
     * abs__home (2131099658) is distinct from showHome (2131099653) and homeAsUp (2131099654),
     * which belong to the low run that starts at wrap_content.
     */
    public static final int abs__home = 2131099658;
    public static final int abs__icon = 2131099679;
    public static final int abs__image = 2131099676;
    public static final int abs__imageButton = 2131099671;
    public static final int abs__list_item = 2131099678;
    public static final int abs__progress_circular = 2131099662;
    public static final int abs__progress_horizontal = 2131099663;
    public static final int abs__radio = 2131099682;
    public static final int abs__search_badge = 2131099693;
    public static final int abs__search_bar = 2131099692;
    public static final int abs__search_button = 2131099694;
    public static final int abs__search_close_btn = 2131099699;
    public static final int abs__search_edit_frame = 2131099695;
    public static final int abs__search_go_btn = 2131099701;
    public static final int abs__search_mag_icon = 2131099696;
    public static final int abs__search_plate = 2131099697;
    public static final int abs__search_src_text = 2131099698;
    public static final int abs__search_voice_btn = 2131099702;
    public static final int abs__shortcut = 2131099683;
    public static final int abs__split_action_bar = 2131099688;
    public static final int abs__submit_area = 2131099700;
    public static final int abs__textButton = 2131099672;
    public static final int abs__title = 2131099680;
    public static final int abs__up = 2131099659;
    /**
     * account, account_layout, account_tag and layout_account are four separate values:
     * 2131100158, 2131099970, 2131099971 and 2131100166. Reordering the words of a name gives
     * another constant, not an alias.
     */
    public static final int account = 2131100158;
    public static final int account_layout = 2131099970;
    public static final int account_tag = 2131099971;
    public static final int acquireVerifyCode = 2131100126;
    /**
     * action_settings holds the highest value, 2131100255. Subtracting the base 2131099648 leaves
     * 607 (0x25F), the last entry index, and menu_settings sits one below at 2131100254.
     */
    public static final int action_settings = 2131100255;
    public static final int activation_account = 2131099979;
    public static final int ad_gallery = 2131100251;
    public static final int alert = 2131100043;
    public static final int alert_btn = 2131100044;
    public static final int alert_split_line = 2131100045;
    public static final int alpha_layout = 2131099827;
    public static final int anim_text = 2131100240;
    public static final int appIcon = 2131099706;
    public static final int appName = 2131099707;
    public static final int attendance_layout = 2131100180;
    public static final int avatar = 2131099785;
    public static final int avatar_bg = 2131100101;
    public static final int avatar_layout = 2131099803;
    public static final int bannerPic = 2131100132;
    public static final int birthday = 2131099808;
    public static final int birthdayLayout = 2131100157;
    public static final int birthday_panel = 2131099806;
    public static final int birthday_split_line = 2131100163;
    public static final int birthday_tag = 2131099807;
    public static final int blank = 2131100188;
    public static final int blogid_avatar = 2131099929;
    public static final int blogid_blogField_content = 2131100021;
    public static final int blogid_targeturl = 2131100022;
    public static final int blogid_title = 2131100020;
    public static final int blogid_tv_time = 2131099931;
    public static final int blogid_tv_title = 2131099932;
    public static final int blogid_username = 2131099930;
    public static final int blogid_webview = 2131099933;
    public static final int bottom = 2131099709;
    /**
     * bottom (2131099709), bottomPanel (2131099730), bottomButtonPanel (2131099738) and
     * bottom_split (2131099838) share a stem but follow no value pattern, so none can be computed
     * from another.
     */
    public static final int bottomButtonPanel = 2131099738;
    public static final int bottomPanel = 2131099730;
    public static final int bottom_split = 2131099838;
    /**
     * Two button naming styles coexist with unrelated values. btnCancel is 2131099983 while
     * btn_cancel is 2131100179; btnLeft is 2131100119 while btn_left is 2131099768; btnRefresh is
     * 2131100189 while btn_refresh is 2131100116. Match the exact spelling the layout uses before
     * swapping one for the other.
     */
    public static final int btnAction = 2131100187;
    public static final int btnCancel = 2131099983;
    public static final int btnClose = 2131100235;
    /**
     * btnComfirm (2131099982) and btnConfirm (2131100130) differ by one letter and are separate
     * constants. btnComfirm lies inside the run that ends at btnCancel, while btnConfirm sits one
     * above input_newpassword_again at 2131100129.
     */
    public static final int btnComfirm = 2131099982;
    public static final int btnConfirm = 2131100130;
    public static final int btnEdit = 2131099737;
    public static final int btnLeft = 2131100119;
    public static final int btnLogout = 2131100069;
    public static final int btnPanel = 2131099981;
    public static final int btnRefresh = 2131100189;
    public static final int btnRight = 2131100120;
    public static final int btnSet = 2131100124;
    public static final int btnSetting = 2131100068;
    public static final int btnSkip = 2131100123;
    public static final int btnSwitchAccount = 2131100067;
    /**
     * btn_attend, btn_leave, btn_late and btn_absent take the four consecutive values 2131099711
     * to 2131099714, right after gridview at 2131099710. The declaration order here differs from
     * that value order.
     */
    public static final int btn_absent = 2131099714;
    public static final int btn_actively_speak = 2131099847;
    public static final int btn_add = 2131099726;
    public static final int btn_attend = 2131099711;
    public static final int btn_attendance = 2131100183;
    public static final int btn_back = 2131099718;
    public static final int btn_bully_others = 2131099849;
    public static final int btn_cancel = 2131100179;
    public static final int btn_clear = 2131099826;
    public static final int btn_contact = 2131099892;
    public static final int btn_creat_group = 2131099763;
    public static final int btn_disturb_class = 2131099850;
    public static final int btn_educational_state = 2131099894;
    public static final int btn_educational_tracking = 2131099896;
    public static final int btn_evaluate = 2131100185;
    public static final int btn_face = 2131099739;
    public static final int btn_groupchat = 2131099720;
    /**
     * The six names btn_homework_good, btn_help_others, btn_actively_speak, btn_homework_bad,
     * btn_bully_others and btn_disturb_class run consecutively from 2131099845 to 2131099850,
     * directly after evaluate_layout at 2131099844. The next values are exit_layout2 at 2131099851
     * and exitBtn1 at 2131099852.
     */
    public static final int btn_help_others = 2131099846;
    public static final int btn_homeschool_guide = 2131100140;
    public static final int btn_homework_bad = 2131099848;
    public static final int btn_homework_good = 2131099845;
    public static final int btn_info = 2131099740;
    public static final int btn_invite = 2131099776;
    public static final int btn_late = 2131099713;
    public static final int btn_layout = 2131099977;
    public static final int btn_leave = 2131099712;
    public static final int btn_left = 2131099768;
    public static final int btn_more = 2131099798;
    public static final int btn_notice = 2131099893;
    public static final int btn_pick_photo = 2131100178;
    public static final int btn_refresh = 2131100116;
    public static final int btn_right = 2131100087;
    public static final int btn_save = 2131100151;
    public static final int btn_select_ok = 2131099764;
    public static final int btn_send = 2131099729;
    public static final int btn_sendComment2 = 2131099794;
    public static final int btn_send_msg = 2131099895;
    public static final int btn_share = 2131099782;
    public static final int btn_submit = 2131100148;
    public static final int btn_take_photo = 2131100177;
    public static final int btn_update = 2131099865;
    /**
     * but_educational_state (2131100249) and btn_educational_state (2131099894) differ in one
     * letter of the prefix and hold different values.
     */
    public static final int but_educational_state = 2131100249;
    public static final int chat = 2131099715;
    /**
     * chat_listview and chat_listview1 are adjacent values, 2131099721 and 2131099722. The
     * trailing digit is part of the name, and nothing here guarantees that adjacency for other
     * suffixed names.
     */
    public static final int chat_listview = 2131099721;
    public static final int chat_listview1 = 2131099722;
    public static final int chat_panel = 2131099716;
    public static final int chat_room = 2131100077;
    public static final int chat_title = 2131099719;
    public static final int checkBoxPanel = 2131100056;
    public static final int checkPanel = 2131100098;
    public static final int checkbox = 2131099771;
    public static final int checkbox_selectAll = 2131099778;
    public static final int common_webview = 2131099800;
    public static final int common_webview_backgroup = 2131099799;
    public static final int contact_alpha = 2131099828;
    public static final int contact_head = 2131099833;
    public static final int contact_head_layout = 2131099832;
    public static final int contact_layout = 2131099857;
    public static final int contact_list = 2131099770;
    public static final int contact_listview_layout = 2131099775;
    public static final int contact_name = 2131099835;
    public static final int contact_select = 2131099831;
    public static final int contact_select_radio = 2131099830;
    public static final int contact_student_name = 2131099836;
    public static final int contact_title = 2131099823;
    public static final int contentAlert = 2131099914;
    public static final int content_layout = 2131099746;
    public static final int content_list = 2131099703;
    public static final int content_send = 2131099724;
    public static final int cur_date = 2131100105;
    public static final int cur_time = 2131100107;
    public static final int curriculum = 2131100033;
    public static final int curriculum_btn = 2131100034;
    public static final int curriculum_split_line = 2131100035;
    public static final int des = 2131100094;
    public static final int dialog_img = 2131100236;
    public static final int disableHome = 2131099657;
    public static final int doid_avatar = 2131099935;
    public static final int doid_tv_content = 2131099939;
    public static final int doid_tv_time = 2131099937;
    public static final int doid_tv_title = 2131099938;
    public static final int doid_username = 2131099936;
    public static final int dotIndicator = 2131100252;
    public static final int editBox = 2131099767;
    public static final int editPanel = 2131099766;
    public static final int edit_query = 2131099691;
    public static final int et_comment = 2131099793;
    public static final int et_sendmessage = 2131099727;
    public static final int evaluate_layout = 2131099844;
    /**
     * exitBtn0 (2131099841), exitBtn1 (2131099852) and exit_btn (2131099863) are three independent
     * constants. The gap of 11 between the first two shows that their digits do not index a
     * sequence.
     */
    public static final int exitBtn0 = 2131099841;
    public static final int exitBtn1 = 2131099852;
    public static final int exit_btn = 2131099863;
    public static final int exit_layout = 2131099839;
    public static final int exit_layout2 = 2131099851;
    public static final int faceGallery = 2131099732;
    public static final int faceGrid = 2131099853;
    public static final int facePanel = 2131099731;
    public static final int face_icon = 2131099854;
    public static final int face_indicator = 2131099733;
    public static final int fail_status = 2131099761;
    public static final int feedback = 2131100051;
    public static final int feedback_age_spinner = 2131100232;
    public static final int feedback_btn = 2131100052;
    /**
     * feedback_content, feedback_age_spinner, feedback_gender_spinner, feedback_submit and
     * feedback_umeng_title each sit exactly 9 above their umeng_analyse_ counterparts. For
     * example, feedback_content is 2131100231 against 2131100222. The two sets are separate views
     * with parallel names, not aliases.
     */
    public static final int feedback_content = 2131100231;
    public static final int feedback_gender_spinner = 2131100233;
    public static final int feedback_split_line = 2131100053;
    public static final int feedback_submit = 2131100234;
    public static final int feedback_text = 2131100150;
    public static final int feedback_title = 2131100230;
    public static final int feedback_umeng_title = 2131100229;
    public static final int feedtime = 2131099795;
    public static final int focus_assistant = 2131099997;
    /**
     * The focus_, img_, text_ and tab_btn_ names form four back-to-back blocks. The home block
     * runs from 2131099987 to 2131099990. The notice block runs from 2131099991 to 2131099996 and
     * includes unReadPanel and unRead. The assistant block runs from 2131099997 to 2131100000. The
     * more block runs from 2131100001 to 2131100004, and its text entry is text_growthfiles.
     */
    public static final int focus_home = 2131099987;
    public static final int focus_more = 2131100001;
    public static final int focus_notice = 2131099991;
    public static final int fullscreen = 2131099667;
    public static final int function_layout = 2131100028;
    public static final int get_password = 2131099980;
    public static final int go_homepage = 2131100237;
    public static final int goodnum = 2131100027;
    public static final int goto_btn = 2131099876;
    public static final int green_line = 2131099840;
    public static final int gridview = 2131099710;
    public static final int group_chatgallery_item_content = 2131099869;
    public static final int group_chatgallery_item_num = 2131099870;
    public static final int group_chatgallery_item_title = 2131099868;
    public static final int group_master = 2131099855;
    public static final int groupchat_title = 2131099861;
    public static final int groupchat_title_layout = 2131099858;
    public static final int groupview = 2131099773;
    public static final int guidePages = 2131100131;
    public static final int headAvator = 2131099920;
    public static final int headIcon = 2131100063;
    public static final int head_bg = 2131099918;
    public static final int head_layout = 2131099804;
    public static final int help = 2131100046;
    public static final int help_btn = 2131100047;
    public static final int help_split_line = 2131100048;
    public static final int homeAsUp = 2131099654;
    public static final int home_page_teacher = 2131099872;
    public static final int homeschool_guide = 2131100139;
    public static final int homework_content = 2131099901;
    public static final int homework_listview = 2131099899;
    public static final int homework_sender = 2131099903;
    public static final int homework_time = 2131099900;
    public static final int homework_title = 2131099898;
    public static final int homeworkview = 2131099897;
    public static final int imageIcon = 2131099902;
    public static final int imageLeft = 2131100238;
    public static final int imageRight = 2131100239;
    /**
     * imageView1, imageView2 and imageView3 are 2131099802, 2131100076 and 2131100078. The suffix
     * digits neither match nor predict the values, so a lookup cannot be built by incrementing
     * from imageView1.
     */
    public static final int imageView1 = 2131099802;
    public static final int imageView2 = 2131100076;
    public static final int imageView3 = 2131100078;
    public static final int img_assistant = 2131099998;
    public static final int img_home = 2131099988;
    public static final int img_home_school_info = 2131099765;
    public static final int img_icon = 2131100083;
    public static final int img_more = 2131100002;
    public static final int img_notice = 2131099992;
    public static final int infoGallery = 2131099735;
    public static final int infoPanel = 2131099734;
    public static final int infoText = 2131099910;
    public static final int info_indicator = 2131099736;
    public static final int input_account = 2131100125;
    public static final int input_auth = 2131100127;
    public static final int input_layout = 2131099907;
    public static final int input_newpassword = 2131100128;
    public static final int input_newpassword_again = 2131100129;
    public static final int inviteBtn = 2131099916;
    public static final int inviteCancelBtn = 2131099915;
    public static final int invite_layout = 2131099913;
    public static final int iv_gooddown = 2131100026;
    public static final int iv_goodup = 2131100025;
    public static final int iv_userhead = 2131099744;
    public static final int lab = 2131100149;
    public static final int large_image = 2131100121;
    public static final int layout1 = 2131099866;
    public static final int layout2 = 2131099805;
    public static final int layoutMotto = 2131100159;
    public static final int layout_account = 2131100166;
    /**
     * The blogid_, doid_, picid_ and shareid_ groups each open with a layout_ entry: layout_blogid
     * at 2131099928, layout_doid at 2131099934, layout_picid at 2131099940 and layout_shareid at
     * 2131099947. Each group's fields follow until the next layout_ value, ending with
     * shareid_iv_player at 2131099958.
     */
    public static final int layout_blogid = 2131099928;
    public static final int layout_doid = 2131099934;
    public static final int layout_editable = 2131100161;
    public static final int layout_motto = 2131099818;
    public static final int layout_picid = 2131099940;
    public static final int layout_shareid = 2131099947;
    public static final int layout_unchangeable = 2131100154;
    public static final int leavetime = 2131099787;
    /**
     * left, right and margin hold the consecutive values 2131099664, 2131099665 and 2131099666,
     * inside the span used by the abs__ names.
     */
    public static final int left = 2131099664;
    public static final int left_layout = 2131099743;
    public static final int linearLayout1 = 2131099790;
    public static final int linearLayout2 = 2131099791;
    public static final int list = 2131100066;
    /**
     * listMode sits among the lowest values. wrap_content is 2131099648, then normal, listMode and
     * tabMode take 2131099649 to 2131099651. useLogo, showHome, homeAsUp, showTitle, showCustom
     * and disableHome follow at 2131099652 to 2131099657.
     */
    public static final int listMode = 2131099650;
    public static final int listView_bg = 2131099873;
    public static final int ll_blogid = 2131100019;
    public static final int ll_content = 2131099784;
    public static final int ll_doid = 2131099796;
    public static final int ll_good = 2131100024;
    public static final int ll_head = 2131099917;
    public static final int ll_page01_content = 2131100085;
    public static final int ll_selector = 2131100011;
    public static final int ll_shareid = 2131100015;
    public static final int loading_dialog_text = 2131099965;
    public static final int loading_text = 2131099964;
    /**
     * login_bg opens a contiguous run that ends at btnCancel. The seventeen values 2131099967 to
     * 2131099983 include usersGalleryPanel, account_tag, login_user_edit, password_tag, login_btn,
     * get_password, btnPanel and btnComfirm.
     */
    public static final int login_bg = 2131099967;
    public static final int login_btn = 2131099978;
    public static final int login_passwd_edit = 2131099976;
    public static final int login_split_line = 2131099973;
    public static final int login_user_edit = 2131099972;
    public static final int logo_layout = 2131100141;
    public static final int logotag = 2131100143;
    public static final int lv_more = 2131099843;
    public static final int mListView = 2131099877;
    public static final int mainLayout = 2131099905;
    public static final int main_bottom = 2131099985;
    public static final int maineschool = 2131099984;
    public static final int margin = 2131099666;
    public static final int member_delete = 2131099856;
    public static final int menu = 2131100061;
    public static final int menuIconPanel = 2131100062;
    public static final int menu_frame = 2131100070;
    public static final int menu_settings = 2131100254;
    public static final int message = 2131099788;
    public static final int mobile = 2131099816;
    public static final int mobile_split_line = 2131100165;
    public static final int mobile_tag = 2131099815;
    public static final int motto = 2131099820;
    public static final int motto_split_line = 2131100162;
    public static final int motto_tag = 2131099819;
    public static final int ms_status = 2131099760;
    public static final int msg_content = 2131100092;
    public static final int msg_home = 2131100071;
    public static final int msg_listview = 2131100029;
    public static final int msg_pic = 2131100091;
    public static final int msg_state_layout = 2131099759;
    public static final int msg_time = 2131100089;
    public static final int msg_time_layout = 2131100088;
    public static final int msg_title = 2131100090;
    public static final int multi_media_layout = 2131099749;
    public static final int name = 2131099772;
    public static final int nameBottom = 2131100060;
    public static final int namePanel = 2131100057;
    public static final int nameTop = 2131100059;
    public static final int nameTopPanel = 2131100058;
    public static final int name_split_line = 2131099814;
    public static final int name_tag = 2131100155;
    public static final int new_msg_layout = 2131099886;
    public static final int new_msg_listview = 2131099890;
    public static final int noPersonPanel = 2131099780;
    public static final int no_news_tag = 2131099889;
    public static final int normal = 2131099649;
    public static final int notic_content = 2131100082;
    public static final int notice_listview = 2131100079;
    public static final int notice_time = 2131100080;
    public static final int nullPanel = 2131100097;
    /**
     * Here the digits do track the values: page0 plus n equals pageN for n from 0 to 3. For
     * example, 2131100243 + 2 = 2131100245, which is page2, and pagertitle sits just below at
     * 2131100242. This holds for these four fields only.
     */
    public static final int page0 = 2131100243;
    public static final int page1 = 2131100244;
    public static final int page2 = 2131100245;
    public static final int page3 = 2131100246;
    public static final int pagertitle = 2131100242;
    public static final int pagescrollView = 2131099884;
    public static final int parent_group = 2131099871;
    public static final int parenting = 2131100095;
    public static final int parenting_listview = 2131100096;
    public static final int password_layout = 2131099974;
    public static final int password_split_line = 2131100050;
    public static final int password_tag = 2131099975;
    public static final int passwordedit = 2131100049;
    public static final int patriarch_class = 2131100104;
    public static final int patriarch_listview = 2131099874;
    public static final int patriarch_name = 2131100102;
    public static final int patriarch_school = 2131100103;
    public static final int patriarch_timeline = 2131100106;
    /**
     * patriarchr_layout (2131100100) heads a run of consecutive values. avatar_bg, patriarch_name,
     * patriarch_school, patriarch_class, cur_date, patriarch_timeline and cur_time follow at
     * 2131100101 to 2131100107. patriarch_listview, at 2131099874, is outside that run.
     */
    public static final int patriarchr_layout = 2131100100;
    public static final int patternGalleryDefaultImgPanel = 2131100253;
    public static final int pattern_gallery = 2131100250;
    public static final int personal_space_btn = 2131099822;
    public static final int personal_split_line = 2131100039;
    public static final int personal_view = 2131099864;
    public static final int persons = 2131100134;
    public static final int phone = 2131099817;
    public static final int phone_panel = 2131099813;
    public static final int pic_loading = 2131099752;
    public static final int pic_wall = 2131100030;
    public static final int pic_wall_btn = 2131100031;
    public static final int picid_avatar = 2131099941;
    public static final int picid_iv_img = 2131099946;
    public static final int picid_pic = 2131100014;
    public static final int picid_title = 2131100013;
    public static final int picid_tv_content = 2131099945;
    public static final int picid_tv_time = 2131099943;
    public static final int picid_tv_title = 2131099944;
    public static final int picid_username = 2131099942;
    public static final int picwall_split_line = 2131100032;
    public static final int pop_layout = 2131100176;
    public static final int popup_layout = 2131099704;
    public static final int popup_text = 2131099705;
    public static final int position = 2131099812;
    public static final int position_split_line = 2131099810;
    public static final int position_tag = 2131099811;
    public static final int pro_attendance = 2131100184;
    public static final int pro_evaluate = 2131100186;
    public static final int progressBar = 2131100190;
    public static final int progressBar1 = 2131099963;
    public static final int prompt = 2131100122;
    /**
     * pull_down_view (2131099783) stands apart from the pulldown_ names, which fill 2131100005 to
     * 2131100010 in the value order footer_text, footer_loading, header_arrow, header_text,
     * header_date, header_loading. The stem with an underscore and the one without are different
     * constants.
     */
    public static final int pull_down_view = 2131099783;
    public static final int pulldown_footer_loading = 2131100006;
    public static final int pulldown_footer_text = 2131100005;
    public static final int pulldown_header_arrow = 2131100007;
    public static final int pulldown_header_date = 2131100009;
    public static final int pulldown_header_loading = 2131100010;
    public static final int pulldown_header_text = 2131100008;
    public static final int record_content_pic = 2131100115;
    public static final int record_content_tag = 2131100114;
    public static final int record_layout = 2131100110;
    public static final int record_tag_pic = 2131100112;
    public static final int record_time = 2131100109;
    public static final int relation = 2131100164;
    public static final int remind_btn = 2131100041;
    public static final int remind_panel = 2131100040;
    public static final int remind_split_line = 2131100042;
    public static final int report_card = 2131100036;
    public static final int report_card_btn = 2131100037;
    public static final int right = 2131099665;
    public static final int right_tag = 2131100153;
    public static final int rl_bottom = 2131099723;
    public static final int rl_class = 2131100171;
    public static final int rl_content = 2131099911;
    public static final int rl_layout = 2131099717;
    public static final int rl_more = 2131099797;
    public static final int rl_personal = 2131100170;
    public static final int rl_school = 2131100172;
    public static final int rl_title = 2131099842;
    /**
     * rootId (2131100227) and umeng_analyse_rootId (2131100219) are 8 apart, unlike the feedback_
     * pairs that differ by 9. No single offset maps one family of names onto the other.
     */
    public static final int rootId = 2131100227;
    public static final int school_title = 2131099883;
    public static final int scrollView = 2131099966;
    public static final int search_edittext = 2131099825;
    public static final int search_layout = 2131099824;
    public static final int selected_num = 2131099774;
    public static final int selected_view = 2131099668;
    public static final int sendAudio = 2131099728;
    public static final int send_chat_room = 2131100073;
    public static final int send_homework = 2131100074;
    public static final int send_msg = 2131100075;
    public static final int send_notice = 2131100133;
    public static final int send_office = 2131100072;
    public static final int send_out = 2131099906;
    public static final int senddate_layout = 2131099741;
    public static final int senderDetailPanel = 2131100136;
    public static final int senderList = 2131100137;
    public static final int sender_icon = 2131100108;
    public static final int sender_name = 2131100081;
    public static final int sender_tag = 2131099908;
    public static final int session_head = 2131099878;
    public static final int session_last_update = 2131099881;
    public static final int session_list = 2131099891;
    public static final int session_name = 2131099879;
    public static final int session_text = 2131099882;
    public static final int session_unread_icon = 2131099880;
    public static final int shareid_avatar = 2131099948;
    public static final int shareid_iv_doc = 2131099955;
    public static final int shareid_iv_pic = 2131099953;
    public static final int shareid_iv_player = 2131099958;
    public static final int shareid_iv_video = 2131099957;
    public static final int shareid_pic = 2131100017;
    public static final int shareid_rl_player = 2131099956;
    public static final int shareid_sharenote = 2131100016;
    public static final int shareid_targeturl = 2131100018;
    public static final int shareid_tv_content = 2131099952;
    public static final int shareid_tv_link = 2131099954;
    public static final int shareid_tv_time = 2131099950;
    public static final int shareid_tv_title = 2131099951;
    public static final int shareid_username = 2131099949;
    public static final int showCustom = 2131099656;
    public static final int showHome = 2131099653;
    public static final int showTitle = 2131099655;
    public static final int slidingmenumain = 2131100169;
    public static final int slipswitch = 2131100099;
    public static final int split_bottom = 2131099904;
    public static final int split_line = 2131100093;
    public static final int split_line_down = 2131100113;
    public static final int split_line_up = 2131100111;
    public static final int start_chat_btn = 2131099821;
    public static final int stateContent = 2131099708;
    public static final int studentIcon = 2131100173;
    public static final int studentList = 2131100160;
    public static final int studentName = 2131100174;
    public static final int sv_page01_content = 2131100084;
    public static final int t_home_head = 2131100181;
    public static final int t_home_name = 2131100182;
    public static final int tabMode = 2131099651;
    public static final int tab_btn_assistant = 2131100000;
    public static final int tab_btn_home = 2131099990;
    public static final int tab_btn_more = 2131100004;
    public static final int tab_btn_notice = 2131099996;
    public static final int tabpager = 2131099986;
    public static final int tag = 2131100152;
    public static final int tag1 = 2131099887;
    public static final int tag2 = 2131100146;
    public static final int tag_line = 2131099888;
    public static final int take_photo = 2131099725;
    public static final int teacher_position_layout = 2131099809;
    public static final int teacher_type = 2131099837;
    public static final int template_business = 2131099885;
    public static final int terminal_type = 2131099834;
    public static final int testText = 2131100135;
    public static final int text_assistant = 2131099999;
    public static final int text_growthfiles = 2131100003;
    public static final int text_home = 2131099989;
    public static final int text_notice = 2131099993;
    public static final int title = 2131099762;
    public static final int titleBtnRightLayout = 2131100191;
    public static final int titlePanel = 2131099769;
    public static final int titleText = 2131099801;
    public static final int titleType = 2131100138;
    public static final int title_bar = 2131100118;
    public static final int title_class_name = 2131099777;
    public static final int title_edit = 2131099867;
    public static final int title_layout = 2131099859;
    public static final int title_narrow = 2131099862;
    public static final int title_tag = 2131099860;
    public static final int top_split = 2131099829;
    public static final int tvTitle = 2131100086;
    public static final int tv_blog_num = 2131099961;
    public static final int tv_bottom_line_h = 2131100117;
    /**
     * The four tv_chatcontent_mix names take 2131099753 to 2131099756 in the value order mix,
     * mix_title, mix_icon, mix_shortcontent. tv_chatcontent_text and tv_chatcontent_pic sit
     * earlier at 2131099747 and 2131099748.
     */
    public static final int tv_chatcontent_mix = 2131099753;
    public static final int tv_chatcontent_mix_icon = 2131099755;
    public static final int tv_chatcontent_mix_shortcontent = 2131099756;
    public static final int tv_chatcontent_mix_title = 2131099754;
    public static final int tv_chatcontent_pic = 2131099748;
    public static final int tv_chatcontent_text = 2131099747;
    public static final int tv_class_member_count = 2131099923;
    public static final int tv_commentCount = 2131100023;
    public static final int tv_content = 2131099912;
    public static final int tv_friend_num = 2131099959;
    public static final int tv_goal = 2131099925;
    public static final int tv_headmaster = 2131099921;
    public static final int tv_item_bottom_line_h = 2131099789;
    public static final int tv_maxim = 2131099926;
    public static final int tv_pic_num = 2131099960;
    public static final int tv_senddate = 2131099742;
    public static final int tv_sendtime = 2131099757;
    public static final int tv_share_num = 2131099962;
    public static final int tv_space_name = 2131099919;
    public static final int tv_tab = 2131100175;
    public static final int tv_teacher_count = 2131099922;
    public static final int tv_teacherword = 2131099927;
    public static final int tv_top_title = 2131099781;
    public static final int tv_username = 2131099745;
    public static final int tv_visitor_num = 2131099924;
    public static final int tv_voice_pic = 2131099750;
    public static final int umengBannerTop = 2131100228;
    /**
     * The 34 umeng_analyse_ names fill every value from 2131100192 to 2131100225 with no gap and
     * no other name mixed in, starting at umeng_analyse_app and ending at
     * umeng_analyse_feedback_submit. umengBannerTop lies outside that block at 2131100228.
     */
    public static final int umeng_analyse_app = 2131100192;
    public static final int umeng_analyse_appIcon = 2131100193;
    public static final int umeng_analyse_atomLinearLayout = 2131100199;
    public static final int umeng_analyse_atom_left_margin = 2131100200;
    public static final int umeng_analyse_atom_right_margin = 2131100204;
    public static final int umeng_analyse_atomtxt = 2131100202;
    public static final int umeng_analyse_bottom_sub = 2131100206;
    public static final int umeng_analyse_btnSendFb = 2131100208;
    public static final int umeng_analyse_bubble = 2131100201;
    public static final int umeng_analyse_description = 2131100197;
    public static final int umeng_analyse_dev_reply = 2131100213;
    public static final int umeng_analyse_editTxtFb = 2131100207;
    public static final int umeng_analyse_exitBtn = 2131100217;
    public static final int umeng_analyse_feedback_age_spinner = 2131100223;
    public static final int umeng_analyse_feedback_content = 2131100222;
    public static final int umeng_analyse_feedback_conversation_title = 2131100205;
    public static final int umeng_analyse_feedback_gender_spinner = 2131100224;
    public static final int umeng_analyse_feedback_see_list_btn = 2131100221;
    public static final int umeng_analyse_feedback_submit = 2131100225;
    public static final int umeng_analyse_feedback_umeng_title = 2131100220;
    public static final int umeng_analyse_feedbackpreview = 2131100212;
    public static final int umeng_analyse_imgBtn_submitFb = 2131100210;
    public static final int umeng_analyse_new_dev_reply_box = 2131100216;
    public static final int umeng_analyse_new_reply_alert_title = 2131100215;
    public static final int umeng_analyse_new_reply_notifier = 2131100211;
    public static final int umeng_analyse_notification = 2131100195;
    public static final int umeng_analyse_progress_bar = 2131100198;
    public static final int umeng_analyse_progress_text = 2131100194;
    public static final int umeng_analyse_rootId = 2131100219;
    public static final int umeng_analyse_see_detail_btn = 2131100218;
    public static final int umeng_analyse_stateOrTime = 2131100203;
    public static final int umeng_analyse_state_or_date = 2131100214;
    public static final int umeng_analyse_title = 2131100196;
    public static final int umeng_analyse_um_feedbacklist_title = 2131100209;
    public static final int unRead = 2131099995;
    public static final int unReadPanel = 2131099994;
    public static final int unchangeable_tag = 2131100156;
    public static final int unreadMarkVoice = 2131099758;
    public static final int useLogo = 2131099652;
    public static final int userIdentity = 2131100065;
    /**
     * userName, username and tv_username are three distinct values: 2131100064, 2131099786 and
     * 2131099745. Only case separates the first two.
     */
    public static final int userName = 2131100064;
    public static final int user_layout2 = 2131100038;
    public static final int username = 2131099786;
    public static final int usersGallery = 2131099969;
    public static final int usersGalleryPanel = 2131099968;
    /**
     * version (2131100145), version_number (2131100144), version_number_layout (2131100142) and
     * version_describe (2131100147) are interleaved with logotag at 2131100143 and tag2 at
     * 2131100146. The version_ names share a region of values but not an unbroken run.
     */
    public static final int version = 2131100145;
    public static final int version_describe = 2131100147;
    public static final int version_number = 2131100144;
    public static final int version_number_layout = 2131100142;
    public static final int viewGroup = 2131099792;
    public static final int voice_length = 2131099751;
    /**
     * webView1 (2131100168) and webview (2131100167) are one apart and differ in case and a
     * trailing digit. webViewLayout (2131099875), blogid_webview (2131099933) and common_webview
     * (2131099800) are further separate constants.
     */
    public static final int webView1 = 2131100168;
    public static final int webViewLayout = 2131099875;
    public static final int webview = 2131100167;
    public static final int whatsnew_viewpager = 2131100241;
    /**
     * wrap_content holds the lowest value, 2131099648 or 0x7F060000, entry index 0. Values cannot
     * be picked freely, because Android resolves a lookup by the integer alone. Each value must
     * equal the ID that the packaged resources assign to that name, or the lookup reaches the
     * wrong view or none.
     */
    public static final int wrap_content = 2131099648;
}

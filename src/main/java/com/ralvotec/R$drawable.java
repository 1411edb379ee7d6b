/*
 * Holds 734 named int constants that form one unbroken sequence from 2130837504 to 2130838237,
 * each value exactly one more than the field above it, so no two fields share a value. There are
 * no methods, no mutable state and no required call order. Every field is public static final with
 * a literal initializer, which makes each a compile-time constant under the Java language rules.
 * The class serves only as a named home for these numbers.
 */
package com.ralvotec;

/**
 * Declared final, so no subclass can exist, and it declares no constructor, so only the implicit
 * public no-argument one applies; an instance would add nothing because every member is static.
 * Because each field is a constant variable, callers may use it as a case label in a switch or
 * inside other constant expressions. The compiler copies the literal value into each reading
 * class, so a value changed here reaches such a class only after that class is recompiled.
 */
public final class R$drawable {
  /**
   * First and smallest value, 2130837504, which is 0x7f020000 in hexadecimal. Each later
   * declaration adds one, so subtracting this number from any field gives its zero-based position
   * in declaration order. For example, abs__ab_solid_dark_holo is 2130837511, offset 7, and it is
   * the eighth field. The largest offset, 733, fits in the low 16 bits, so every value here shares
   * the upper half 0x7f02.
   */
  public static final int abs__ab_bottom_solid_dark_holo = 2130837504;
  public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;
  public static final int abs__ab_bottom_solid_light_holo = 2130837506;
  public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;
  public static final int abs__ab_bottom_transparent_light_holo = 2130837508;
  public static final int abs__ab_share_pack_holo_dark = 2130837509;
  public static final int abs__ab_share_pack_holo_light = 2130837510;
  public static final int abs__ab_solid_dark_holo = 2130837511;
  public static final int abs__ab_solid_light_holo = 2130837512;
  public static final int abs__ab_solid_shadow_holo = 2130837513;
  public static final int abs__ab_stacked_solid_dark_holo = 2130837514;
  public static final int abs__ab_stacked_solid_light_holo = 2130837515;
  public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;
  public static final int abs__ab_stacked_transparent_light_holo = 2130837517;
  public static final int abs__ab_transparent_dark_holo = 2130837518;
  public static final int abs__ab_transparent_light_holo = 2130837519;
  public static final int abs__activated_background_holo_dark = 2130837520;
  public static final int abs__activated_background_holo_light = 2130837521;
  public static final int abs__btn_cab_done_default_holo_dark = 2130837522;
  public static final int abs__btn_cab_done_default_holo_light = 2130837523;
  public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;
  public static final int abs__btn_cab_done_focused_holo_light = 2130837525;
  /**
   * The eight abs__btn_cab_done_ fields fill 2130837522 through 2130837529 in name order rather
   * than grouped by dark and light. The plain abs__btn_cab_done_holo_dark and _light pair at
   * 2130837526 and 2130837527 sits between the _focused_ pair at 2130837524 and 2130837525 and the
   * _pressed_ pair at 2130837528 and 2130837529.
   */
  public static final int abs__btn_cab_done_holo_dark = 2130837526;
  public static final int abs__btn_cab_done_holo_light = 2130837527;
  public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;
  public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;
  public static final int abs__cab_background_bottom_holo_dark = 2130837530;
  public static final int abs__cab_background_bottom_holo_light = 2130837531;
  public static final int abs__cab_background_top_holo_dark = 2130837532;
  public static final int abs__cab_background_top_holo_light = 2130837533;
  public static final int abs__ic_ab_back_holo_dark = 2130837534;
  public static final int abs__ic_ab_back_holo_light = 2130837535;
  public static final int abs__ic_cab_done_holo_dark = 2130837536;
  public static final int abs__ic_cab_done_holo_light = 2130837537;
  /**
   * The six abs__ic_clear names occupy 2130837538 to 2130837543, with the bare name first and its
   * suffixed variants right after. Their nearness comes only from the one-step sequence; no other
   * arithmetic link ties a variant to its base.
   */
  public static final int abs__ic_clear = 2130837538;
  public static final int abs__ic_clear_disabled = 2130837539;
  public static final int abs__ic_clear_holo_light = 2130837540;
  public static final int abs__ic_clear_normal = 2130837541;
  public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837542;
  public static final int abs__ic_clear_search_api_holo_light = 2130837543;
  public static final int abs__ic_commit_search_api_holo_dark = 2130837544;
  public static final int abs__ic_commit_search_api_holo_light = 2130837545;
  public static final int abs__ic_go = 2130837546;
  public static final int abs__ic_go_search_api_holo_light = 2130837547;
  public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837548;
  public static final int abs__ic_menu_moreoverflow_holo_light = 2130837549;
  public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;
  public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;
  public static final int abs__ic_menu_share_holo_dark = 2130837552;
  public static final int abs__ic_menu_share_holo_light = 2130837553;
  public static final int abs__ic_search = 2130837554;
  public static final int abs__ic_search_api_holo_light = 2130837555;
  public static final int abs__ic_voice_search = 2130837556;
  public static final int abs__ic_voice_search_api_holo_light = 2130837557;
  public static final int abs__item_background_holo_dark = 2130837558;
  public static final int abs__item_background_holo_light = 2130837559;
  public static final int abs__list_activated_holo = 2130837560;
  public static final int abs__list_divider_holo_dark = 2130837561;
  public static final int abs__list_divider_holo_light = 2130837562;
  public static final int abs__list_focused_holo = 2130837563;
  public static final int abs__list_longpressed_holo = 2130837564;
  public static final int abs__list_pressed_holo_dark = 2130837565;
  public static final int abs__list_pressed_holo_light = 2130837566;
  /**
   * A dark and light variant of one name takes adjacent values with dark first, for example
   * abs__list_selector_holo_dark at 2130837571 and abs__list_selector_holo_light at 2130837572.
   * Single names such as abs__list_focused_holo at 2130837563 take one value and shift that
   * pairing by one. As a result abs__ab_bottom_solid_dark_holo is even (2130837504) while
   * abs__list_divider_holo_dark is odd (2130837561), so parity says nothing about dark or light.
   */
  public static final int abs__list_selector_background_transition_holo_dark = 2130837567;
  public static final int abs__list_selector_background_transition_holo_light = 2130837568;
  public static final int abs__list_selector_disabled_holo_dark = 2130837569;
  public static final int abs__list_selector_disabled_holo_light = 2130837570;
  public static final int abs__list_selector_holo_dark = 2130837571;
  public static final int abs__list_selector_holo_light = 2130837572;
  public static final int abs__menu_dropdown_panel_holo_dark = 2130837573;
  public static final int abs__menu_dropdown_panel_holo_light = 2130837574;
  public static final int abs__progress_bg_holo_dark = 2130837575;
  public static final int abs__progress_bg_holo_light = 2130837576;
  public static final int abs__progress_horizontal_holo_dark = 2130837577;
  public static final int abs__progress_horizontal_holo_light = 2130837578;
  public static final int abs__progress_medium_holo = 2130837579;
  public static final int abs__progress_primary_holo_dark = 2130837580;
  public static final int abs__progress_primary_holo_light = 2130837581;
  public static final int abs__progress_secondary_holo_dark = 2130837582;
  public static final int abs__progress_secondary_holo_light = 2130837583;
  public static final int abs__search_dropdown_dark = 2130837584;
  public static final int abs__search_dropdown_light = 2130837585;
  public static final int abs__spinner_48_inner_holo = 2130837586;
  public static final int abs__spinner_48_outer_holo = 2130837587;
  public static final int abs__spinner_ab_default_holo_dark = 2130837588;
  public static final int abs__spinner_ab_default_holo_light = 2130837589;
  public static final int abs__spinner_ab_disabled_holo_dark = 2130837590;
  public static final int abs__spinner_ab_disabled_holo_light = 2130837591;
  public static final int abs__spinner_ab_focused_holo_dark = 2130837592;
  public static final int abs__spinner_ab_focused_holo_light = 2130837593;
  public static final int abs__spinner_ab_holo_dark = 2130837594;
  public static final int abs__spinner_ab_holo_light = 2130837595;
  public static final int abs__spinner_ab_pressed_holo_dark = 2130837596;
  public static final int abs__spinner_ab_pressed_holo_light = 2130837597;
  public static final int abs__tab_indicator_ab_holo = 2130837598;
  public static final int abs__tab_selected_focused_holo = 2130837599;
  public static final int abs__tab_selected_holo = 2130837600;
  public static final int abs__tab_selected_pressed_holo = 2130837601;
  public static final int abs__tab_unselected_pressed_holo = 2130837602;
  public static final int abs__textfield_search_default_holo_dark = 2130837603;
  public static final int abs__textfield_search_default_holo_light = 2130837604;
  public static final int abs__textfield_search_right_default_holo_dark = 2130837605;
  public static final int abs__textfield_search_right_default_holo_light = 2130837606;
  public static final int abs__textfield_search_right_selected_holo_dark = 2130837607;
  public static final int abs__textfield_search_right_selected_holo_light = 2130837608;
  public static final int abs__textfield_search_selected_holo_dark = 2130837609;
  public static final int abs__textfield_search_selected_holo_light = 2130837610;
  public static final int abs__textfield_searchview_holo_dark = 2130837611;
  public static final int abs__textfield_searchview_holo_light = 2130837612;
  public static final int abs__textfield_searchview_right_holo_dark = 2130837613;
  public static final int abs__textfield_searchview_right_holo_light = 2130837614;
  /**
   * abs__toast_frame, at 2130837615 (offset 111), is the last of 112 consecutive fields whose
   * names begin with abs__. Together they fill 2130837504 through 2130837615.
   */
  public static final int abs__toast_frame = 2130837615;
  /**
   * absent follows directly at 2130837616. Names without the abs__ prefix continue the same
   * sequence instead of starting a separate range, so a value alone does not show which naming
   * group a field belongs to.
   */
  public static final int absent = 2130837616;
  public static final int actively_speak = 2130837617;
  public static final int add = 2130837618;
  public static final int add_account_icon = 2130837619;
  public static final int alert_style = 2130837620;
  /**
   * The appicon_ fields here mostly come in pairs where the _press name is exactly one above its
   * base, as with appicon_action at 2130837621 and appicon_action_press at 2130837622. That
   * pairing follows only from declaration order. appicon_gonggao at 2130837629 is followed
   * directly by appicon_growth_portfolio at 2130837630 instead.
   */
  public static final int appicon_action = 2130837621;
  public static final int appicon_action_press = 2130837622;
  public static final int appicon_checkin_critique = 2130837623;
  public static final int appicon_checkin_critique_press = 2130837624;
  public static final int appicon_contact_list = 2130837625;
  public static final int appicon_contact_list_press = 2130837626;
  public static final int appicon_food_menu = 2130837627;
  public static final int appicon_food_menu_press = 2130837628;
  public static final int appicon_gonggao = 2130837629;
  public static final int appicon_growth_portfolio = 2130837630;
  public static final int appicon_growth_portfolio_press = 2130837631;
  public static final int appicon_knowledge = 2130837632;
  public static final int appicon_knowledge_press = 2130837633;
  public static final int appicon_school_resources = 2130837634;
  public static final int appicon_school_resources_press = 2130837635;
  public static final int appicon_schoolboard = 2130837636;
  public static final int appicon_schoolboard_press = 2130837637;
  public static final int appicon_score = 2130837638;
  public static final int appicon_score_press = 2130837639;
  public static final int appicon_send_homework = 2130837640;
  public static final int appicon_send_homework_press = 2130837641;
  public static final int appicon_teach_introduce = 2130837642;
  public static final int appicon_teach_introduce_press = 2130837643;
  public static final int arrow = 2130837644;
  public static final int attend = 2130837645;
  /**
   * The attendance fields are not in suffix order by value: attendance10 is 2130837646, one below
   * attendance2 at 2130837647. For a suffix n from 2 to 9 the value is 2130837645 plus n, so
   * attendance5 is 2130837650. The same formula gives 2130837655 for n equal to 10, but that value
   * is attendance_error. Building a value from the digits in the name therefore lands on the wrong
   * field for 10.
   */
  public static final int attendance10 = 2130837646;
  public static final int attendance2 = 2130837647;
  public static final int attendance3 = 2130837648;
  public static final int attendance4 = 2130837649;
  public static final int attendance5 = 2130837650;
  public static final int attendance6 = 2130837651;
  public static final int attendance7 = 2130837652;
  public static final int attendance8 = 2130837653;
  public static final int attendance9 = 2130837654;
  public static final int attendance_error = 2130837655;
  public static final int attendance_pad = 2130837656;
  public static final int audio_bg = 2130837657;
  public static final int audio_bg_press = 2130837658;
  public static final int avatar_bg = 2130837659;
  public static final int avatar_mask = 2130837660;
  public static final int banner = 2130837661;
  public static final int bg_fw = 2130837662;
  public static final int bg_fw_1 = 2130837663;
  public static final int bkg_switch01 = 2130837664;
  public static final int blue_btn = 2130837665;
  public static final int blue_btn_pressed = 2130837666;
  public static final int bottom_bar = 2130837667;
  public static final int btn_audio_record = 2130837668;
  public static final int btn_cancle_normal = 2130837669;
  public static final int btn_cancle_pressed = 2130837670;
  public static final int btn_close = 2130837671;
  public static final int btn_delete_circle = 2130837672;
  public static final int btn_key_active = 2130837673;
  public static final int btn_normal = 2130837674;
  public static final int btn_pressed = 2130837675;
  public static final int btn_repeat = 2130837676;
  public static final int btn_select_account_close = 2130837677;
  public static final int btn_select_account_close_press = 2130837678;
  public static final int btn_send = 2130837679;
  public static final int btn_setpw = 2130837680;
  public static final int btn_setpw_press = 2130837681;
  public static final int btn_skip = 2130837682;
  public static final int btn_skip_press = 2130837683;
  /**
   * The btn_style_alert_dialog_ group spans 2130837684 to 2130837692. Within it each base name
   * comes just before its _normal and _pressed names: btn_style_alert_dialog_button is 2130837685,
   * its _normal is 2130837686 and its _pressed is 2130837687.
   */
  public static final int btn_style_alert_dialog_background = 2130837684;
  public static final int btn_style_alert_dialog_button = 2130837685;
  public static final int btn_style_alert_dialog_button_normal = 2130837686;
  public static final int btn_style_alert_dialog_button_pressed = 2130837687;
  public static final int btn_style_alert_dialog_cancel = 2130837688;
  public static final int btn_style_alert_dialog_cancel_normal = 2130837689;
  public static final int btn_style_alert_dialog_special = 2130837690;
  public static final int btn_style_alert_dialog_special_normal = 2130837691;
  public static final int btn_style_alert_dialog_special_pressed = 2130837692;
  /**
   * The eleven btn_style_appicon_ fields, 2130837693 to 2130837703, are distinct values from the
   * appicon_ fields above and are not a fixed step away from them. btn_style_appicon_action is
   * 2130837693, which is 72 above appicon_action at 2130837621. btn_style_appicon_checkin_critique
   * is 2130837694, only 71 above appicon_checkin_critique at 2130837623. Matching the two families
   * therefore has to go by name, not by offset.
   */
  public static final int btn_style_appicon_action = 2130837693;
  public static final int btn_style_appicon_checkin_critique = 2130837694;
  public static final int btn_style_appicon_contact_list = 2130837695;
  public static final int btn_style_appicon_food_menu = 2130837696;
  public static final int btn_style_appicon_growth_portfolio = 2130837697;
  public static final int btn_style_appicon_knowledge = 2130837698;
  public static final int btn_style_appicon_school_resources = 2130837699;
  public static final int btn_style_appicon_schoolboard = 2130837700;
  public static final int btn_style_appicon_score = 2130837701;
  public static final int btn_style_appicon_send_homework = 2130837702;
  public static final int btn_style_appicon_teach_introduce = 2130837703;
  public static final int btn_style_chatpanel_edit = 2130837704;
  public static final int btn_style_common_blue_button = 2130837705;
  public static final int btn_style_four_focused = 2130837706;
  public static final int btn_style_four_normal = 2130837707;
  public static final int btn_style_four_pressed = 2130837708;

  /**
   * The sequence runs straight across the blank line above: btn_style_four_pressed ends at
   * 2130837708 and btn_style_gray takes 2130837709. Blank lines between declarations never reserve
   * or skip a value.
   */
  public static final int btn_style_gray = 2130837709;
  public static final int btn_style_gray_normal = 2130837710;
  public static final int btn_style_gray_press = 2130837711;
  public static final int btn_style_green = 2130837712;
  public static final int btn_style_key = 2130837713;
  public static final int btn_style_login_forget_pw = 2130837714;
  public static final int btn_style_menu_logout = 2130837715;
  public static final int btn_style_menu_setting = 2130837716;
  public static final int btn_style_menu_switch = 2130837717;
  /**
   * btn_style_one and its _disabled, _focused, _normal and _pressed names fill five adjacent
   * values, 2130837718 to 2130837722, with the base name first.
   */
  public static final int btn_style_one = 2130837718;
  public static final int btn_style_one_disabled = 2130837719;
  public static final int btn_style_one_focused = 2130837720;
  public static final int btn_style_one_normal = 2130837721;
  public static final int btn_style_one_pressed = 2130837722;
  public static final int btn_style_photo_show_cancel = 2130837723;
  public static final int btn_style_photo_show_download = 2130837724;
  public static final int btn_style_red = 2130837725;
  public static final int btn_style_select_account_close = 2130837726;
  public static final int btn_style_setpw = 2130837727;
  public static final int btn_style_skip = 2130837728;
  public static final int btn_style_title_group_lab = 2130837729;
  public static final int btn_style_title_left = 2130837730;
  public static final int btn_style_title_right = 2130837731;
  public static final int btn_style_title_toggle = 2130837732;
  public static final int btn_style_title_write = 2130837733;
  public static final int btn_style_two_focused = 2130837734;
  public static final int btn_style_two_normal = 2130837735;
  public static final int btn_style_two_pressed = 2130837736;
  public static final int btn_style_white = 2130837737;
  public static final int btn_style_zero_focused = 2130837738;
  public static final int btn_style_zero_normal = 2130837739;
  public static final int btn_style_zero_pressed = 2130837740;
  public static final int bully_others = 2130837741;
  public static final int button_dis = 2130837742;
  public static final int chat_add_btn = 2130837743;
  public static final int chat_bottom_buttonpanel_bg = 2130837744;
  public static final int chat_bottompanel_button = 2130837745;
  public static final int chat_bottompanel_button_select = 2130837746;
  public static final int chat_edit_info_btn = 2130837747;
  public static final int chat_footer_bg = 2130837748;
  /**
   * The eight chat_footer_r fields take 2130837749 to 2130837756 in character order of their
   * suffixes. So chat_footer_r4_c4 at 2130837755 sits between chat_footer_r3_c6 at 2130837754 and
   * chat_footer_r6_c7 at 2130837756.
   */
  public static final int chat_footer_r1_c1 = 2130837749;
  public static final int chat_footer_r1_c3 = 2130837750;
  public static final int chat_footer_r1_c6 = 2130837751;
  public static final int chat_footer_r3_c1 = 2130837752;
  public static final int chat_footer_r3_c3 = 2130837753;
  public static final int chat_footer_r3_c6 = 2130837754;
  public static final int chat_footer_r4_c4 = 2130837755;
  public static final int chat_footer_r6_c7 = 2130837756;
  public static final int chat_footer_send_btn = 2130837757;
  public static final int chat_info_input_bg = 2130837758;
  public static final int chat_save_info_btn = 2130837759;
  public static final int chat_send_btn = 2130837760;
  public static final int chat_tab_selector = 2130837761;
  public static final int chat_take_btn = 2130837762;
  public static final int chater_delete = 2130837763;
  /**
   * chatfrom_bg and its _focused, _normal and _pressed names fill 2130837764 to 2130837767.
   * chatto_bg repeats that four-field layout at 2130837775 to 2130837778, exactly 11 higher. The
   * gap is 11 because eleven fields, from chatfrom_bg through chatroom, come before chatto_bg.
   * Adding or removing a field in that stretch would change the gap.
   */
  public static final int chatfrom_bg = 2130837764;
  public static final int chatfrom_bg_focused = 2130837765;
  public static final int chatfrom_bg_normal = 2130837766;
  public static final int chatfrom_bg_pressed = 2130837767;
  /**
   * chatfrom_voice_playing and its _f1 to _f3 names take four adjacent values, 2130837768 to
   * 2130837771, so the _fk name equals 2130837768 plus k. The matching chatto_voice_playing set
   * lies 11 higher, at 2130837779 to 2130837782.
   */
  public static final int chatfrom_voice_playing = 2130837768;
  public static final int chatfrom_voice_playing_f1 = 2130837769;
  public static final int chatfrom_voice_playing_f2 = 2130837770;
  public static final int chatfrom_voice_playing_f3 = 2130837771;
  public static final int chatpanel_edit = 2130837772;
  public static final int chatpanel_edit_press = 2130837773;
  public static final int chatroom = 2130837774;
  public static final int chatto_bg = 2130837775;
  public static final int chatto_bg_focused = 2130837776;
  public static final int chatto_bg_normal = 2130837777;
  public static final int chatto_bg_pressed = 2130837778;
  public static final int chatto_voice_playing = 2130837779;
  public static final int chatto_voice_playing_f1 = 2130837780;
  public static final int chatto_voice_playing_f2 = 2130837781;
  public static final int chatto_voice_playing_f3 = 2130837782;
  public static final int checkbox_selector = 2130837783;
  public static final int circle_corner = 2130837784;
  public static final int classroom_icon = 2130837785;
  public static final int classspace_headbottom_bg = 2130837786;
  public static final int classspace_headbottom_line_h = 2130837787;
  public static final int classspace_headbottom_line_v = 2130837788;
  public static final int comment_edittext_bg = 2130837789;
  public static final int comment_more = 2130837790;
  public static final int comment_more_down = 2130837791;
  public static final int comment_more_up = 2130837792;
  public static final int comment_send_down = 2130837793;
  public static final int comment_send_up = 2130837794;
  public static final int confirm_dialog_bg = 2130837795;
  public static final int confirm_dialog_bg2 = 2130837796;
  public static final int contact_title = 2130837797;
  public static final int creat_chat = 2130837798;
  public static final int cubic_frame = 2130837799;
  public static final int date_bg = 2130837800;
  public static final int default_banner = 2130837801;
  public static final int default_hhumbnails = 2130837802;
  public static final int default_icon = 2130837803;
  public static final int default_loading = 2130837804;
  public static final int delete = 2130837805;
  public static final int detail_bg = 2130837806;
  public static final int disturb = 2130837807;
  public static final int download = 2130837808;
  public static final int edit_info_r1_c1 = 2130837809;
  public static final int edit_info_r1_c3 = 2130837810;
  public static final int eschool = 2130837811;
  public static final int evaluate_null = 2130837812;
  public static final int evaluate_pad = 2130837813;
  public static final int evaluate_pad_up = 2130837814;
  public static final int exit_dialog_bg = 2130837815;
  /**
   * face_001 through face_072 hold 72 consecutive values, 2130837816 to 2130837887, so face_n
   * equals 2130837815 plus n. For example, face_010 is 2130837825 and face_072 is 2130837887. The
   * three-digit zero-padded suffixes keep character order and numeric order the same here, unlike
   * the attendance and patriarch names. The next field, face_delete_r1_c1, is 2130837888, the
   * number the formula would give for 73.
   */
  public static final int face_001 = 2130837816;
  public static final int face_002 = 2130837817;
  public static final int face_003 = 2130837818;
  public static final int face_004 = 2130837819;
  public static final int face_005 = 2130837820;
  public static final int face_006 = 2130837821;
  public static final int face_007 = 2130837822;
  public static final int face_008 = 2130837823;
  public static final int face_009 = 2130837824;
  public static final int face_010 = 2130837825;
  public static final int face_011 = 2130837826;
  public static final int face_012 = 2130837827;
  public static final int face_013 = 2130837828;
  public static final int face_014 = 2130837829;
  public static final int face_015 = 2130837830;
  public static final int face_016 = 2130837831;
  public static final int face_017 = 2130837832;
  public static final int face_018 = 2130837833;
  public static final int face_019 = 2130837834;
  public static final int face_020 = 2130837835;
  public static final int face_021 = 2130837836;
  public static final int face_022 = 2130837837;
  public static final int face_023 = 2130837838;
  public static final int face_024 = 2130837839;
  public static final int face_025 = 2130837840;
  public static final int face_026 = 2130837841;
  public static final int face_027 = 2130837842;
  public static final int face_028 = 2130837843;
  public static final int face_029 = 2130837844;
  public static final int face_030 = 2130837845;
  public static final int face_031 = 2130837846;
  public static final int face_032 = 2130837847;
  public static final int face_033 = 2130837848;
  public static final int face_034 = 2130837849;
  public static final int face_035 = 2130837850;
  public static final int face_036 = 2130837851;
  public static final int face_037 = 2130837852;
  public static final int face_038 = 2130837853;
  public static final int face_039 = 2130837854;
  public static final int face_040 = 2130837855;
  public static final int face_041 = 2130837856;
  public static final int face_042 = 2130837857;
  public static final int face_043 = 2130837858;
  public static final int face_044 = 2130837859;
  public static final int face_045 = 2130837860;
  public static final int face_046 = 2130837861;
  public static final int face_047 = 2130837862;
  public static final int face_048 = 2130837863;
  public static final int face_049 = 2130837864;
  public static final int face_050 = 2130837865;
  public static final int face_051 = 2130837866;
  public static final int face_052 = 2130837867;
  public static final int face_053 = 2130837868;
  public static final int face_054 = 2130837869;
  public static final int face_055 = 2130837870;
  public static final int face_056 = 2130837871;
  public static final int face_057 = 2130837872;
  public static final int face_058 = 2130837873;
  public static final int face_059 = 2130837874;
  public static final int face_060 = 2130837875;
  public static final int face_061 = 2130837876;
  public static final int face_062 = 2130837877;
  public static final int face_063 = 2130837878;
  public static final int face_064 = 2130837879;
  public static final int face_065 = 2130837880;
  public static final int face_066 = 2130837881;
  public static final int face_067 = 2130837882;
  public static final int face_068 = 2130837883;
  public static final int face_069 = 2130837884;
  public static final int face_070 = 2130837885;
  public static final int face_071 = 2130837886;
  public static final int face_072 = 2130837887;
  public static final int face_delete_r1_c1 = 2130837888;
  public static final int face_null = 2130837889;
  public static final int face_panel_bg = 2130837890;
  public static final int find_more_friend_addfriend_icon = 2130837891;
  public static final int first_letter_bg = 2130837892;
  public static final int flagright = 2130837893;
  public static final int forget_pw = 2130837894;
  public static final int forget_pw_press = 2130837895;
  public static final int gap_line = 2130837896;
  public static final int good_down = 2130837897;
  public static final int good_selected = 2130837898;
  public static final int good_unselected = 2130837899;
  public static final int gray_face = 2130837900;
  public static final int green_line = 2130837901;
  public static final int group_add = 2130837902;
  public static final int group_icon = 2130837903;
  public static final int group_lab = 2130837904;
  public static final int group_lab_pressed = 2130837905;
  public static final int group_master = 2130837906;
  public static final int group_sub = 2130837907;
  /**
   * guide_patriarch_1 and guide_patriarch_2 are 2130837908 and 2130837909, and guide_teacher_1 and
   * guide_teacher_2 follow at 2130837910 and 2130837911. In each pair the _2 name is one above the
   * _1 name.
   */
  public static final int guide_patriarch_1 = 2130837908;
  public static final int guide_patriarch_2 = 2130837909;
  public static final int guide_teacher_1 = 2130837910;
  public static final int guide_teacher_2 = 2130837911;
  public static final int head_p = 2130837912;
  public static final int head_p_small = 2130837913;
  public static final int head_teacher = 2130837914;
  public static final int help_default = 2130837915;
  public static final int help_others = 2130837916;
  public static final int home_btn_bg = 2130837917;
  /**
   * home_btn_bg at 2130837917 is followed by its _d, _n and _s names at 2130837918, 2130837919 and
   * 2130837920, in the order of those letters. Their distance from the base is 1, 2 and 3.
   */
  public static final int home_btn_bg_d = 2130837918;
  public static final int home_btn_bg_n = 2130837919;
  public static final int home_btn_bg_s = 2130837920;
  public static final int homepage_icon_contact = 2130837921;
  public static final int homepage_icon_educational_tracking_state = 2130837922;
  public static final int homepage_icon_growth_portfolio = 2130837923;
  public static final int homepage_icon_notice = 2130837924;
  public static final int homeschool_logo = 2130837925;
  public static final int homeschool_quide_icon = 2130837926;
  public static final int homework = 2130837927;
  public static final int homework_bad = 2130837928;
  public static final int homework_default = 2130837929;
  public static final int homework_good = 2130837930;
  public static final int homework_icon = 2130837931;
  public static final int homework_new = 2130837932;
  public static final int homework_null = 2130837933;
  public static final int ic_action_search = 2130837934;
  public static final int ic_dialog_alert = 2130837935;
  public static final int ic_launcher = 2130837936;
  /**
   * The eight ic_preference_ fields alternate _normal and _pressed across 2130837937 to
   * 2130837944. Each _pressed value is therefore its _normal value plus one, as with
   * ic_preference_single_normal at 2130837943 and ic_preference_single_pressed at 2130837944.
   */
  public static final int ic_preference_first_normal = 2130837937;
  public static final int ic_preference_first_pressed = 2130837938;
  public static final int ic_preference_last_normal = 2130837939;
  public static final int ic_preference_last_pressed = 2130837940;
  public static final int ic_preference_normal = 2130837941;
  public static final int ic_preference_pressed = 2130837942;
  public static final int ic_preference_single_normal = 2130837943;
  public static final int ic_preference_single_pressed = 2130837944;
  public static final int ico_cameral = 2130837945;
  public static final int ico_logo = 2130837946;
  public static final int ico_people = 2130837947;
  public static final int ico_select = 2130837948;
  public static final int icon = 2130837949;
  public static final int icon_job = 2130837950;
  public static final int icon_mail = 2130837951;
  public static final int icon_notice = 2130837952;
  public static final int icon_people = 2130837953;
  public static final int icon_pointmark = 2130837954;
  public static final int icon_r16_c3 = 2130837955;
  public static final int icon_radar = 2130837956;
  public static final int icon_score = 2130837957;
  public static final int icon_send_msg = 2130837958;
  /**
   * The six icon_shareid_ fields take 2130837959 to 2130837964 in character order of their
   * suffixes: doc, flash, pdf, ppt, txt, xls.
   */
  public static final int icon_shareid_doc = 2130837959;
  public static final int icon_shareid_flash = 2130837960;
  public static final int icon_shareid_pdf = 2130837961;
  public static final int icon_shareid_ppt = 2130837962;
  public static final int icon_shareid_txt = 2130837963;
  public static final int icon_shareid_xls = 2130837964;
  public static final int icon_weixin_blogid_19x19 = 2130837965;
  public static final int input_chat = 2130837966;
  public static final int item_text_bg = 2130837967;
  public static final int late = 2130837968;
  public static final int leave = 2130837969;
  public static final int leave_checked = 2130837970;
  public static final int listview_transparent_focus = 2130837971;
  public static final int load = 2130837972;
  public static final int loading = 2130837973;
  public static final int loading_bg = 2130837974;
  public static final int loading_dialog_backgroup = 2130837975;
  public static final int loading_pic_growing = 2130837976;
  public static final int login_btn = 2130837977;

  /**
   * login_btn_active continues at 2130837978 after the blank line, exactly one above login_btn at
   * 2130837977.
   */
  public static final int login_btn_active = 2130837978;
  public static final int login_edit_normal = 2130837979;
  public static final int login_edit_pressed = 2130837980;
  public static final int login_editbox = 2130837981;
  public static final int login_error_icon = 2130837982;
  public static final int lv_bg = 2130837983;
  public static final int main_good_bg = 2130837984;
  public static final int main_item_bg = 2130837985;
  public static final int maintab_toolbar_bg = 2130837986;
  public static final int menu_bg = 2130837987;
  public static final int menu_bg_normal = 2130837988;



  /**
   * menu_bg_normal2 at 2130837989 follows menu_bg_normal at 2130837988 with no gap, despite the
   * blank lines around it. menu_bg_pressed then takes 2130837990 after four more blank lines.
   */
  public static final int menu_bg_normal2 = 2130837989;




  public static final int menu_bg_pressed = 2130837990;
  public static final int menu_bottom_panel_bg = 2130837991;
  public static final int menu_btn_bg = 2130837992;
  public static final int menu_btn_logout = 2130837993;
  public static final int menu_btn_logout_press = 2130837994;
  public static final int menu_btn_setting = 2130837995;
  public static final int menu_btn_setting_press = 2130837996;
  public static final int menu_btn_switch = 2130837997;
  public static final int menu_btn_switch_press = 2130837998;
  /**
   * menu_checkbox is 2130837999 and menu_checkbox_select is 2130838000. The decimal digits roll
   * over here, but the offsets are 495 (0x1ef) and 496 (0x1f0). Nothing in the sequence changes at
   * this boundary.
   */
  public static final int menu_checkbox = 2130837999;
  public static final int menu_checkbox_select = 2130838000;
  public static final int menu_checkbox_selector = 2130838001;
  public static final int menu_dividing_line = 2130838002;
  public static final int menu_high_light = 2130838003;
  public static final int menu_icon_bg = 2130838004;
  public static final int menu_icon_panel_bg = 2130838005;
  public static final int menu_item_arrow = 2130838006;
  public static final int menu_panel_bg = 2130838007;
  public static final int menu_repeat_bg = 2130838008;
  public static final int menu_unread = 2130838009;
  public static final int message = 2130838010;
  public static final int message_bg = 2130838011;
  public static final int min_msg = 2130838012;
  public static final int mini_avatar_shadow = 2130838013;
  /**
   * mm_edit at 2130838014 is followed by mm_edit_focused and mm_edit_normal. The same
   * base-then-variants layout repeats for mm_listitem, from 2130838017 to 2130838021, and for
   * mm_submenu, from 2130838022 to 2130838024.
   */
  public static final int mm_edit = 2130838014;
  public static final int mm_edit_focused = 2130838015;
  public static final int mm_edit_normal = 2130838016;
  public static final int mm_listitem = 2130838017;
  public static final int mm_listitem_grey_normal = 2130838018;
  public static final int mm_listitem_normal = 2130838019;
  public static final int mm_listitem_pressed = 2130838020;
  public static final int mm_listitem_simple = 2130838021;
  public static final int mm_submenu = 2130838022;
  public static final int mm_submenu_normal = 2130838023;
  public static final int mm_submenu_pressed = 2130838024;
  public static final int mm_title_back_focused = 2130838025;
  public static final int mm_title_back_normal = 2130838026;
  public static final int mm_title_back_pressed = 2130838027;
  public static final int mm_title_btn_back = 2130838028;
  public static final int mm_title_btn_compose_normal = 2130838029;
  public static final int mm_title_btn_contact_normal = 2130838030;
  public static final int mm_title_btn_focused = 2130838031;
  public static final int mm_title_btn_keyboard_normal = 2130838032;
  public static final int mm_title_btn_menu = 2130838033;
  public static final int mm_title_btn_menu_disable = 2130838034;
  public static final int mm_title_btn_menu_normal = 2130838035;
  public static final int mm_title_btn_normal = 2130838036;
  public static final int mm_title_btn_pressed = 2130838037;
  public static final int mm_title_btn_right = 2130838038;
  public static final int mm_trans = 2130838039;
  public static final int mmtitle_bg = 2130838040;
  public static final int msg_fail_state = 2130838041;
  public static final int my_progress_bar_drawable = 2130838042;
  public static final int narrow = 2130838043;
  public static final int narrow_select = 2130838044;
  public static final int newmsg_mark = 2130838045;
  public static final int no_any_message = 2130838046;
  public static final int no_news = 2130838047;
  public static final int no_person_select = 2130838048;
  public static final int officeinfo_logo = 2130838049;
  public static final int ontime_checked = 2130838050;
  public static final int page = 2130838051;
  public static final int page01_nursery = 2130838052;
  public static final int page02_nursery = 2130838053;
  public static final int page03_nursery = 2130838054;
  public static final int page05_p = 2130838055;
  public static final int page5_bg = 2130838056;
  public static final int page_now = 2130838057;
  /**
   * The patriarch values follow character order, not numeric order. patriarch1 is 2130838058, then
   * patriarch10, patriarch11 and patriarch12 take 2130838059 to 2130838061, and patriarch2 through
   * patriarch9 take 2130838062 to 2130838069. For n from 2 to 9 the value is 2130838060 plus n, so
   * patriarch5 is 2130838065. That formula gives 2130838061 for n equal to 1, which is
   * patriarch12, so a base plus the suffix does not yield the right field.
   */
  public static final int patriarch1 = 2130838058;
  public static final int patriarch10 = 2130838059;
  public static final int patriarch11 = 2130838060;
  public static final int patriarch12 = 2130838061;
  public static final int patriarch2 = 2130838062;
  public static final int patriarch3 = 2130838063;
  public static final int patriarch4 = 2130838064;
  public static final int patriarch5 = 2130838065;
  public static final int patriarch6 = 2130838066;
  public static final int patriarch7 = 2130838067;
  public static final int patriarch8 = 2130838068;
  public static final int patriarch9 = 2130838069;
  public static final int patriarch_bg = 2130838070;
  public static final int patriarch_split_line = 2130838071;
  public static final int personalspace_bottombg = 2130838072;
  public static final int personalspace_headbottom_line_v = 2130838073;
  public static final int phone = 2130838074;
  public static final int photo_bg = 2130838075;
  public static final int photo_bg_pressed = 2130838076;
  public static final int photo_show_cancel = 2130838077;
  public static final int photo_show_cancel_press = 2130838078;
  public static final int photo_show_download = 2130838079;
  public static final int photo_show_download_press = 2130838080;
  public static final int player_down = 2130838081;
  public static final int player_up = 2130838082;
  public static final int preference_first_item = 2130838083;
  public static final int preference_item = 2130838084;
  public static final int preference_last_item = 2130838085;
  public static final int preference_single_item = 2130838086;
  public static final int principal_mail = 2130838087;
  public static final int prompt_icon = 2130838088;
  public static final int ptp_icon = 2130838089;
  /**
   * pull_to_refresh_header_background is 2130838090, offset 586 from the first field, so exactly
   * 586 fields are declared above it. The same subtraction gives the list position of any field.
   */
  public static final int pull_to_refresh_header_background = 2130838090;
  public static final int rank_p = 2130838091;
  /**
   * record_animate_01 to record_animate_14 use two-digit padded suffixes, so character order
   * matches numeric order. Each record_animate_nn equals 2130838091 plus nn: record_animate_07 is
   * 2130838098 and record_animate_14 is 2130838105.
   */
  public static final int record_animate_01 = 2130838092;
  public static final int record_animate_02 = 2130838093;
  public static final int record_animate_03 = 2130838094;
  public static final int record_animate_04 = 2130838095;
  public static final int record_animate_05 = 2130838096;
  public static final int record_animate_06 = 2130838097;
  public static final int record_animate_07 = 2130838098;
  public static final int record_animate_08 = 2130838099;
  public static final int record_animate_09 = 2130838100;
  public static final int record_animate_10 = 2130838101;
  public static final int record_animate_11 = 2130838102;
  public static final int record_animate_12 = 2130838103;
  public static final int record_animate_13 = 2130838104;
  public static final int record_animate_14 = 2130838105;
  public static final int repeat_main_item_bg = 2130838106;
  public static final int right = 2130838107;
  public static final int save_info_r5_c3 = 2130838108;
  /**
   * save_into_r5_c1 at 2130838109 comes one after save_info_r5_c3 at 2130838108. The fields are
   * ordered by the full name, where info precedes into, not by the trailing c1 and c3.
   */
  public static final int save_into_r5_c1 = 2130838109;
  public static final int search_bar_bg = 2130838110;
  public static final int search_bar_edit_bg = 2130838111;
  public static final int search_bar_edit_normal = 2130838112;
  public static final int search_bar_edit_pressed = 2130838113;
  public static final int search_bar_icon_normal = 2130838114;
  public static final int search_kuang = 2130838115;
  public static final int select = 2130838116;
  public static final int selector_classspace_leavemsg_item = 2130838117;
  public static final int selector_comment_send_btn = 2130838118;
  public static final int selector_player_button = 2130838119;
  public static final int selector_space_item_bg = 2130838120;
  public static final int selector_space_item_good = 2130838121;
  public static final int send_audio_bg_press = 2130838122;
  public static final int send_text_bg = 2130838123;
  public static final int sendmsg_input_bg = 2130838124;
  public static final int shadow = 2130838125;
  public static final int shake_line_up = 2130838126;
  public static final int shake_report_dragger_down_normal = 2130838127;
  public static final int shake_report_dragger_down_pressed = 2130838128;
  public static final int shake_report_dragger_up_normal = 2130838129;
  public static final int shake_report_dragger_up_pressed = 2130838130;
  public static final int slipswitch_bg = 2130838131;
  public static final int slipswitch_btn = 2130838132;
  public static final int sned_audio_bg = 2130838133;
  public static final int space_item_bg_down = 2130838134;
  public static final int space_item_bg_up = 2130838135;
  public static final int speak_default = 2130838136;
  public static final int split_line = 2130838137;
  public static final int substitute_teacher = 2130838138;
  /**
   * The tab_ names assistant, home, more and notice each have a _press name at the next value, as
   * with tab_home at 2130838146 and tab_home_press at 2130838147. tab_bg and tab_bg_1 to tab_bg_3
   * fill 2130838141 to 2130838144.
   */
  public static final int tab_assistant = 2130838139;
  public static final int tab_assistant_press = 2130838140;
  public static final int tab_bg = 2130838141;
  public static final int tab_bg_1 = 2130838142;
  public static final int tab_bg_2 = 2130838143;
  public static final int tab_bg_3 = 2130838144;
  public static final int tab_focus = 2130838145;
  public static final int tab_home = 2130838146;
  public static final int tab_home_press = 2130838147;
  public static final int tab_hover = 2130838148;
  public static final int tab_more = 2130838149;
  public static final int tab_more_press = 2130838150;
  public static final int tab_notice = 2130838151;
  public static final int tab_notice_press = 2130838152;
  public static final int teacher_bg_head = 2130838153;
  public static final int terminal_android = 2130838154;
  public static final int terminal_iphone = 2130838155;
  public static final int terminal_mss = 2130838156;
  public static final int terminal_pc = 2130838157;
  public static final int textfield_default = 2130838158;
  public static final int time_bg = 2130838159;
  public static final int timeline_del = 2130838160;
  public static final int title_bar = 2130838161;
  /**
   * title_btn_left and title_btn_right each have a _pressed name one value higher: 2130838163 with
   * 2130838164, and 2130838165 with 2130838166.
   */
  public static final int title_btn_back = 2130838162;
  public static final int title_btn_left = 2130838163;
  public static final int title_btn_left_pressed = 2130838164;
  public static final int title_btn_right = 2130838165;
  public static final int title_btn_right_pressed = 2130838166;
  public static final int title_function_bg = 2130838167;
  public static final int toggle = 2130838168;
  public static final int toggle_press = 2130838169;
  public static final int top_title_bg = 2130838170;
  public static final int top_to_title = 2130838171;
  public static final int translucent_background = 2130838172;
  /**
   * A run of 44 fields from 2130838173 to 2130838216 shares a common leading name segment. Within
   * it the _analyse_ names take 2130838173 to 2130838191, the _common_ names 2130838192 to
   * 2130838194 and the _fb_ names 2130838195 to 2130838216. Wherever a _normal, _pressed and
   * _selector triple appears, the values run in that order, for example 2130838184, 2130838185 and
   * 2130838186 for the first see_list set.
   */
  public static final int umeng_analyse_blank_selector = 2130838173;
  public static final int umeng_analyse_bottom_banner = 2130838174;
  public static final int umeng_analyse_feedback_bar_bg = 2130838175;
  public static final int umeng_analyse_feedback_list_item = 2130838176;
  public static final int umeng_analyse_feedback_list_item_pressed = 2130838177;
  public static final int umeng_analyse_feedback_list_item_selector = 2130838178;
  public static final int umeng_analyse_gradient_green = 2130838179;
  public static final int umeng_analyse_gradient_orange = 2130838180;
  public static final int umeng_analyse_gray_frame = 2130838181;
  public static final int umeng_analyse_point_new = 2130838182;
  public static final int umeng_analyse_point_normal = 2130838183;
  public static final int umeng_analyse_see_list_normal = 2130838184;
  public static final int umeng_analyse_see_list_pressed = 2130838185;
  public static final int umeng_analyse_see_list_selector = 2130838186;
  public static final int umeng_analyse_submit_selector = 2130838187;
  public static final int umeng_analyse_user_bubble = 2130838188;
  public static final int umeng_analyse_write_feedback_normal = 2130838189;
  public static final int umeng_analyse_write_feedback_pressed = 2130838190;
  public static final int umeng_analyse_write_feedback_selector = 2130838191;
  public static final int umeng_common_gradient_green = 2130838192;
  public static final int umeng_common_gradient_orange = 2130838193;
  public static final int umeng_common_gradient_red = 2130838194;
  public static final int umeng_fb_bar_bg = 2130838195;
  public static final int umeng_fb_blank_selector = 2130838196;
  public static final int umeng_fb_bottom_banner = 2130838197;
  public static final int umeng_fb_dev_bubble = 2130838198;
  public static final int umeng_fb_gradient_green = 2130838199;
  public static final int umeng_fb_gradient_orange = 2130838200;
  public static final int umeng_fb_gray_frame = 2130838201;
  public static final int umeng_fb_list_item = 2130838202;
  public static final int umeng_fb_list_item_pressed = 2130838203;
  public static final int umeng_fb_list_item_selector = 2130838204;
  public static final int umeng_fb_point_new = 2130838205;
  public static final int umeng_fb_point_normal = 2130838206;
  public static final int umeng_fb_see_list_normal = 2130838207;
  public static final int umeng_fb_see_list_pressed = 2130838208;
  public static final int umeng_fb_see_list_selector = 2130838209;
  public static final int umeng_fb_statusbar_icon = 2130838210;
  public static final int umeng_fb_submit_selector = 2130838211;
  public static final int umeng_fb_top_banner = 2130838212;
  public static final int umeng_fb_user_bubble = 2130838213;
  public static final int umeng_fb_write_normal = 2130838214;
  public static final int umeng_fb_write_pressed = 2130838215;
  public static final int umeng_fb_write_selector = 2130838216;
  public static final int unread = 2130838217;
  public static final int unread_mark_voice = 2130838218;
  /**
   * unread_tag1 to unread_tag3 are 2130838219 to 2130838221, so each unread_tagk equals 2130838218
   * plus k. 2130838218 itself is unread_mark_voice, so k equal to 0 names no tag field.
   */
  public static final int unread_tag1 = 2130838219;
  public static final int unread_tag2 = 2130838220;
  public static final int unread_tag3 = 2130838221;
  public static final int unselect = 2130838222;
  public static final int userselection_panel = 2130838223;
  public static final int version_number = 2130838224;
  public static final int voice_rcd_btn_nor = 2130838225;
  public static final int voice_rcd_btn_pressed = 2130838226;
  public static final int w_left = 2130838227;
  public static final int w_right = 2130838228;
  public static final int webview_backgroup = 2130838229;
  public static final int welcome = 2130838230;
  public static final int whats_new_start_btn_normal = 2130838231;
  public static final int whats_new_start_btn_pressed = 2130838232;


  /**
   * write at 2130838233 continues directly from whats_new_start_btn_pressed at 2130838232, across
   * the two blank lines.
   */
  public static final int write = 2130838233;
  public static final int write_pressed = 2130838234;
  public static final int z_arrow_down = 2130838235;
  /**
   * z_arrow_up at 2130838236, offset 732, is the field just before the final one.
   */
  public static final int z_arrow_up = 2130838236;


  /**
   * pf_bottom_pop_back holds the largest value, 2130838237 (0x7f0202dd), offset 733 from the first
   * field, which makes 734 fields in all. Its name sorts before many earlier names, yet it takes
   * the last value, so value order does not follow name order here. The maximum is 16,645,410
   * below Integer.MAX_VALUE, so no value is near int overflow.
   */
  public static final int pf_bottom_pop_back = 2130838237;
}

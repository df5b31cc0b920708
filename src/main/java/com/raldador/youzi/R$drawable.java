/*
 * Holds one int per drawable name and nothing else: there are no methods, no mutable state and no
 * instances, so reading a field is the whole interface. Fields are grouped by name prefix, but the
 * order of declaration says little about the order of values. Within most runs the value rises
 * with the text order of the names. A number missing from a run is often held by a field declared
 * elsewhere in the class. Every value shown lies between 2131165190 and 2131166197, so to find a
 * field's neighbors, search for the adjacent number rather than reading the nearby lines.
 */
package com.raldador.youzi;

/**
 * Constant table of drawable resource IDs for the package com.raldador.youzi. Each field is a
 * public static final int set to a literal, so it is a compile-time constant. Classes that read a
 * field get the number copied into their own class files. If a value here changes, every class
 * that reads it must be recompiled, or it keeps the old ID. The class name matches the binary name
 * Java gives a nested class drawable inside R. A lookup by the string
 * "com.raldador.youzi.R$drawable", such as Class.forName, therefore resolves to this class.
 */
public final class R$drawable {

    /**
     * The first two fields of this prefix hold 2131165794 and 2131165795. The third,
     * mbridge_cpb_background, holds 2131165831. The 35 mbridge_cm_ fields declared further down
     * fill the numbers between, 2131165796 to 2131165830. The prefix therefore forms one unbroken
     * run that the declaration order hides.
     */
    public static final int mbridge_banner_close = 2131165794;
    public static final int mbridge_bottom_media_control  = 2131165795;
    /**
     * 2131165831 sits between the last mbridge_cm_ value, mbridge_cm_tail at 2131165830, and the
     * first demo_star value, 2131165832. Any change here has to be checked against both of those
     * neighbors, which are declared far apart in the file.
     */
    public static final int mbridge_cpb_background  = 2131165831;

    /**
     * The 26 fields from here to nmadssp_voice_drawable take the consecutive values 2131165959 to
     * 2131165984, one more per line, in the text order of their names. The numbers on either side
     * are held by fields declared far below: 2131165958 by navigation_empty_icon and 2131165985 by
     * notification_action_background.
     */
    public static final int nmadssp_ad_switch_full_screen = 2131165959;
    public static final int nmadssp_audio_off = 2131165960;
    public static final int nmadssp_audio_on = 2131165961;
    /**
     * nmadssp_back (2131165962) comes before nmadssp_back_white (2131165963) because a name that
     * is a prefix of another sorts first. The same rule puts nmadssp_check_info before
     * nmadssp_check_info_bg and nmadssp_logo before nmadssp_logo_ad.
     */
    public static final int nmadssp_back = 2131165962;
    public static final int nmadssp_back_white = 2131165963;
    public static final int nmadssp_check_info = 2131165964;
    public static final int nmadssp_check_info_bg = 2131165965;
    public static final int nmadssp_close = 2131165966;
    public static final int nmadssp_dialog_bg = 2131165967;
    /**
     * The three dislike fields run 2131165968 to 2131165970. nmadssp_dislike_bg precedes
     * nmadssp_dislike_rect_bg because "bg" sorts before "rect".
     */
    public static final int nmadssp_dislike = 2131165968;
    public static final int nmadssp_dislike_bg = 2131165969;
    public static final int nmadssp_dislike_rect_bg = 2131165970;
    public static final int nmadssp_logo = 2131165971;
    public static final int nmadssp_logo_ad = 2131165972;
    /**
     * nmadssp_more_horizontal and nmadssp_more_vertical take 2131165973 and 2131165974, with
     * horizontal first by text order.
     */
    public static final int nmadssp_more_horizontal = 2131165973;
    public static final int nmadssp_more_vertical = 2131165974;
    /**
     * The reward_video fields take 2131165975 to 2131165978 in a row. Their order follows the text
     * after the shared prefix: audio_on, count_down_bg, download_bg, info_bg.
     */
    public static final int nmadssp_reward_video_audio_on = 2131165975;
    public static final int nmadssp_reward_video_count_down_bg = 2131165976;
    public static final int nmadssp_reward_video_download_bg = 2131165977;
    public static final int nmadssp_reward_video_info_bg = 2131165978;
    public static final int nmadssp_skip_bg = 2131165979;
    public static final int nmadssp_stream_count_down_bg = 2131165980;
    public static final int nmadssp_text_ad = 2131165981;
    public static final int nmadssp_triangle_up = 2131165982;
    public static final int nmadssp_video_logo_ad = 2131165983;
    public static final int nmadssp_voice_drawable = 2131165984;

    /**
     * icon_action_refresh (2131165567) stands apart from the fields on either side of it by value.
     * 2131165566 is ic_stat_bd_notif_download and 2131165568 is icon_back_left, and both are
     * declared much further down.
     */
    public static final int icon_action_refresh = 2131165567;
    /**
     * exo_edit_mode_logo (2131165482) belongs to the exo_ block further down. It fills the gap
     * there between exo_controls_vr at 2131165481 and exo_icon_circular_play at 2131165483.
     */
    public static final int exo_edit_mode_logo = 2131165482;

    /**
     * These 35 lines hold 2131165796 to 2131165830 with no gap: each value is the one on the line
     * above plus one. A field added in the middle of this run therefore has no free number next to
     * its neighbors.
     */
    public static final int mbridge_cm_alertview_bg  = 2131165796;
    public static final int mbridge_cm_alertview_cancel_bg = 2131165797;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131165798;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131165799;
    /**
     * The alertview cancel and confirm fields each declare the base name first and its state
     * variants after it. They take 2131165797, 2131165798 and 2131165799 for cancel, and
     * 2131165800, 2131165801 and 2131165802 for confirm.
     */
    public static final int mbridge_cm_alertview_confirm_bg = 2131165800;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131165801;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131165802;
    /**
     * The backward, exits, forward and refresh families each put the base name at the lowest value
     * of the family. For example, mbridge_cm_backward is 2131165803, then _disabled 2131165804,
     * _nor 2131165805 and _selected 2131165806. The forward family repeats this pattern at
     * 2131165818 to 2131165821.
     */
    public static final int mbridge_cm_backward = 2131165803;
    public static final int mbridge_cm_backward_disabled = 2131165804;
    public static final int mbridge_cm_backward_nor = 2131165805;
    public static final int mbridge_cm_backward_selected = 2131165806;
    public static final int mbridge_cm_circle_50black = 2131165807;
    public static final int mbridge_cm_end_animation = 2131165808;
    public static final int mbridge_cm_exits = 2131165809;
    public static final int mbridge_cm_exits_nor = 2131165810;
    public static final int mbridge_cm_exits_selected = 2131165811;
    /**
     * The five feedback fields run 2131165812 to 2131165817. _choice_btn_bg (2131165813) precedes
     * its _nor and _pressed variants, which are 2131165814 and 2131165815.
     */
    public static final int mbridge_cm_feedback_btn_bg = 2131165812;
    public static final int mbridge_cm_feedback_choice_btn_bg = 2131165813;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131165814;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131165815;
    public static final int mbridge_cm_feedback_dialog_view_bg = 2131165816;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131165817;
    public static final int mbridge_cm_forward = 2131165818;
    public static final int mbridge_cm_forward_disabled = 2131165819;
    public static final int mbridge_cm_forward_nor = 2131165820;
    public static final int mbridge_cm_forward_selected = 2131165821;
    public static final int mbridge_cm_head = 2131165822;
    public static final int mbridge_cm_highlight = 2131165823;
    /**
     * The progress fields hold 2131165824, 2131165825 and 2131165826, ordered as progress,
     * progress_drawable and progress_icon. The bare name sorts first and "drawable" sorts before
     * "icon".
     */
    public static final int mbridge_cm_progress = 2131165824;
    public static final int mbridge_cm_progress_drawable = 2131165825;
    public static final int mbridge_cm_progress_icon = 2131165826;
    public static final int mbridge_cm_refresh = 2131165827;
    public static final int mbridge_cm_refresh_nor = 2131165828;
    public static final int mbridge_cm_refresh_selected = 2131165829;
    public static final int mbridge_cm_tail = 2131165830;

    /**
     * From here to mbridge_video_common_half_star the values run without a gap from 2131165832 to
     * 2131165947. The blank line before mbridge_finger_media_control marks no jump in value:
     * 2131165843 is followed by 2131165844.
     */
    public static final int mbridge_demo_star_nor = 2131165832;
    public static final int mbridge_demo_star_sel = 2131165833;
    public static final int mbridge_download_message_dialog_button_shape = 2131165834;
    public static final int mbridge_download_message_dialog_close = 2131165835;
    public static final int mbridge_download_message_dialog_expand = 2131165836;
    public static final int mbridge_download_message_dialog_hide = 2131165837;
    public static final int mbridge_download_message_dialog_line_shape = 2131165838;
    public static final int mbridge_download_message_dialog_star_sel = 2131165839;
    public static final int mbridge_download_message_dilaog_star_nor = 2131165840;
    public static final int mbridge_download_notice_content_icon_download = 2131165841;
    public static final int mbridge_download_progress_drawable = 2131165842;
    public static final int mbridge_downlod_diaolog_background  = 2131165843;

    /**
     * This field takes 2131165844, directly after mbridge_downlod_diaolog_background at
     * 2131165843, so the run continues across the blank line.
     */
    public static final int mbridge_finger_media_control = 2131165844;
    public static final int mbridge_ic_action_accept = 2131165845;
    public static final int mbridge_ic_action_cancel = 2131165846;
    public static final int mbridge_icon_click_circle = 2131165847;
    public static final int mbridge_icon_click_hand = 2131165848;
    public static final int mbridge_icon_play_bg = 2131165849;
    public static final int mbridge_native_advanced_close_icon = 2131165850;
    public static final int mbridge_native_bg_loading_camera = 2131165851;
    public static final int mbridge_nativex_close = 2131165852;
    /**
     * The four cta fields hold 2131165853 to 2131165856 in two pairs. land sorts before por, and
     * nor sorts before pre within each pair.
     */
    public static final int mbridge_nativex_cta_land_nor = 2131165853;
    public static final int mbridge_nativex_cta_land_pre = 2131165854;
    public static final int mbridge_nativex_cta_por_nor = 2131165855;
    public static final int mbridge_nativex_cta_por_pre = 2131165856;
    public static final int mbridge_nativex_full_land_close = 2131165857;
    public static final int mbridge_nativex_full_protial_close = 2131165858;
    public static final int mbridge_nativex_fullview_background = 2131165859;
    public static final int mbridge_nativex_pause = 2131165860;
    public static final int mbridge_nativex_play = 2131165861;
    public static final int mbridge_nativex_play_bg = 2131165862;
    public static final int mbridge_nativex_play_progress = 2131165863;
    /**
     * The eight numbered sound fields take 2131165864 to 2131165871 in their numeric order. With
     * single digits the text order and the numeric order agree. This is not so for the battery_
     * fields further down, where battery_100 comes before battery_20.
     */
    public static final int mbridge_nativex_sound1 = 2131165864;
    public static final int mbridge_nativex_sound2 = 2131165865;
    public static final int mbridge_nativex_sound3 = 2131165866;
    public static final int mbridge_nativex_sound4 = 2131165867;
    public static final int mbridge_nativex_sound5 = 2131165868;
    public static final int mbridge_nativex_sound6 = 2131165869;
    public static final int mbridge_nativex_sound7 = 2131165870;
    public static final int mbridge_nativex_sound8 = 2131165871;
    /**
     * sound_animation (2131165872) and sound_bg (2131165873) follow sound8 because a letter sorts
     * after a digit. sound_close and sound_open then take 2131165874 and 2131165875.
     */
    public static final int mbridge_nativex_sound_animation = 2131165872;
    public static final int mbridge_nativex_sound_bg  = 2131165873;
    public static final int mbridge_nativex_sound_close = 2131165874;
    public static final int mbridge_nativex_sound_open  = 2131165875;
    public static final int mbridge_order_layout_list_bg  = 2131165876;
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot  = 2131165877;
    /**
     * mbridge_reward_close (2131165878) comes before mbridge_reward_close_ec (2131165879), which
     * shows the shorter-name-first rule again.
     */
    public static final int mbridge_reward_close = 2131165878;
    public static final int mbridge_reward_close_ec = 2131165879;
    public static final int mbridge_reward_end_close_shape_oval   = 2131165880;
    public static final int mbridge_reward_end_land_shape = 2131165881;
    public static final int mbridge_reward_end_pager_logo = 2131165882;
    public static final int mbridge_reward_end_shape_oval = 2131165883;
    /**
     * The two flag fields take 2131165884 (cn) and 2131165885 (en) in text order.
     */
    public static final int mbridge_reward_flag_cn   = 2131165884;
    public static final int mbridge_reward_flag_en   = 2131165885;
    public static final int mbridge_reward_notice  = 2131165886;
    public static final int mbridge_reward_shape_choice  = 2131165887;
    public static final int mbridge_reward_shape_choice_rl  = 2131165888;
    public static final int mbridge_reward_shape_end_pager  = 2131165889;
    public static final int mbridge_reward_shape_mf_selector  = 2131165890;
    public static final int mbridge_reward_shape_mof_like_normal  = 2131165891;
    public static final int mbridge_reward_shape_mof_like_pressed  = 2131165892;
    public static final int mbridge_reward_shape_order   = 2131165893;
    public static final int mbridge_reward_shape_order_history  = 2131165894;
    public static final int mbridge_reward_shape_progress   = 2131165895;
    public static final int mbridge_reward_shape_videoend_buttonbg  = 2131165896;
    public static final int mbridge_reward_sound_close  = 2131165897;
    public static final int mbridge_reward_sound_open  = 2131165898;
    /**
     * The language title fields come in _land and _por pairs, and land always takes the lower
     * value, for example arabia_land 2131165899 and arabia_por 2131165900. The run ends with the
     * zh and zh_trad fields at 2131165913 and 2131165914, which have no land/por split.
     */
    public static final int mbridge_reward_two_title_arabia_land  = 2131165899;
    public static final int mbridge_reward_two_title_arabia_por  = 2131165900;
    public static final int mbridge_reward_two_title_en_land  = 2131165901;
    public static final int mbridge_reward_two_title_en_por  = 2131165902;
    public static final int mbridge_reward_two_title_france_land  = 2131165903;
    public static final int mbridge_reward_two_title_france_por  = 2131165904;
    public static final int mbridge_reward_two_title_germany_land  = 2131165905;
    public static final int mbridge_reward_two_title_germany_por    = 2131165906;
    public static final int mbridge_reward_two_title_japan_land  = 2131165907;
    public static final int mbridge_reward_two_title_japan_por  = 2131165908;
    public static final int mbridge_reward_two_title_korea_land  = 2131165909;
    public static final int mbridge_reward_two_title_korea_por  = 2131165910;
    public static final int mbridge_reward_two_title_russian_land  = 2131165911;
    public static final int mbridge_reward_two_title_russian_por  = 2131165912;
    public static final int mbridge_reward_two_title_zh  = 2131165913;
    public static final int mbridge_reward_two_title_zh_trad    = 2131165914;
    public static final int mbridge_reward_user   = 2131165915;
    public static final int mbridge_reward_vast_end_close   = 2131165916;
    public static final int mbridge_reward_vast_end_ok  = 2131165917;
    public static final int mbridge_reward_video_icon  = 2131165918;
    public static final int mbridge_reward_video_progress_bg  = 2131165919;
    public static final int mbridge_reward_video_progressbar_bg   = 2131165920;
    public static final int mbridge_reward_video_time_count_num_bg  = 2131165921;
    public static final int mbridge_shape_btn  = 2131165922;
    public static final int mbridge_shape_corners_bg = 2131165923;
    public static final int mbridge_shape_line = 2131165924;
    public static final int mbridge_shape_splash_circle_14  = 2131165925;
    public static final int mbridge_shape_splash_corners_14   = 2131165926;
    public static final int mbridge_shape_splash_rightbottom_corners_10  = 2131165927;
    /**
     * The right_bottom_corner pair follows the en/zh order: en is 2131165928 and zh is 2131165929.
     */
    public static final int mbridge_splash_ad_right_bottom_corner_en    = 2131165928;
    public static final int mbridge_splash_ad_right_bottom_corner_zh    = 2131165929;
    public static final int mbridge_splash_adchoice  = 2131165930;
    /**
     * The splash_btn_ fields run 2131165931 to 2131165936 in text order, from arrow_right through
     * shake. They are followed by the splash_button_ fields, because "btn" sorts before "button".
     */
    public static final int mbridge_splash_btn_arrow_right   = 2131165931;
    public static final int mbridge_splash_btn_circle   = 2131165932;
    public static final int mbridge_splash_btn_finger   = 2131165933;
    public static final int mbridge_splash_btn_go   = 2131165934;
    public static final int mbridge_splash_btn_light   = 2131165935;
    public static final int mbridge_splash_btn_shake   = 2131165936;
    public static final int mbridge_splash_button_bg_gray   = 2131165937;
    public static final int mbridge_splash_button_bg_gray_55   = 2131165938;
    public static final int mbridge_splash_button_bg_green   = 2131165939;
    public static final int mbridge_splash_close_bg   = 2131165940;
    public static final int mbridge_splash_m_circle   = 2131165941;
    public static final int mbridge_splash_notice   = 2131165942;
    public static final int mbridge_splash_popview_close   = 2131165943;
    public static final int mbridge_splash_popview_default   = 2131165944;
    /**
     * The video_common star fields take 2131165945 (full_star), 2131165946 (full_while_star) and
     * 2131165947 (half_star).
     */
    public static final int mbridge_video_common_full_star   = 2131165945;
    public static final int mbridge_video_common_full_while_star   = 2131165946;
    /**
     * 2131165947 closes this prefix. The next value, 2131165948, belongs to mtrl_dialog_background
     * in the m_ section near the end of the class.
     */
    public static final int mbridge_video_common_half_star   = 2131165947;

    //广点通
    public static final int gdt_ic_replay  = 2131165526;
    /**
     * Together with gdt_ic_replay just above, the 25 fields of this prefix each hold one value
     * from 2131165507 to 2131165531. They are ordered by name rather than by line. gdt_ic_back is
     * declared eighth but holds the lowest value, and gdt_ic_volume_on, declared second, holds the
     * highest.
     */
    public static final int gdt_ic_volume_on   = 2131165531;
    /**
     * volume_off (2131165530) is one below volume_on (2131165531) because "off" sorts before "on".
     * The same holds for the express pair, 2131165517 and 2131165518, and for the native pair,
     * 2131165521 and 2131165522.
     */
    public static final int gdt_ic_volume_off   = 2131165530;
    public static final int gdt_ic_enter_fullscreen  = 2131165510;
    public static final int gdt_ic_exit_fullscreen   = 2131165511;
    public static final int gdt_ic_browse   = 2131165508;
    public static final int gdt_ic_download   = 2131165509;
    /**
     * gdt_ic_back, at 2131165507, follows download_confirm_background_portrait (2131165467) only
     * after the whole exo_ block, 2131165468 to 2131165506, in between.
     */
    public static final int gdt_ic_back   = 2131165507;
    public static final int gdt_ic_progress_thumb_normal   = 2131165525;
    public static final int gdt_ic_seekbar_background  = 2131165527;
    public static final int gdt_ic_seekbar_progress  = 2131165528;
    /**
     * play (2131165524) and pause (2131165523) are declared in the opposite order to their values.
     * Between them and gdt_ic_replay (2131165526) sits progress_thumb_normal at 2131165525.
     */
    public static final int gdt_ic_play   = 2131165524;
    public static final int gdt_ic_pause  = 2131165523;
    public static final int gdt_ic_video_detail_close  = 2131165529;

    /**
     * The express fields take 2131165512 to 2131165518 in a row, and the native fields take
     * 2131165519 to 2131165522. native_download (2131165520) is declared last, but by value it
     * sits between native_back and native_volume_off.
     */
    public static final int gdt_ic_express_back_to_port   = 2131165512;
    public static final int gdt_ic_express_close   = 2131165513;
    public static final int gdt_ic_express_enter_fullscreen   = 2131165514;
    public static final int gdt_ic_express_pause   = 2131165515;
    public static final int gdt_ic_express_play    = 2131165516;
    public static final int gdt_ic_express_volume_off    = 2131165517;
    public static final int gdt_ic_express_volume_on    = 2131165518;
    public static final int gdt_ic_native_back    = 2131165519;
    public static final int gdt_ic_native_volume_on    = 2131165522;
    public static final int gdt_ic_native_volume_off    = 2131165521;
    public static final int gdt_ic_native_download   = 2131165520;

    //快手广告系列
    public static final int ksad_author_icon_bg   = 2131165581;
    /**
     * With ksad_author_icon_bg above, these fields run 2131165581 to 2131165600. The five ksad_ad_
     * fields and ksad_arrow_left, declared after them, hold the lower values 2131165575 to
     * 2131165580. The prefix therefore begins at 2131165575 even though its first declared field
     * is 2131165581.
     */
    public static final int ksad_click_wave_bg   = 2131165582;
    public static final int ksad_compliance_view_bg   = 2131165583;
    public static final int ksad_compliance_white_bg   = 2131165584;
    public static final int ksad_coupon_dialog_action_btn_bg   = 2131165585;
    public static final int ksad_coupon_dialog_bg   = 2131165586;
    public static final int ksad_default_app_icon   = 2131165587;
    public static final int ksad_download_progress_mask_bg   = 2131165588;
    public static final int ksad_draw_bottom_bg   = 2131165589;
    public static final int ksad_draw_card_close   = 2131165590;
    public static final int ksad_draw_card_white_bg   = 2131165591;
    public static final int ksad_draw_concert_light_bg   = 2131165592;
    public static final int ksad_draw_convert_light_press   = 2131165593;
    public static final int ksad_draw_convert_light_unpress   = 2131165594;
    public static final int ksad_draw_convert_normal_bg   = 2131165595;
    public static final int ksad_draw_download_progress   = 2131165596;
    public static final int ksad_feed_app_download_before_bg   = 2131165597;
    public static final int ksad_feed_download_progress   = 2131165598;
    public static final int ksad_feed_immerse_image_bg   = 2131165599;
    public static final int ksad_feed_shake_bg   = 2131165600;

    /**
     * 2131165580 joins the ksad_ad_ and ksad_api_ group below, which ends at 2131165579, to
     * ksad_author_icon_bg at 2131165581.
     */
    public static final int ksad_arrow_left = 2131165580;

    /**
     * These five fields hold 2131165575 to 2131165579. The two values just below are
     * ks_logo_background_beizi (2131165573) and ks_logo_beizi (2131165574), because "ks_" sorts
     * before "ksa".
     */
    public static final int ksad_ad_dislike_bottom = 2131165575;
    public static final int ksad_ad_dislike_gray = 2131165576;
    public static final int ksad_ad_dislike_white = 2131165577;
    public static final int ksad_ad_hand = 2131165578;
    public static final int ksad_api_default_app_icon = 2131165579;

    /**
     * These 34 fields run 2131165601 to 2131165634 without a gap, continuing directly from
     * ksad_feed_shake_bg at 2131165600.
     */
    public static final int ksad_ic_arrow_right = 2131165601;
    public static final int ksad_ic_arrow_right_main_color = 2131165602;
    /**
     * ksad_ic_clock (2131165603) precedes ksad_ic_clock_grey (2131165604). The rotate and shake
     * pairs follow the same text order, line before phone and hand before phone.
     */
    public static final int ksad_ic_clock = 2131165603;
    public static final int ksad_ic_clock_grey = 2131165604;
    public static final int ksad_ic_default_user_avatar = 2131165605;
    public static final int ksad_ic_fire = 2131165606;
    public static final int ksad_ic_reflux_recommend = 2131165607;
    public static final int ksad_ic_rotate_line = 2131165608;
    public static final int ksad_ic_rotate_phone = 2131165609;
    public static final int ksad_ic_shake_hand = 2131165610;
    public static final int ksad_ic_shake_phone = 2131165611;
    public static final int ksad_icon_auto_close = 2131165612;
    public static final int ksad_install_dialog_bg = 2131165613;
    public static final int ksad_install_tips_bg = 2131165614;
    public static final int ksad_install_tips_bottom_bg = 2131165615;
    public static final int ksad_install_tips_btn_install_bg = 2131165616;
    public static final int ksad_install_tips_btn_install_bottom_bg = 2131165617;
    public static final int ksad_install_tips_ic_close = 2131165618;
    /**
     * The interstitial fields fill 2131165619 to 2131165634. left_arrow and left_slide_bg
     * (2131165625, 2131165626) come before mute (2131165627), and the right_ pair comes after
     * playable_timer_bg.
     */
    public static final int ksad_interstitial_actionbar_app_progress = 2131165619;
    public static final int ksad_interstitial_btn_bg = 2131165620;
    public static final int ksad_interstitial_btn_voice = 2131165621;
    public static final int ksad_interstitial_btn_watch_continue_bg = 2131165622;
    public static final int ksad_interstitial_close = 2131165623;
    public static final int ksad_interstitial_intercept_dialog_bg = 2131165624;
    public static final int ksad_interstitial_left_arrow = 2131165625;
    public static final int ksad_interstitial_left_slide_bg = 2131165626;
    public static final int ksad_interstitial_mute = 2131165627;
    public static final int ksad_interstitial_playable_timer_bg = 2131165628;
    public static final int ksad_interstitial_right_arrow = 2131165629;
    public static final int ksad_interstitial_right_slide_bg = 2131165630;
    public static final int ksad_interstitial_toast_bg = 2131165631;
    public static final int ksad_interstitial_toast_logo = 2131165632;
    public static final int ksad_interstitial_unmute = 2131165633;
    public static final int ksad_interstitial_video_play = 2131165634;

    /**
     * 2131165635 is skipped here. It belongs to ksad_jinniu_light_sweep, declared near the end of
     * the class, so the ksad_ksad_ fields start at 2131165636.
     */
    public static final int ksad_ksad_reward_btn_blue_bg = 2131165636;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 2131165637;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 2131165638;

    /**
     * From here to ksad_web_tip_bar_close_button the 135 values run from 2131165639 to 2131165773,
     * one more per line. The next value, 2131165774, is left_icon_switch.
     */
    public static final int ksad_live_icon_corner_badge_bg = 2131165639;
    public static final int ksad_live_top_back = 2131165640;
    public static final int ksad_logo_bg_big_radius = 2131165641;
    public static final int ksad_logo_gray = 2131165642;
    public static final int ksad_logo_white = 2131165643;
    public static final int ksad_main_color_card_bg = 2131165644;
    public static final int ksad_message_toast_2_bg = 2131165645;
    public static final int ksad_message_toast_bg = 2131165646;
    public static final int ksad_native_video_duration_bg = 2131165647;
    public static final int ksad_navi_back_selector = 2131165648;
    public static final int ksad_navi_close_selector = 2131165649;
    /**
     * The navigation fields pair each icon with its _pressed variant: back is 2131165650 and
     * back_pressed 2131165651, close is 2131165652 and close_pressed 2131165653.
     */
    public static final int ksad_navigation_back = 2131165650;
    public static final int ksad_navigation_back_pressed = 2131165651;
    public static final int ksad_navigation_close = 2131165652;
    public static final int ksad_navigation_close_pressed = 2131165653;
    public static final int ksad_notification_control_btn_bg_checked = 2131165654;
    public static final int ksad_notification_control_btn_bg_unchecked = 2131165655;
    public static final int ksad_notification_default_icon = 2131165656;
    public static final int ksad_notification_install_bg = 2131165657;
    public static final int ksad_notification_progress = 2131165658;
    public static final int ksad_notification_small_icon = 2131165659;
    public static final int ksad_page_close = 2131165660;
    public static final int ksad_photo_video_play_icon_2 = 2131165661;
    public static final int ksad_play_again_dialog_img = 2131165662;
    public static final int ksad_play_again_dialog_img_bg = 2131165663;
    public static final int ksad_playable_pre_tips_bg = 2131165664;
    public static final int ksad_reflux_card_cover = 2131165665;
    public static final int ksad_reflux_card_divider = 2131165666;
    public static final int ksad_reflux_left_app_download_before_bg = 2131165667;
    public static final int ksad_reflux_left_download_progress = 2131165668;
    public static final int ksad_reflux_title_bg = 2131165669;
    public static final int ksad_reflux_top_app_download_before_bg = 2131165670;
    public static final int ksad_reflux_top_download_progress = 2131165671;
    public static final int ksad_reward_apk_stars_divider = 2131165672;
    public static final int ksad_reward_apk_tags_divider = 2131165673;
    public static final int ksad_reward_call_bg = 2131165674;
    public static final int ksad_reward_card_bg = 2131165675;
    public static final int ksad_reward_card_close = 2131165676;
    public static final int ksad_reward_card_tag_bg = 2131165677;
    public static final int ksad_reward_card_tag_white_bg = 2131165678;
    public static final int ksad_reward_deep_task_icon_bg = 2131165679;
    public static final int ksad_reward_deep_task_view_bg = 2131165680;
    public static final int ksad_reward_follow_add = 2131165681;
    public static final int ksad_reward_follow_arrow_down = 2131165682;
    /**
     * ksad_reward_gift holds 2131165683, which is 299 lines' worth of the run's one-per-line step
     * past its start: 2131165639 plus 44, matching its place 44 lines below
     * ksad_live_icon_corner_badge_bg.
     */
    public static final int ksad_reward_gift  = 2131165683;
    public static final int ksad_reward_install_btn_bg = 2131165684;
    public static final int ksad_reward_jinniu_close = 2131165685;
    public static final int ksad_reward_live_action_bottom_bg = 2131165686;
    public static final int ksad_reward_live_app_download_bg = 2131165687;
    public static final int ksad_reward_live_download_progress = 2131165688;
    public static final int ksad_reward_live_end_bottom_action_btn_bg = 2131165689;
    public static final int ksad_reward_live_end_bottom_bg = 2131165690;
    public static final int ksad_reward_live_end_bottom_des_btn_bg = 2131165691;
    public static final int ksad_reward_open_land_page_time_bg = 2131165692;
    public static final int ksad_reward_order_card_coupon_divider = 2131165693;
    public static final int ksad_reward_origrin_live_actionbar_bg = 2131165694;
    public static final int ksad_reward_origrin_live_button_bg = 2131165695;
    public static final int ksad_reward_preload = 2131165696;
    public static final int ksad_reward_preview_skip_div = 2131165697;
    public static final int ksad_reward_preview_skip_image = 2131165698;
    public static final int ksad_reward_red_right_arrow = 2131165699;
    public static final int ksad_reward_reflux_recommand = 2131165700;
    public static final int ksad_reward_reflux_title_close = 2131165701;
    public static final int ksad_reward_step_big_icon_forground = 2131165702;
    public static final int ksad_reward_step_icon_bg_unchecked = 2131165703;
    public static final int ksad_reward_step_icon_checked = 2131165704;
    public static final int ksad_reward_task_dialog_bg = 2131165705;
    public static final int ksad_sdk_logo = 2131165706;
    public static final int ksad_seekbar_btn_slider = 2131165707;
    public static final int ksad_seekbar_btn_slider_gray = 2131165708;
    public static final int ksad_shake_center_bg = 2131165709;
    public static final int ksad_shake_layout_bg = 2131165710;
    public static final int ksad_shake_tips_bg = 2131165711;
    public static final int ksad_shake_tips_icon_bg = 2131165712;
    public static final int ksad_skip_view_bg = 2131165713;
    public static final int ksad_splash_actionbar_bg = 2131165714;
    public static final int ksad_splash_bg_slide = 2131165715;
    public static final int ksad_splash_endcard_btn_bg = 2131165716;
    public static final int ksad_splash_endcard_close = 2131165717;
    public static final int ksad_splash_endcard_close_bg = 2131165718;
    public static final int ksad_splash_endcard_giftbox = 2131165719;
    public static final int ksad_splash_endcard_title = 2131165720;
    public static final int ksad_splash_float_white_bg = 2131165721;
    public static final int ksad_splash_hand = 2131165722;
    /**
     * The four corner hand variants take 2131165723 to 2131165726 in the text order lb, lt, rb,
     * rt. The plain ksad_splash_hand comes just before them at 2131165722.
     */
    public static final int ksad_splash_hand_lb = 2131165723;
    public static final int ksad_splash_hand_lt = 2131165724;
    public static final int ksad_splash_hand_rb = 2131165725;
    public static final int ksad_splash_hand_rt = 2131165726;
    public static final int ksad_splash_logo = 2131165727;
    public static final int ksad_splash_logo_bg = 2131165728;
    /**
     * Each sound state is followed by its _pressed variant. mute is 2131165729 and mute_pressed
     * 2131165730, and unmute and unmute_pressed take 2131165733 and 2131165734, with side_bg and
     * sound_selector in between.
     */
    public static final int ksad_splash_mute = 2131165729;
    public static final int ksad_splash_mute_pressed = 2131165730;
    public static final int ksad_splash_side_bg = 2131165731;
    public static final int ksad_splash_sound_selector = 2131165732;
    public static final int ksad_splash_unmute = 2131165733;
    public static final int ksad_splash_unmute_pressed = 2131165734;
    public static final int ksad_splash_vplus_close = 2131165735;
    public static final int ksad_split_mini_video_close_btn = 2131165736;
    /**
     * The three star states run 2131165737 to 2131165739 in the text order checked, half,
     * unchecked.
     */
    public static final int ksad_star_checked = 2131165737;
    public static final int ksad_star_half = 2131165738;
    public static final int ksad_star_unchecked = 2131165739;
    public static final int ksad_tips_card_bg = 2131165740;
    public static final int ksad_toast_corner_bg = 2131165741;
    public static final int ksad_toast_text = 2131165742;
    public static final int ksad_video_actionbar_app_progress = 2131165743;
    public static final int ksad_video_actionbar_cover_bg = 2131165744;
    public static final int ksad_video_actionbar_cover_normal = 2131165745;
    public static final int ksad_video_actionbar_cover_pressed = 2131165746;
    public static final int ksad_video_actionbar_h5_bg = 2131165747;
    /**
     * The numbered app_ fields (12, 16, 20) all have two digits, so text and numeric order agree
     * and the values rise 2131165748, 2131165749, 2131165750. The same is true of the play_165 and
     * play_176 pair at 2131165754 and 2131165755.
     */
    public static final int ksad_video_app_12_bg = 2131165748;
    public static final int ksad_video_app_16_bg = 2131165749;
    public static final int ksad_video_app_20_bg = 2131165750;
    public static final int ksad_video_btn_bg = 2131165751;
    public static final int ksad_video_closedialog_bg = 2131165752;
    public static final int ksad_video_install_bg = 2131165753;
    public static final int ksad_video_play_165 = 2131165754;
    public static final int ksad_video_play_176 = 2131165755;
    public static final int ksad_video_player_back_btn = 2131165756;
    public static final int ksad_video_player_exit_fullscreen_btn = 2131165757;
    public static final int ksad_video_player_fullscreen_btn = 2131165758;
    public static final int ksad_video_player_pause_btn = 2131165759;
    public static final int ksad_video_player_pause_center = 2131165760;
    public static final int ksad_video_player_play_btn = 2131165761;
    public static final int ksad_video_progress = 2131165762;
    public static final int ksad_video_progress_normal = 2131165763;
    public static final int ksad_video_reward_deep_task_icon = 2131165764;
    public static final int ksad_video_reward_icon = 2131165765;
    public static final int ksad_video_skip_icon = 2131165766;
    public static final int ksad_video_sound_close = 2131165767;
    public static final int ksad_video_sound_open = 2131165768;
    public static final int ksad_video_sound_selector = 2131165769;
    public static final int ksad_web_exit_intercept_dialog_bg = 2131165770;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131165771;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131165772;
    public static final int ksad_web_tip_bar_close_button = 2131165773;


    /**
     * 2131165434 and 2131165435 follow bd_rsp_small_red_heart (2131165433) and come before
     * bg_change_clarity_checked (2131165436). Both of those neighbors are declared elsewhere.
     */
    public static final int beizi_ad_action_bg  = 2131165434;
    public static final int beizi_close  = 2131165435;

    /**
     * These three values, 2131165454 to 2131165456, follow btn_radio_on_to_off_mtrl_animation
     * (2131165453) and come before click_arrow (2131165457).
     */
    public static final int button_close_background   = 2131165454;
    public static final int button_count_down_background  = 2131165455;
    public static final int button_count_down_interstitial_background   = 2131165456;
    /**
     * interstitial_close (2131165571) falls between icon_play_center (2131165570) and
     * jad_btn_skip_background_beizi (2131165572).
     */
    public static final int interstitial_close  = 2131165571;
    /**
     * banner_da_close (2131165421) falls between avd_show_password (2131165420) and battery_10
     * (2131165422).
     */
    public static final int banner_da_close  = 2131165421;
    /**
     * btn_favorite (2131165449) fills the gap between
     * btn_checkbox_unchecked_to_checked_mtrl_animation (2131165448) and btn_radio_off_mtrl
     * (2131165450).
     */
    public static final int btn_favorite  = 2131165449;
    /**
     * splash_view (2131166152) sits between sig_video_bottom_progress (2131166151) and
     * test_app_default_icon (2131166153).
     */
    public static final int splash_view  = 2131166152;
    /**
     * progressbar_game_load (2131166006) sits between progressbar_debris_task (2131166005) and
     * progressbar_sign_task_load_horizontal (2131166007).
     */
    public static final int progressbar_game_load    = 2131166006;


    //穿山甲广告
    public static final int tt_ad_cover_btn_begin_bg    = 2131166159;
    /**
     * With tt_ad_cover_btn_begin_bg above, the 21 fields through ttdownloader_icon_yes hold
     * 2131166159 to 2131166179 in a row. tooltip_frame_light (2131166158) comes before them, and
     * umeng_socialize_back_icon (2131166180) comes after.
     */
    public static final int tt_appdownloader_action_bg    = 2131166160;
    public static final int tt_appdownloader_action_new_bg   = 2131166161;
    public static final int tt_appdownloader_ad_detail_download_progress   = 2131166162;
    public static final int tt_appdownloader_detail_download_success_bg    = 2131166163;
    /**
     * The three download_progress_bar_horizontal fields take 2131166164, 2131166165 and
     * 2131166166. The bare name comes first, then _new, then _night.
     */
    public static final int tt_appdownloader_download_progress_bar_horizontal    = 2131166164;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new    = 2131166165;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night    = 2131166166;
    public static final int tt_dislike    = 2131166167;
    public static final int tt_mute    = 2131166168;
    /**
     * The ttdownloader_ fields come after every tt_ field because "tt_" sorts before "ttd".
     * tt_mute at 2131166168 is therefore directly followed by ttdownloader_bg_appinfo_btn at
     * 2131166169.
     */
    public static final int ttdownloader_bg_appinfo_btn    = 2131166169;
    public static final int ttdownloader_bg_appinfo_dialog    = 2131166170;
    public static final int ttdownloader_bg_button_blue_corner    = 2131166171;
    public static final int ttdownloader_bg_kllk_btn1    = 2131166172;
    public static final int ttdownloader_bg_kllk_btn2    = 2131166173;
    public static final int ttdownloader_bg_transparent    = 2131166174;
    public static final int ttdownloader_bg_white_corner    = 2131166175;
    public static final int ttdownloader_dash_line    = 2131166176;
    public static final int ttdownloader_icon_back_arrow    = 2131166177;
    public static final int ttdownloader_icon_download    = 2131166178;
    public static final int ttdownloader_icon_yes    = 2131166179;


    /**
     * The three ic_palyer_ fields hold 2131165545 to 2131165547. They sit between
     * ic_mtrl_chip_close_circle (2131165544) and ic_player_audio (2131165548).
     */
    public static final int ic_palyer_brightness    = 2131165545;
    public static final int ic_palyer_share    = 2131165546;
    public static final int ic_palyer_volume    = 2131165547;
    /**
     * logo_text_background (2131165775) sits between left_icon_switch (2131165774) and man_01_none
     * (2131165776).
     */
    public static final int logo_text_background    = 2131165775;


    /**
     * appicon (2131165418) sits between anythink_video_common_half_star (2131165417) and
     * avd_hide_password (2131165419).
     */
    public static final int appicon = 2131165418;
    /**
     * The two ad_logo fields, 2131165276 and 2131165277, come right after abc_vector_test
     * (2131165275) and before anim_shake (2131165278).
     */
    public static final int ad_logo = 2131165276;
    public static final int ad_logo_width_txt = 2131165277;
    /**
     * The man_ fields hold 2131165776 to 2131165783 as four none/pressed pairs, with none always
     * one below pressed. They are followed by material_cursor_drawable at 2131165784.
     */
    public static final int man_01_none=2131165776;
    public static final int man_01_pressed=2131165777;
    public static final int man_02_none=2131165778;
    public static final int man_02_pressed=2131165779;
    public static final int man_03_none=2131165780;
    public static final int man_03_pressed=2131165781;
    public static final int man_04_none=2131165782;
    public static final int man_04_pressed=2131165783;
    /**
     * These 38 fields and exo_edit_mode_logo near the top each take one value from 2131165468 to
     * 2131165506, declared in no numeric order. The lowest, 2131165468, is
     * exo_controls_fastforward near the end of this block. The highest, 2131165506, is
     * exo_notification_stop.
     */
    public static final int exo_notification_previous=2131165503;
    /**
     * The repeat fields follow text order within each family: all, off, one. This gives
     * 2131165475, 2131165476 and 2131165477 for exo_controls_, and 2131165491, 2131165492 and
     * 2131165493 for exo_icon_.
     */
    public static final int exo_controls_repeat_all=2131165475;
    public static final int exo_icon_stop=2131165497;
    public static final int exo_icon_repeat_off=2131165492;
    public static final int exo_icon_vr=2131165498;
    public static final int exo_icon_play=2131165489;
    public static final int exo_icon_repeat_one=2131165493;
    public static final int exo_notification_rewind=2131165504;
    public static final int exo_controls_repeat_off=2131165476;
    /**
     * exo_controls_fullscreen_exit (2131165470) is one above exo_controls_fullscreen_enter
     * (2131165469), because "enter" sorts before "exit".
     */
    public static final int exo_controls_fullscreen_exit=2131165470;
    public static final int exo_controls_rewind=2131165478;
    public static final int exo_icon_shuffle_on=2131165496;
    public static final int exo_controls_repeat_one=2131165477;
    public static final int exo_controls_previous=2131165474;
    public static final int exo_controls_next=2131165471;
    public static final int exo_icon_fastforward=2131165484;
    public static final int exo_controls_vr=2131165481;
    public static final int exo_controls_pause=2131165472;
    public static final int exo_icon_previous=2131165490;
    public static final int exo_icon_fullscreen_exit=2131165486;
    public static final int exo_icon_pause=2131165488;
    public static final int exo_icon_rewind=2131165494;
    public static final int exo_icon_repeat_all=2131165491;
    /**
     * The exo_notification_ fields run 2131165499 (fastforward) to 2131165506 (stop), with
     * small_icon at 2131165505 just before stop.
     */
    public static final int exo_notification_play=2131165502;
    public static final int exo_icon_fullscreen_enter=2131165485;
    public static final int exo_icon_circular_play=2131165483;
    public static final int exo_icon_shuffle_off=2131165495;
    public static final int exo_notification_pause=2131165501;
    public static final int exo_icon_next=2131165487;
    public static final int exo_notification_small_icon=2131165505;
    public static final int exo_notification_stop=2131165506;
    public static final int exo_notification_fastforward=2131165499;
    public static final int exo_notification_next=2131165500;
    public static final int exo_controls_shuffle_off=2131165479;
    public static final int exo_controls_fastforward=2131165468;
    public static final int exo_controls_fullscreen_enter=2131165469;
    public static final int exo_controls_shuffle_on=2131165480;
    public static final int exo_controls_play=2131165473;

    /**
     * bd_bg_blur_white (2131165429) and the three fields after it skip 2131165430. That value is
     * bd_bg_square_round_corner_blue, declared among the later b fields.
     */
    public static final int bd_bg_blur_white    = 2131165429;
    public static final int bd_progress_bar_horizontal_blue    = 2131165431;
    public static final int bd_rsp_big_red_heart    = 2131165432;
    public static final int bd_rsp_small_red_heart    = 2131165433;
    /**
     * ic_stat_bd_notif_download (2131165566) sits between ic_player_volume_up (2131165565) and
     * icon_action_refresh (2131165567).
     */
    public static final int ic_stat_bd_notif_download    = 2131165566;
    /**
     * The three btn_bg_ fields take 2131165442 to 2131165444. They come after
     * bg_shape_3_color_whilte (2131165441) and before btn_checkbox_checked_mtrl (2131165445).
     */
    public static final int btn_bg_blue    = 2131165442;
    public static final int btn_bg_creative    = 2131165443;
    public static final int btn_bg_red    = 2131165444;

    /**
     * progress (2131166002) sorts before progress_bar_style (2131166003), which in turn sorts
     * before progressbar_app_update (2131166004), because '_' comes before 'b'.
     */
    public static final int progress_bar_style    = 2131166003;
    public static final int progress     = 2131166002;
    /**
     * seek_thumb and its _normal and _pressed variants take 2131166019 to 2131166021.
     * seek_progress (2131166018) is just below them, and select_change_clarity (2131166022) is
     * just above.
     */
    public static final int seek_thumb     = 2131166019;
    public static final int seek_thumb_normal     = 2131166020;
    public static final int seek_thumb_pressed     = 2131166021;

    public static final int btn_checkbox_checked_mtrl     = 2131165445;
    /**
     * scrollbar (2131166017) sits between radio_button_normal (2131166016) and seek_progress
     * (2131166018).
     */
    public static final int scrollbar     = 2131166017;

    /**
     * notification_template_icon_low_bg (2131166994 less 1000, that is 2131165994) is one above
     * notification_template_icon_bg (2131165993), declared further down, because "bg" sorts before
     * "low".
     */
    public static final int notification_template_icon_low_bg     = 2131165994;
    /**
     * anythink_reward_shape_choice_rl (2131165379) falls between anythink_reward_shape_choice
     * (2131165378) and anythink_reward_shape_end_pager (2131165380).
     */
    public static final int anythink_reward_shape_choice_rl     = 2131165379;

    /**
     * The fields from here to anythink_cm_forward_disabled are in no value order, and most of them
     * fill gaps in runs declared elsewhere. For example, anythink_myoffer_bg_shake_border_thumb
     * (2131165343) lies between anythink_myoffer_bg_feedback_textview_pressed (2131165342) and
     * anythink_myoffer_close_icon (2131165344). ic_mtrl_checked_circle (2131165541) lies between
     * ic_left_black_white and ic_mtrl_chip_checked_black.
     */
    public static final int ic_mtrl_checked_circle = 2131165541;
    public static final int anythink_myoffer_bg_shake_border_thumb = 2131165343;
    public static final int anythink_reward_shape_mf_selector = 2131165381;
    public static final int anythink_reward_shape_videoend_buttonbg = 2131165385;
    public static final int anythink_myoffer_base_close_icon = 2131165328;
    public static final int anythink_reward_close_ec = 2131165370;
    public static final int anythink_myoffer_panel_textview_2 = 2131165351;
    public static final int anythink_myoffer_feedback_icon = 2131165346;
    public static final int anythink_myoffer_feedback_dialog_close = 2131165345;
    public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 2131165349;
    public static final int anythink_myoffer_splash_ad_label_bg = 2131165357;
    public static final int anythink_myoffer_bg_banner = 2131165329;
    public static final int anythink_myoffer_guide_to_click_finger = 2131165347;
    public static final int anythink_myoffer_bg_circle_white = 2131165333;
    public static final int anythink_splash_btn_shake = 2131165406;
    public static final int anythink_myoffer_splash_star_gray = 2131165363;
    public static final int anythink_myoffer_bg_feedback_textview_normal = 2131165341;
    /**
     * ks_logo_background_beizi (2131165573) and ks_logo_beizi (2131165574) sit directly before
     * ksad_ad_dislike_bottom (2131165575). jad_btn_skip_background_beizi (2131165572) is one below
     * them.
     */
    public static final int ks_logo_background_beizi = 2131165573;
    public static final int jad_btn_skip_background_beizi = 2131165572;

    /**
     * anythink_myoffer_loading (2131165350) fills the gap between
     * anythink_myoffer_half_screen_bg_feedback_pressed (2131165349) and
     * anythink_myoffer_panel_textview_2 (2131165351).
     */
    public static final int anythink_myoffer_loading = 2131165350;
    /**
     * anythink_reward_end_close_shape_oval (2131165371) lies between anythink_reward_close_ec
     * (2131165370) and anythink_reward_end_land_shape (2131165372).
     */
    public static final int anythink_reward_end_close_shape_oval = 2131165371;

    /**
     * anythink_banner_close (2131165279) is the lowest value of its prefix. 2131165280 is
     * anythink_bottom_media_control and 2131165281 is anythink_browser_close_icon, in the text
     * order banner, bottom, browser.
     */
    public static final int anythink_banner_close = 2131165279;
    /**
     * anythink_interstitial_loading_default (2131165326) lies between anythink_icon_play_bg
     * (2131165325) and anythink_myoffer_banner_close (2131165327).
     */
    public static final int anythink_interstitial_loading_default = 2131165326;

    public static final int notification_template_icon_bg = 2131165993;
    /**
     * design_ic_visibility (2131165460) is one below design_ic_visibility_off (2131165461),
     * following the shorter-name-first rule.
     */
    public static final int design_ic_visibility = 2131165460;
    public static final int click_arrow = 2131165457;
    /**
     * ic_download_confirm_close (2131165535) sits between ic_clock_black_24dp (2131165534) and
     * ic_keyboard_black_24dp (2131165536).
     */
    public static final int ic_download_confirm_close = 2131165535;
    public static final int anythink_reward_notice = 2131165377;
    /**
     * notification_icon_background (2131165992) sits between notification_bg_normal_pressed
     * (2131165991) and notification_template_icon_bg (2131165993).
     */
    public static final int notification_icon_background = 2131165992;
    public static final int dislike_icon = 2131165464;
    public static final int ks_logo_beizi = 2131165574;
    /**
     * ic_launcher (2131165537) and ic_launcher_background (2131165538) are followed by
     * ic_left_black_back (2131165539) and ic_left_black_white (2131165540).
     */
    public static final int ic_launcher = 2131165537;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int material_ic_edit_black_24dp = 2131165787;
    /**
     * notification_action_background (2131165985) comes right after nmadssp_voice_drawable
     * (2131165984). notification_bg (2131165986) and the notification_bg_ variants follow it.
     */
    public static final int notification_action_background = 2131165985;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int ic_keyboard_black_24dp = 2131165536;
    public static final int notification_bg = 2131165986;
    public static final int ic_launcher_background = 2131165538;
    public static final int tooltip_frame_dark = 2131166157;
    public static final int progressbar_app_update = 2131166004;
    public static final int shape_corner_color_red_bottom = 2131166111;
    /**
     * anythink_cm_forward_disabled (2131165300) fills the gap between
     * anythink_cm_feedback_dialog_view_btn_bg (2131165299) and anythink_cm_forward_nor
     * (2131165301).
     */
    public static final int anythink_cm_forward_disabled = 2131165300;

    /**
     * abc_vector_test, at 2131165275, is the highest abc_ value. The abc_ prefix spans 2131165190
     * to 2131165275, and ad_logo follows at 2131165276.
     */
    public static final int abc_vector_test = 2131165275;


    public static final int navigation_empty_icon = 2131165958;
    public static final int test_dislike_gray = 2131166155;
    public static final int ic_mtrl_chip_close_circle = 2131165544;
    /**
     * battery_80 (2131165426) is declared apart from the other battery fields but falls within
     * their sequence: battery_10 2131165422, battery_100 2131165423, battery_20 2131165424,
     * battery_50 2131165425, then battery_80, battery_charging 2131165427 and battery_full
     * 2131165428. The order follows the text of the names, which puts battery_100 before
     * battery_20.
     */
    public static final int battery_80 = 2131165426;
    /**
     * ic_player_lock_open (2131165556) is one above ic_player_lock_close (2131165555), which is
     * declared a few lines further down, because "close" sorts before "open".
     */
    public static final int ic_player_lock_open = 2131165556;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int shape_corner_color_oringe2 = 2131166108;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    /**
     * shap_bg_already_follow (2131166045) comes right after shake_two (2131166044) and before
     * shap_bg_app_class_tv1 (2131166046).
     */
    public static final int shap_bg_already_follow = 2131166045;
    public static final int ic_player_lock_close = 2131165555;
    public static final int abc_ic_menu_overflow_material = 2131165218;

    /**
     * abc_scrubber_control_to_pressed_mtrl_005 (2131165251) is one above
     * abc_scrubber_control_to_pressed_mtrl_000 (2131165250). Its neighbor above,
     * abc_scrubber_primary_mtrl_alpha, is 2131165252.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int anythink_expressad_progress_drawable = 2131165322;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;

    /**
     * select_change_clarity (2131166022) opens the selector run, because "select_" sorts before
     * "selector". selector_bot_play_button (2131166023) follows it.
     */
    public static final int select_change_clarity= 2131166022;

    /**
     * selector_pickerview_btn (2131166035) sits between selector_main_tab_textcolor (2131166034)
     * and selector_play_button (2131166036).
     */
    public static final int selector_pickerview_btn = 2131166035;

    public static final int abc_seekbar_track_material = 2131165256;

    public static final int shap_bg_app_class_tv_4 = 2131166052;

    /**
     * selector_debris_num_sw (2131166026) and selector_full_screen_button (2131166027) fill the
     * gap between selector_chat_tab_textcolor (2131166025) and selector_lock_button (2131166028).
     */
    public static final int selector_debris_num_sw = 2131166026;

    public static final int ic_left_black_back = 2131165539;

    public static final int selector_main_tab_textcolor= 2131166034;
    /**
     * anythink_video_common_full_while_star (2131165416) sits between
     * anythink_video_common_full_star (2131165415) and anythink_video_common_half_star
     * (2131165417).
     */
    public static final int anythink_video_common_full_while_star = 2131165416;

    /**
     * shap_corner_stroke_orange (2131166067) lies between shap_button_stroke_orange (2131166066)
     * and shap_gongge6_big_bg0 (2131166068).
     */
    public static final int shap_corner_stroke_orange = 2131166067;
    public static final int selector_full_screen_button = 2131166027;

    /**
     * radio_button (2131166014) comes just before radio_button_checked (2131166015) and
     * radio_button_normal (2131166016).
     */
    public static final int radio_button= 2131166014;
    public static final int icon_back_left = 2131165568;

    public static final int abc_ic_go_search_api_material= 2131165215;

    public static final int abc_text_select_handle_right_mtrl_dark= 2131165268;

    public static final int selector_bot_play_button= 2131166023;

    /**
     * material_ic_menu_arrow_up_black_24dp (2131165793) is one below the first mbridge_ value
     * (2131165794). It follows material_ic_menu_arrow_down_black_24dp (2131165792).
     */
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165793;

    /**
     * anythink_core_icon_close (2131165310) lies between anythink_confirm_dialog_btn_cta
     * (2131165309) and anythink_core_loading (2131165311).
     */
    public static final int anythink_core_icon_close = 2131165310;

    public static final int anythink_bottom_media_control = 2131165280;

    /**
     * shape_corner_only_left_alpah5 (2131166119) lies between shape_corner_only_left (2131166118)
     * and shape_corner_only_right (2131166120).
     */
    public static final int shape_corner_only_left_alpah5 = 2131166119;

    /**
     * anythink_reward_vast_end_ok (2131165390) lies between anythink_reward_vast_end_close
     * (2131165389) and anythink_reward_video_progressbar_bg (2131165391).
     */
    public static final int anythink_reward_vast_end_ok = 2131165390;
    /**
     * ic_back_close (2131165533) lies between hand (2131165532) and ic_clock_black_24dp
     * (2131165534).
     */
    public static final int ic_back_close = 2131165533;

    /**
     * These 24 fields run 2131165190 to 2131165213 one per line. Each number this block skips
     * later is held by an abc_ field declared in the mixed section above. Between them, the block
     * and those scattered fields cover 2131165190 to 2131165275 with no gap.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_btn_check_material_anim = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_btn_radio_material_anim = 2131165200;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg = 2131165205;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    /**
     * The values jump from 2131165213 to 2131165219 here. 2131165214 to 2131165218 are the five
     * scattered abc_ic_ fields, in the text order commit_search, go_search, copy, cut and
     * overflow.
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    /**
     * 2131165239 is skipped here. It belongs to
     * abc_list_selector_background_transition_holo_light, declared above, and it follows
     * transition_holo_dark at 2131165238.
     */
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    /**
     * The step from 2131165250 to 2131165252 passes over abc_scrubber_control_to_pressed_mtrl_005
     * (2131165251). The next step, to 2131165254, passes over abc_scrubber_track_mtrl_alpha
     * (2131165253).
     */
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    /**
     * The jump from 2131165255 to 2131165257 passes over abc_seekbar_track_material (2131165256),
     * declared in the mixed section.
     */
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_switch_thumb_material = 2131165259;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    /**
     * The jump from 2131165262 to 2131165264 passes over abc_text_cursor_material (2131165263). It
     * comes before the select_handle fields because "cursor" sorts before "select".
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    /**
     * The jump from 2131165267 to 2131165269 passes over abc_text_select_handle_right_mtrl_dark
     * (2131165268), declared above. dark sorts before light in each handle pair.
     */
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_material = 2131165274;
    /**
     * anim_shake (2131165278) lies between ad_logo_width_txt (2131165277) and
     * anythink_banner_close (2131165279).
     */
    public static final int anim_shake = 2131165278;
    /**
     * The anythink_ prefix covers 2131165279 to 2131165417 with no gap, but this block only holds
     * part of it. Every number it skips is an anythink_ field in the mixed section above; for
     * example, 2131165300, 2131165310 and 2131165322 fall between lines here whose values differ
     * by two.
     */
    public static final int anythink_browser_close_icon = 2131165281;
    public static final int anythink_browser_left_icon = 2131165282;
    public static final int anythink_browser_refresh_icon = 2131165283;
    public static final int anythink_browser_right_icon = 2131165284;
    public static final int anythink_browser_unleft_icon = 2131165285;
    public static final int anythink_browser_unright_icon = 2131165286;
    public static final int anythink_cm_backward_disabled = 2131165287;
    public static final int anythink_cm_backward_nor = 2131165288;
    public static final int anythink_cm_backward_selected = 2131165289;
    public static final int anythink_cm_circle_50black = 2131165290;
    public static final int anythink_cm_end_animation = 2131165291;
    public static final int anythink_cm_exits_nor = 2131165292;
    public static final int anythink_cm_exits_selected = 2131165293;
    public static final int anythink_cm_feedback_btn_bg = 2131165294;
    public static final int anythink_cm_feedback_choice_btn_bg = 2131165295;
    public static final int anythink_cm_feedback_choice_btn_bg_nor = 2131165296;
    public static final int anythink_cm_feedback_choice_btn_bg_pressed = 2131165297;
    public static final int anythink_cm_feedback_dialog_view_bg = 2131165298;
    public static final int anythink_cm_feedback_dialog_view_btn_bg = 2131165299;
    public static final int anythink_cm_forward_nor = 2131165301;
    public static final int anythink_cm_forward_selected = 2131165302;
    public static final int anythink_cm_head = 2131165303;
    public static final int anythink_cm_highlight = 2131165304;
    public static final int anythink_cm_progress = 2131165305;
    public static final int anythink_cm_refresh_nor = 2131165306;
    public static final int anythink_cm_refresh_selected = 2131165307;
    public static final int anythink_cm_tail = 2131165308;
    public static final int anythink_confirm_dialog_btn_cta = 2131165309;
    public static final int anythink_core_loading = 2131165311;
    public static final int anythink_expressad_alertview_bg = 2131165312;
    public static final int anythink_expressad_alertview_cancel_bg = 2131165313;
    public static final int anythink_expressad_alertview_cancel_bg_nor = 2131165314;
    public static final int anythink_expressad_alertview_cancel_bg_pressed = 2131165315;
    public static final int anythink_expressad_alertview_confirm_bg = 2131165316;
    public static final int anythink_expressad_alertview_confirm_bg_nor = 2131165317;
    public static final int anythink_expressad_alertview_confirm_bg_pressed = 2131165318;
    public static final int anythink_expressad_backward = 2131165319;
    public static final int anythink_expressad_exits = 2131165320;
    public static final int anythink_expressad_forward = 2131165321;
    public static final int anythink_expressad_refresh = 2131165323;
    public static final int anythink_finger_media_control = 2131165324;
    public static final int anythink_icon_play_bg = 2131165325;
    /**
     * anythink_myoffer_banner_close (2131165327) jumps past 2131165326, which is
     * anythink_interstitial_loading_default. The next line then skips 2131165328 and 2131165329,
     * held by anythink_myoffer_base_close_icon and anythink_myoffer_bg_banner.
     */
    public static final int anythink_myoffer_banner_close = 2131165327;
    public static final int anythink_myoffer_bg_banner_ad_choice = 2131165330;
    public static final int anythink_myoffer_bg_bottom_banner = 2131165331;
    public static final int anythink_myoffer_bg_btn_cta_banner = 2131165332;
    public static final int anythink_myoffer_bg_feedback_button = 2131165334;
    public static final int anythink_myoffer_bg_feedback_dialog = 2131165335;
    public static final int anythink_myoffer_bg_feedback_submit = 2131165336;
    public static final int anythink_myoffer_bg_feedback_submit_normal = 2131165337;
    public static final int anythink_myoffer_bg_feedback_submit_pressed = 2131165338;
    public static final int anythink_myoffer_bg_feedback_textview = 2131165339;
    public static final int anythink_myoffer_bg_feedback_textview_color = 2131165340;
    public static final int anythink_myoffer_bg_feedback_textview_pressed = 2131165342;
    public static final int anythink_myoffer_close_icon = 2131165344;
    /**
     * From 2131165344 to 2131165348 the run skips three fields declared above:
     * anythink_myoffer_feedback_dialog_close (2131165345), anythink_myoffer_feedback_icon
     * (2131165346) and anythink_myoffer_guide_to_click_finger (2131165347).
     */
    public static final int anythink_myoffer_half_screen_bg_feedback_normal = 2131165348;
    public static final int anythink_myoffer_panel_textview_banner = 2131165352;
    public static final int anythink_myoffer_reward_icon = 2131165353;
    public static final int anythink_myoffer_right_arrow = 2131165354;
    public static final int anythink_myoffer_shake_icon = 2131165355;
    public static final int anythink_myoffer_shake_thumb_icon = 2131165356;
    public static final int anythink_myoffer_splash_bg_info = 2131165358;
    public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131165359;
    public static final int anythink_myoffer_splash_bg_shake_hint_text = 2131165360;
    public static final int anythink_myoffer_splash_bg_skip = 2131165361;
    public static final int anythink_myoffer_splash_star = 2131165362;
    public static final int anythink_myoffer_video_mute_icon = 2131165364;
    public static final int anythink_myoffer_video_mute_v2 = 2131165365;
    public static final int anythink_myoffer_video_no_mute_v2 = 2131165366;
    public static final int anythink_native_advanced_close_icon = 2131165367;
    public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 2131165368;
    public static final int anythink_reward_close = 2131165369;
    public static final int anythink_reward_end_land_shape = 2131165372;
    public static final int anythink_reward_end_pager_logo = 2131165373;
    public static final int anythink_reward_end_shape_oval = 2131165374;
    public static final int anythink_reward_flag_cn = 2131165375;
    public static final int anythink_reward_flag_en = 2131165376;
    public static final int anythink_reward_shape_choice = 2131165378;
    public static final int anythink_reward_shape_end_pager = 2131165380;
    public static final int anythink_reward_shape_mof_like_normal = 2131165382;
    public static final int anythink_reward_shape_mof_like_pressed = 2131165383;
    public static final int anythink_reward_shape_progress = 2131165384;
    public static final int anythink_reward_sound_close = 2131165386;
    public static final int anythink_reward_sound_open = 2131165387;
    public static final int anythink_reward_user = 2131165388;
    public static final int anythink_reward_vast_end_close = 2131165389;
    public static final int anythink_reward_video_progressbar_bg = 2131165391;
    public static final int anythink_reward_video_time_count_num_bg = 2131165392;
    public static final int anythink_shape_corners_bg = 2131165393;
    public static final int anythink_shape_splash_circle_14 = 2131165394;
    public static final int anythink_shape_splash_corners_14 = 2131165395;
    public static final int anythink_shape_splash_rightbottom_corners_10 = 2131165396;
    public static final int anythink_splash_ad = 2131165397;
    public static final int anythink_splash_ad_en = 2131165398;
    public static final int anythink_splash_ad_right_bottom_corner_en = 2131165399;
    public static final int anythink_splash_ad_right_bottom_corner_zh = 2131165400;
    public static final int anythink_splash_btn_arrow_right = 2131165401;
    public static final int anythink_splash_btn_circle = 2131165402;
    public static final int anythink_splash_btn_finger = 2131165403;
    public static final int anythink_splash_btn_go = 2131165404;
    public static final int anythink_splash_btn_light = 2131165405;
    /**
     * The jump from 2131165405 to 2131165407 passes over anythink_splash_btn_shake (2131165406),
     * declared in the mixed section.
     */
    public static final int anythink_splash_button_bg_gray = 2131165407;
    public static final int anythink_splash_button_bg_gray_55 = 2131165408;
    public static final int anythink_splash_button_bg_green = 2131165409;
    public static final int anythink_splash_close_bg = 2131165410;
    public static final int anythink_splash_m_circle = 2131165411;
    public static final int anythink_splash_notice = 2131165412;
    public static final int anythink_splash_popview_close = 2131165413;
    public static final int anythink_splash_popview_default = 2131165414;
    public static final int anythink_video_common_full_star = 2131165415;
    public static final int anythink_video_common_half_star = 2131165417;
    /**
     * From avd_hide_password onward the remaining fields are declared mostly in text order, so the
     * values mostly rise line by line. Where a step is larger than one, the skipped numbers belong
     * to fields declared earlier. For example, battery_50 (2131165425) to battery_charging
     * (2131165427) skips battery_80.
     */
    public static final int avd_hide_password = 2131165419;
    public static final int avd_show_password = 2131165420;
    public static final int battery_10 = 2131165422;
    public static final int battery_100 = 2131165423;
    public static final int battery_20 = 2131165424;
    public static final int battery_50 = 2131165425;
    public static final int battery_charging = 2131165427;
    public static final int battery_full = 2131165428;
    /**
     * bd_bg_square_round_corner_blue (2131165430) is followed here by bg_change_clarity_checked
     * (2131165436). The five values between are the three bd_ fields declared earlier and the two
     * beizi_ fields.
     */
    public static final int bd_bg_square_round_corner_blue = 2131165430;
    public static final int bg_change_clarity_checked = 2131165436;
    public static final int bg_change_clarity_normal = 2131165437;
    public static final int bg_radius_4 = 2131165438;
    public static final int bg_retry = 2131165439;
    public static final int bg_shape_3_color_or = 2131165440;
    public static final int bg_shape_3_color_whilte = 2131165441;
    /**
     * The checkbox fields continue from btn_checkbox_checked_mtrl (2131165445) at 2131165446 to
     * 2131165448. After them btn_favorite (2131165449) precedes the btn_radio_ fields.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165446;
    public static final int btn_checkbox_unchecked_mtrl = 2131165447;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165448;
    public static final int btn_radio_off_mtrl = 2131165450;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165451;
    public static final int btn_radio_on_mtrl = 2131165452;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165453;
    /**
     * design_bottom_navigation_item_background (2131165458) follows click_arrow (2131165457).
     * design_fab_background (2131165459) and design_ic_visibility (2131165460) come next.
     */
    public static final int design_bottom_navigation_item_background = 2131165458;
    public static final int design_fab_background = 2131165459;
    public static final int design_ic_visibility_off = 2131165461;
    public static final int design_password_eye = 2131165462;
    public static final int design_snackbar_background = 2131165463;
    public static final int download_confirm_background_confirm = 2131165465;
    public static final int download_confirm_background_landscape = 2131165466;
    public static final int download_confirm_background_portrait = 2131165467;
    /**
     * hand (2131165532) follows download_confirm_background_portrait (2131165467) after a gap of
     * 64 values. That gap is filled by the exo_ and gdt_ blocks, 2131165468 to 2131165531, since
     * 'e' and 'g' sort before 'h'.
     */
    public static final int hand = 2131165532;
    public static final int ic_clock_black_24dp = 2131165534;
    public static final int ic_left_black_white = 2131165540;
    public static final int ic_mtrl_chip_checked_black = 2131165542;
    public static final int ic_mtrl_chip_checked_circle = 2131165543;
    public static final int ic_player_audio = 2131165548;
    public static final int ic_player_back = 2131165549;
    /**
     * The ic_player_ fields run 2131165548 to 2131165565 here. They skip 2131165555 and
     * 2131165556, held by the lock_close and lock_open fields declared above.
     */
    public static final int ic_player_center_start = 2131165550;
    public static final int ic_player_close = 2131165551;
    public static final int ic_player_dl = 2131165552;
    public static final int ic_player_fast_forward = 2131165553;
    public static final int ic_player_fast_rewind = 2131165554;
    public static final int ic_player_menu = 2131165557;
    public static final int ic_player_open = 2131165558;
    public static final int ic_player_pause = 2131165559;
    public static final int ic_player_replay = 2131165560;
    public static final int ic_player_share = 2131165561;
    public static final int ic_player_start = 2131165562;
    public static final int ic_player_tv = 2131165563;
    public static final int ic_player_volume_off = 2131165564;
    public static final int ic_player_volume_up = 2131165565;
    public static final int icon_pause_center = 2131165569;
    public static final int icon_play_center = 2131165570;
    /**
     * ksad_jinniu_light_sweep (2131165635) fills the single gap in the ksad_ run, between
     * ksad_interstitial_video_play (2131165634) and ksad_ksad_reward_btn_blue_bg (2131165636).
     */
    public static final int ksad_jinniu_light_sweep = 2131165635;
    /**
     * left_icon_switch (2131165774) comes right after ksad_web_tip_bar_close_button (2131165773).
     */
    public static final int left_icon_switch = 2131165774;
    /**
     * material_cursor_drawable (2131165784) comes after the man_ fields (2131165776 to
     * 2131165783). The material_ic_ fields then run to 2131165792, with
     * material_ic_edit_black_24dp (2131165787) and material_ic_menu_arrow_up_black_24dp
     * (2131165793) declared elsewhere.
     */
    public static final int material_cursor_drawable = 2131165784;
    public static final int material_ic_calendar_black_24dp = 2131165785;
    public static final int material_ic_clear_black_24dp = 2131165786;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165788;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165789;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165790;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165791;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165792;
    /**
     * mtrl_dialog_background (2131165948) is one above the last mbridge_ value (2131165947),
     * because "mb" sorts before "mt".
     */
    public static final int mtrl_dialog_background = 2131165948;
    public static final int mtrl_dropdown_arrow = 2131165949;
    public static final int mtrl_ic_arrow_drop_down = 2131165950;
    public static final int mtrl_ic_arrow_drop_up = 2131165951;
    public static final int mtrl_ic_cancel = 2131165952;
    public static final int mtrl_ic_error = 2131165953;
    public static final int mtrl_popupmenu_background = 2131165954;
    public static final int mtrl_popupmenu_background_dark = 2131165955;
    public static final int mtrl_tabs_default_indicator = 2131165956;
    /**
     * native_item_btn_bg (2131165957) is followed by navigation_empty_icon (2131165958), which is
     * declared in the mixed section, and then by the nmadssp_ run.
     */
    public static final int native_item_btn_bg = 2131165957;
    /**
     * The notification_bg_low fields take 2131165987 to 2131165989 and the notification_bg_normal
     * fields 2131165990 to 2131165991. notification_bg (2131165986) sits just below them and is
     * declared elsewhere.
     */
    public static final int notification_bg_low = 2131165987;
    public static final int notification_bg_low_normal = 2131165988;
    public static final int notification_bg_low_pressed = 2131165989;
    public static final int notification_bg_normal = 2131165990;
    public static final int notification_bg_normal_pressed = 2131165991;
    public static final int notification_tile_bg = 2131165995;
    public static final int notify_panel_notification_icon_bg = 2131165996;
    /**
     * The pb_ fields hold 2131165997 to 2131165999. player_mask_bottom then takes 2131166000, so
     * the run carries on by one across the change in the leading digits.
     */
    public static final int pb_change = 2131165997;
    public static final int pb_loading_bg = 2131165998;
    public static final int pb_loading_ring = 2131165999;
    public static final int player_mask_bottom = 2131166000;
    public static final int player_mask_top = 2131166001;
    /**
     * progressbar_debris_task (2131166005) is followed by progressbar_game_load (2131166006),
     * which is declared in the mixed section, and then by the sign_task fields at 2131166007.
     */
    public static final int progressbar_debris_task = 2131166005;
    public static final int progressbar_sign_task_load_horizontal = 2131166007;
    public static final int progressbar_sign_task_load_horizontal_right = 2131166008;
    public static final int progressbar_sign_task_load_vertical = 2131166009;
    /**
     * progressbar_task_step_load_horizontal (2131166010) comes before its _left, _null and _right
     * variants, which are 2131166011 to 2131166013.
     */
    public static final int progressbar_task_step_load_horizontal = 2131166010;
    public static final int progressbar_task_step_load_horizontal_left = 2131166011;
    public static final int progressbar_task_step_load_horizontal_null = 2131166012;
    public static final int progressbar_task_step_load_horizontal_right = 2131166013;
    /**
     * radio_button_checked (2131166015) and radio_button_normal (2131166016) are followed here by
     * seek_progress (2131166018). scrollbar, declared elsewhere, holds the 2131166017 between
     * them.
     */
    public static final int radio_button_checked = 2131166015;
    public static final int radio_button_normal = 2131166016;
    public static final int seek_progress = 2131166018;
    /**
     * The selector_ fields here take 2131166024 to 2131166042 with four gaps, at 2131166026,
     * 2131166027, 2131166034 and 2131166035. Those gaps are held by the selector fields in the
     * mixed section.
     */
    public static final int selector_chat_tab_background_color = 2131166024;
    public static final int selector_chat_tab_textcolor = 2131166025;
    public static final int selector_lock_button = 2131166028;
    public static final int selector_main_tab_classify = 2131166029;
    public static final int selector_main_tab_find = 2131166030;
    public static final int selector_main_tab_forum = 2131166031;
    public static final int selector_main_tab_me = 2131166032;
    public static final int selector_main_tab_rank = 2131166033;
    public static final int selector_play_button = 2131166036;
    public static final int selector_post_like = 2131166037;
    public static final int selector_rec_matrix_switch = 2131166038;
    public static final int selector_record_album = 2131166039;
    public static final int selector_sign_calendar_sw = 2131166040;
    public static final int selector_square_style = 2131166041;
    public static final int selector_update_notify = 2131166042;
    /**
     * shake_one (2131166043) and shake_two (2131166044) come before the shap_ fields, because
     * "shak" sorts before "shap".
     */
    public static final int shake_one = 2131166043;
    public static final int shake_two = 2131166044;
    /**
     * tv1 and tv2 (2131166046, 2131166047) come before tv_0 (2131166048) because a digit sorts
     * before '_'. shap_bg_app_class_tv_4 (2131166052) is declared alone in the mixed section.
     */
    public static final int shap_bg_app_class_tv1 = 2131166046;
    public static final int shap_bg_app_class_tv2 = 2131166047;
    public static final int shap_bg_app_class_tv_0 = 2131166048;
    public static final int shap_bg_app_class_tv_1 = 2131166049;
    public static final int shap_bg_app_class_tv_2 = 2131166050;
    public static final int shap_bg_app_class_tv_3 = 2131166051;
    public static final int shap_bg_app_class_tv_5 = 2131166053;
    public static final int shap_bg_atranslucent_corners_20 = 2131166054;
    public static final int shap_bg_black_tv_3 = 2131166055;
    public static final int shap_bg_countdown_button_grey = 2131166056;
    public static final int shap_bg_follow = 2131166057;
    public static final int shap_bg_hor_video_card_bottom = 2131166058;
    public static final int shap_bg_play_button_orange = 2131166059;
    public static final int shap_bg_rank_grey2 = 2131166060;
    public static final int shap_bg_rec_matrix_banner = 2131166061;
    public static final int shap_button_negative = 2131166062;
    public static final int shap_button_negative1 = 2131166063;
    public static final int shap_button_positive = 2131166064;
    public static final int shap_button_positive_1 = 2131166065;
    public static final int shap_button_stroke_orange = 2131166066;
    /**
     * The six gongge6 fields take 2131166068 to 2131166073 in the numeric order of their suffixes.
     * They end the shap_ run, and shape_award_area_detials_ongoing starts shape_ at 2131166074.
     */
    public static final int shap_gongge6_big_bg0 = 2131166068;
    public static final int shap_gongge6_big_bg1 = 2131166069;
    public static final int shap_gongge6_big_bg2 = 2131166070;
    public static final int shap_gongge6_big_bg3 = 2131166071;
    public static final int shap_gongge6_big_bg4 = 2131166072;
    public static final int shap_gongge6_big_bg5 = 2131166073;
    /**
     * The shape_ fields run 2131166074 to 2131166133. Three of the numbers are held by fields in
     * the mixed section: 2131166108, 2131166111 and 2131166119.
     */
    public static final int shape_award_area_detials_ongoing = 2131166074;
    public static final int shape_award_area_no_award = 2131166075;
    public static final int shape_award_area_ongoing = 2131166076;
    public static final int shape_back_bg = 2131166077;
    public static final int shape_bg_color_grey = 2131166078;
    public static final int shape_bg_color_orange = 2131166079;
    public static final int shape_bg_fudai_layout = 2131166080;
    public static final int shape_bg_stroke_grey = 2131166081;
    public static final int shape_bg_stroke_grey_corner4 = 2131166082;
    public static final int shape_bg_stroke_white = 2131166083;
    public static final int shape_bg_white_stroke_radius = 2131166084;
    public static final int shape_circle_grey = 2131166085;
    public static final int shape_circle_orange = 2131166086;
    public static final int shape_circular_color_white = 2131166087;
    public static final int shape_coner_white_dotted_line = 2131166088;
    public static final int shape_corner20_black_alpah5 = 2131166089;
    public static final int shape_corner20_black_alpah80 = 2131166090;
    public static final int shape_corner2_color_black_alpah = 2131166091;
    public static final int shape_corner5_color_green = 2131166092;
    public static final int shape_corner5_color_grey_alpha = 2131166093;
    public static final int shape_corner5_only_bottom = 2131166094;
    public static final int shape_corner7_only_top = 2131166095;
    public static final int shape_corner_color_black_alpah5 = 2131166096;
    public static final int shape_corner_color_blue = 2131166097;
    public static final int shape_corner_color_grey = 2131166098;
    public static final int shape_corner_color_grey2_radius15 = 2131166099;
    public static final int shape_corner_color_grey_radius7 = 2131166100;
    public static final int shape_corner_color_light_blue = 2131166101;
    public static final int shape_corner_color_light_oringe = 2131166102;
    public static final int shape_corner_color_light_pink = 2131166103;
    /**
     * orange2, orange3 and orange4 (2131166104 to 2131166106) come before oringe (2131166107),
     * because "ora" sorts before "ori".
     */
    public static final int shape_corner_color_orange2 = 2131166104;
    public static final int shape_corner_color_orange3 = 2131166105;
    public static final int shape_corner_color_orange4 = 2131166106;
    public static final int shape_corner_color_oringe = 2131166107;
    /**
     * The step from oringe (2131166107) to pink (2131166109) passes over
     * shape_corner_color_oringe2 (2131166108), declared in the mixed section.
     */
    public static final int shape_corner_color_pink = 2131166109;
    public static final int shape_corner_color_red = 2131166110;
    /**
     * The step from red (2131166110) to skin_colour (2131166112) passes over
     * shape_corner_color_red_bottom (2131166111).
     */
    public static final int shape_corner_color_skin_colour = 2131166112;
    public static final int shape_corner_color_white = 2131166113;
    public static final int shape_corner_color_white_radius3 = 2131166114;
    public static final int shape_corner_color_white_radius4 = 2131166115;
    public static final int shape_corner_color_white_radius7 = 2131166116;
    public static final int shape_corner_only_bottom = 2131166117;
    public static final int shape_corner_only_left = 2131166118;
    public static final int shape_corner_only_right = 2131166120;
    public static final int shape_corner_only_top = 2131166121;
    public static final int shape_corner_only_top_grey = 2131166122;
    public static final int shape_corner_orange = 2131166123;
    public static final int shape_corner_orange_dotted_line = 2131166124;
    public static final int shape_corner_pink_only_left = 2131166125;
    public static final int shape_float_window_bg = 2131166126;
    public static final int shape_gradient_blue = 2131166127;
    public static final int shape_gradient_red = 2131166128;
    public static final int shape_gradient_yellow = 2131166129;
    public static final int shape_lock_bg = 2131166130;
    public static final int shape_mybackpack_award_fg = 2131166131;
    public static final int shape_play_bg = 2131166132;
    public static final int shape_status_view_bg = 2131166133;
    /**
     * The sig_ fields hold 2131166134 to 2131166151 one per line, and splash_view (2131166152)
     * follows them.
     */
    public static final int sig_cta_bg = 2131166134;
    public static final int sig_dislike_layout_background = 2131166135;
    public static final int sig_dislike_suggest_ev = 2131166136;
    public static final int sig_image_shake = 2131166137;
    public static final int sig_image_video_back_left = 2131166138;
    public static final int sig_image_video_back_left_black = 2131166139;
    public static final int sig_image_video_back_right = 2131166140;
    public static final int sig_image_video_background_block = 2131166141;
    public static final int sig_image_video_background_white = 2131166142;
    public static final int sig_image_video_fullscreen = 2131166143;
    public static final int sig_image_video_mute = 2131166144;
    public static final int sig_image_video_play = 2131166145;
    public static final int sig_image_video_replay = 2131166146;
    public static final int sig_image_video_small = 2131166147;
    public static final int sig_image_video_unmute = 2131166148;
    public static final int sig_logo = 2131166149;
    public static final int sig_shake_layout_background = 2131166150;
    public static final int sig_video_bottom_progress = 2131166151;
    /**
     * test_app_default_icon and test_custom_background take 2131166153 and 2131166154.
     * test_dislike_gray (2131166155), declared in the mixed section, comes before test_logo_gray
     * (2131166156).
     */
    public static final int test_app_default_icon = 2131166153;
    public static final int test_custom_background = 2131166154;
    public static final int test_logo_gray = 2131166156;
    /**
     * tooltip_frame_light (2131166158) is one above tooltip_frame_dark (2131166157), declared
     * elsewhere, and one below the first tt_ value.
     */
    public static final int tooltip_frame_light = 2131166158;
    /**
     * The umeng_socialize_ fields run 2131166180 to 2131166195 in text order, directly after
     * ttdownloader_icon_yes (2131166179).
     */
    public static final int umeng_socialize_back_icon = 2131166180;
    public static final int umeng_socialize_btn_bg = 2131166181;
    public static final int umeng_socialize_copy = 2131166182;
    public static final int umeng_socialize_copyurl = 2131166183;
    public static final int umeng_socialize_delete = 2131166184;
    public static final int umeng_socialize_edit_bg = 2131166185;
    public static final int umeng_socialize_fav = 2131166186;
    public static final int umeng_socialize_menu_default = 2131166187;
    public static final int umeng_socialize_more = 2131166188;
    public static final int umeng_socialize_qq = 2131166189;
    public static final int umeng_socialize_qzone = 2131166190;
    public static final int umeng_socialize_share_music = 2131166191;
    public static final int umeng_socialize_share_video = 2131166192;
    public static final int umeng_socialize_share_web = 2131166193;
    public static final int umeng_socialize_wechat = 2131166194;
    public static final int umeng_socialize_wxcircle = 2131166195;
    /**
     * voice_off (2131166196) and voice_on (2131166197) hold the two highest values in the class,
     * with off first in text order.
     */
    public static final int voice_off = 2131166196;
    public static final int voice_on = 2131166197;
    /**
     * The private constructor means no other class can create an instance. The class never calls
     * the constructor itself, and being final it cannot be subclassed, so the static fields are
     * the only way to use it.
     */
    private R$drawable() {}
}

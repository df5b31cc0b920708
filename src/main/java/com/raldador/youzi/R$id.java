/*
 * Gives each of 395 names a fixed int constant, forming one unbroken block from 0x7f080000 to
 * 0x7f08018a in which no value repeats. The names appear in ascending character-code order, and
 * each value is one more than the one before. A constant's offset from the base therefore equals
 * its zero-based position in the list. There is no state and there are no methods; code elsewhere
 * only reads these fields. Because each field is a static final int set from a literal, Java
 * treats it as a compile-time constant and copies the number into any class that uses it.
 */
package com.raldador.youzi;

/**
 * Declared final and holding only static constants, so it cannot be extended and no instance is
 * needed to read a value. Because the values are compile-time constants, reading one does not
 * start this class's initialisation, and changing a value here does not reach classes already
 * compiled against the old number until they are compiled again.
 */
public final class R$id  {
    /**
     * Base of the block. Every later value is this number plus the entry's zero-based position:
     * ALT is offset 0, BOTTOM_END is offset 1, and so on. The hex offset of any entry therefore
     * also counts how many names sort before it. All values are positive ints, since a leading
     * byte of 0x7f leaves the sign bit clear.
     */
    public final static int ALT = 0x7f080000;
    public final static int BOTTOM_END = 0x7f080001;
    public final static int BOTTOM_START = 0x7f080002;
    /**
     * BoxCloseImg sits after BOTTOM_START and before CTRL because the order compares raw character
     * codes. Uppercase O (0x4F) sorts before lowercase o (0x6F), and B sorts before C. Names
     * written wholly in capitals are therefore not kept apart from mixed-case names that start
     * with a capital.
     */
    public final static int BoxCloseImg = 0x7f080003;
    public final static int CTRL = 0x7f080004;
    public final static int FILL = 0x7f080005;
    public final static int FUNCTION = 0x7f080006;
    public final static int META = 0x7f080007;
    public final static int NO_DEBUG = 0x7f080008;
    public final static int SHIFT = 0x7f080009;
    public final static int SHOW_ALL = 0x7f08000a;
    public final static int SHOW_PATH = 0x7f08000b;
    public final static int SHOW_PROGRESS = 0x7f08000c;
    public final static int STROKE = 0x7f08000d;
    public final static int SYM = 0x7f08000e;
    public final static int TOP_END = 0x7f08000f;
    public final static int TOP_START = 0x7f080010;
    /**
     * First name that starts with a lowercase letter. Every name from here to the end begins with
     * a, because a (0x61) is higher than any uppercase letter. As a result, the seventeen
     * capitalised entries above hold the lowest offsets, 0 through 0x10.
     */
    public final static int accelerate = 0x7f080011;
    public final static int accessibility_action_clickable_span = 0x7f080012;
    /**
     * The numbered actions 0 to 31 sort as text, not as numbers. After _1 come _10 to _19, then
     * _2, then _20 to _29, then _3, _30 and _31, and only then _4 to _9. So action_n cannot be
     * computed as action_0 plus n. For example, action_0 plus 2 gives 0x7f080015, which is
     * action_10. The 32 entries still fill one unbroken run from 0x7f080013 to 0x7f080032.
     */
    public final static int accessibility_custom_action_0 = 0x7f080013;
    public final static int accessibility_custom_action_1 = 0x7f080014;
    public final static int accessibility_custom_action_10 = 0x7f080015;
    public final static int accessibility_custom_action_11 = 0x7f080016;
    public final static int accessibility_custom_action_12 = 0x7f080017;
    public final static int accessibility_custom_action_13 = 0x7f080018;
    public final static int accessibility_custom_action_14 = 0x7f080019;
    public final static int accessibility_custom_action_15 = 0x7f08001a;
    public final static int accessibility_custom_action_16 = 0x7f08001b;
    public final static int accessibility_custom_action_17 = 0x7f08001c;
    public final static int accessibility_custom_action_18 = 0x7f08001d;
    public final static int accessibility_custom_action_19 = 0x7f08001e;
    /**
     * action_2 lands at offset 0x1f, directly after action_19 at 0x1e, because its first digit 2
     * is compared before any second digit is considered. Any mapping from the suffix number to a
     * value has to follow this listed order rather than arithmetic.
     */
    public final static int accessibility_custom_action_2 = 0x7f08001f;
    public final static int accessibility_custom_action_20 = 0x7f080020;
    public final static int accessibility_custom_action_21 = 0x7f080021;
    public final static int accessibility_custom_action_22 = 0x7f080022;
    public final static int accessibility_custom_action_23 = 0x7f080023;
    public final static int accessibility_custom_action_24 = 0x7f080024;
    public final static int accessibility_custom_action_25 = 0x7f080025;
    public final static int accessibility_custom_action_26 = 0x7f080026;
    public final static int accessibility_custom_action_27 = 0x7f080027;
    public final static int accessibility_custom_action_28 = 0x7f080028;
    public final static int accessibility_custom_action_29 = 0x7f080029;
    public final static int accessibility_custom_action_3 = 0x7f08002a;
    public final static int accessibility_custom_action_30 = 0x7f08002b;
    public final static int accessibility_custom_action_31 = 0x7f08002c;
    public final static int accessibility_custom_action_4 = 0x7f08002d;
    public final static int accessibility_custom_action_5 = 0x7f08002e;
    public final static int accessibility_custom_action_6 = 0x7f08002f;
    public final static int accessibility_custom_action_7 = 0x7f080030;
    public final static int accessibility_custom_action_8 = 0x7f080031;
    public final static int accessibility_custom_action_9 = 0x7f080032;
    /**
     * Offset 0x33 is 51, so exactly 51 names sort ahead of this one. accountTag2 follows
     * accountTag directly, because a name that is a prefix of another sorts first. accountValueBg
     * follows both, since V comes after T.
     */
    public final static int accountCount = 0x7f080033;
    public final static int accountGroup = 0x7f080034;
    public final static int accountNum = 0x7f080035;
    public final static int accountTag = 0x7f080036;
    public final static int accountTag2 = 0x7f080037;
    public final static int accountValueBg = 0x7f080038;
    public final static int actImg = 0x7f080039;
    public final static int actLayout = 0x7f08003a;
    /**
     * action0 comes before action_bar because the digit 0 (0x30) is lower than the underscore
     * (0x5F). By contrast, actions comes after action_text, since s (0x73) is higher than the
     * underscore. Names that share a stem are thus split apart when their next characters differ
     * in kind.
     */
    public final static int action0 = 0x7f08003b;
    public final static int action_bar = 0x7f08003c;
    public final static int action_bar_activity_content = 0x7f08003d;
    public final static int action_bar_container = 0x7f08003e;
    public final static int action_bar_root = 0x7f08003f;
    public final static int action_bar_spinner = 0x7f080040;
    public final static int action_bar_subtitle = 0x7f080041;
    public final static int action_bar_title = 0x7f080042;
    public final static int action_container = 0x7f080043;
    public final static int action_context_bar = 0x7f080044;
    public final static int action_divider = 0x7f080045;
    public final static int action_image = 0x7f080046;
    public final static int action_menu_divider = 0x7f080047;
    public final static int action_menu_presenter = 0x7f080048;
    public final static int action_mode_bar = 0x7f080049;
    public final static int action_mode_bar_stub = 0x7f08004a;
    public final static int action_mode_close_button = 0x7f08004b;
    public final static int action_text = 0x7f08004c;
    public final static int actions = 0x7f08004d;
    public final static int activityTitleLayout = 0x7f08004e;
    public final static int activity_chooser_view_content = 0x7f08004f;
    /**
     * ad is a prefix of every adContainer and ad_ name, so it takes the lowest value of that
     * family, 0x7f080050. Further down, adVideoThum precedes ad_actionBar_container because
     * uppercase V (0x56) is below the underscore (0x5F). Likewise, ad_view precedes add because
     * the underscore is below lowercase d.
     */
    public final static int ad = 0x7f080050;
    public final static int adContainer = 0x7f080051;
    public final static int adContainerBackRec = 0x7f080052;
    public final static int adContainerBanner = 0x7f080053;
    public final static int adContainerBg = 0x7f080054;
    public final static int adContainerChetRooms = 0x7f080055;
    public final static int adContainerGameExit = 0x7f080056;
    /**
     * The three HonBao containers run Dialog, Result, Room at offsets 0x57, 0x58 and 0x59, since
     * Res sorts before Roo on its second letter.
     */
    public final static int adContainerHonBaoDialog = 0x7f080057;
    public final static int adContainerHonBaoResult = 0x7f080058;
    public final static int adContainerHonBaoRoom = 0x7f080059;
    public final static int adContainerSignAct = 0x7f08005a;
    public final static int adIcon = 0x7f08005b;
    public final static int adLabel = 0x7f08005c;
    public final static int adName = 0x7f08005d;
    public final static int adPlayButton = 0x7f08005e;
    public final static int adRankNum = 0x7f08005f;
    public final static int adSubTitle = 0x7f080060;
    public final static int adText = 0x7f080061;
    public final static int adTitle = 0x7f080062;
    public final static int adVideoThum = 0x7f080063;
    public final static int ad_actionBar_container = 0x7f080064;
    public final static int ad_bg = 0x7f080065;
    public final static int ad_container = 0x7f080066;
    public final static int ad_contentPanel = 0x7f080067;
    public final static int ad_desc = 0x7f080068;
    public final static int ad_dislike = 0x7f080069;
    public final static int ad_image = 0x7f08006a;
    public final static int ad_image_left = 0x7f08006b;
    public final static int ad_image_mid = 0x7f08006c;
    public final static int ad_image_right = 0x7f08006d;
    public final static int ad_info_container = 0x7f08006e;
    public final static int ad_title_creative_btn_layout = 0x7f08006f;
    public final static int ad_view = 0x7f080070;
    /**
     * add, addDebrisNum and addressRecycler sit at offsets 0x71, 0x72 and 0x73. The D (0x44) in
     * addDebrisNum is below r, so the capitalised continuation comes first even though both names
     * extend add.
     */
    public final static int add = 0x7f080071;
    public final static int addDebrisNum = 0x7f080072;
    public final static int addressRecycler = 0x7f080073;
    public final static int agreeCheckBox = 0x7f080074;
    public final static int agreeClose = 0x7f080075;
    public final static int agreeConfirmTv = 0x7f080076;
    public final static int agreePrivacyPolicyBt = 0x7f080077;
    public final static int agreeText = 0x7f080078;
    public final static int agreement = 0x7f080079;
    public final static int agreementLabel = 0x7f08007a;
    public final static int alertTitle = 0x7f08007b;
    public final static int aliPayGroup = 0x7f08007c;
    public final static int aligned = 0x7f08007d;
    public final static int all = 0x7f08007e;
    public final static int allComment = 0x7f08007f;
    public final static int alphaLayout = 0x7f080080;
    public final static int alphaView = 0x7f080081;
    public final static int alphaViewTwo = 0x7f080082;
    public final static int alreadyFollow = 0x7f080083;
    public final static int alreadyFollowImg = 0x7f080084;
    public final static int alreadyFollowText = 0x7f080085;
    public final static int always = 0x7f080086;
    public final static int animateToEnd = 0x7f080087;
    public final static int animateToStart = 0x7f080088;
    /**
     * The anythink_ entries form the longest run sharing one prefix: 0x7f080089 to 0x7f08016b,
     * which is 227 consecutive values. The sort runs over the whole name, so inside this run the
     * entries group by the text after the prefix. For example, all myoffer_ names lie together
     * between offsets 0xb3 and 0x10d.
     */
    public final static int anythink_bottom_finger_bg = 0x7f080089;
    public final static int anythink_bottom_icon_iv = 0x7f08008a;
    public final static int anythink_bottom_item_rl = 0x7f08008b;
    public final static int anythink_bottom_iv = 0x7f08008c;
    public final static int anythink_bottom_play_bg = 0x7f08008d;
    public final static int anythink_bottom_ration = 0x7f08008e;
    public final static int anythink_bottom_title_tv = 0x7f08008f;
    public final static int anythink_bt_container = 0x7f080090;
    public final static int anythink_bt_container_root = 0x7f080091;
    public final static int anythink_center_view = 0x7f080092;
    public final static int anythink_choice_frl = 0x7f080093;
    public final static int anythink_choice_one_countdown_tv = 0x7f080094;
    public final static int anythink_confirm_dialog_center_line = 0x7f080095;
    public final static int anythink_confirm_dialog_container = 0x7f080096;
    public final static int anythink_confirm_dialog_download_now = 0x7f080097;
    public final static int anythink_confirm_dialog_give_up = 0x7f080098;
    public final static int anythink_confirm_dialog_icon = 0x7f080099;
    public final static int anythink_confirm_dialog_permission_manage = 0x7f08009a;
    public final static int anythink_confirm_dialog_privacy_agreement = 0x7f08009b;
    public final static int anythink_confirm_dialog_publisher_name = 0x7f08009c;
    public final static int anythink_confirm_dialog_title = 0x7f08009d;
    public final static int anythink_confirm_dialog_version_name = 0x7f08009e;
    public final static int anythink_cta_layout = 0x7f08009f;
    public final static int anythink_ec_layout_center = 0x7f0800a0;
    public final static int anythink_ec_layout_top = 0x7f0800a1;
    public final static int anythink_gdpr_btn_area = 0x7f0800a2;
    public final static int anythink_interstitial_iv_loading = 0x7f0800a3;
    public final static int anythink_interstitial_tv_loading = 0x7f0800a4;
    public final static int anythink_iv_adbanner = 0x7f0800a5;
    public final static int anythink_iv_adbanner_bg = 0x7f0800a6;
    public final static int anythink_iv_appicon = 0x7f0800a7;
    public final static int anythink_iv_close = 0x7f0800a8;
    public final static int anythink_iv_flag = 0x7f0800a9;
    public final static int anythink_iv_icon = 0x7f0800aa;
    public final static int anythink_iv_iconbg = 0x7f0800ab;
    public final static int anythink_iv_link = 0x7f0800ac;
    public final static int anythink_iv_logo = 0x7f0800ad;
    public final static int anythink_iv_vastclose = 0x7f0800ae;
    public final static int anythink_iv_vastok = 0x7f0800af;
    public final static int anythink_layout_bottomLayout = 0x7f0800b0;
    public final static int anythink_mobrain_mediaview_id = 0x7f0800b1;
    public final static int anythink_more_offer_ll_item = 0x7f0800b2;
    public final static int anythink_myoffer_ad_logo = 0x7f0800b3;
    public final static int anythink_myoffer_banner_ad_desc = 0x7f0800b4;
    public final static int anythink_myoffer_banner_ad_install_btn = 0x7f0800b5;
    public final static int anythink_myoffer_banner_ad_title = 0x7f0800b6;
    public final static int anythink_myoffer_banner_center_line = 0x7f0800b7;
    public final static int anythink_myoffer_banner_close = 0x7f0800b8;
    public final static int anythink_myoffer_banner_container = 0x7f0800b9;
    public final static int anythink_myoffer_banner_desc = 0x7f0800ba;
    public final static int anythink_myoffer_banner_icon = 0x7f0800bb;
    public final static int anythink_myoffer_banner_main_image = 0x7f0800bc;
    public final static int anythink_myoffer_banner_permission_manage = 0x7f0800bd;
    public final static int anythink_myoffer_banner_privacy_agreement = 0x7f0800be;
    public final static int anythink_myoffer_banner_publisher_name = 0x7f0800bf;
    public final static int anythink_myoffer_banner_root = 0x7f0800c0;
    public final static int anythink_myoffer_banner_self_ad_logo = 0x7f0800c1;
    public final static int anythink_myoffer_banner_spread_layout = 0x7f0800c2;
    public final static int anythink_myoffer_banner_version_name = 0x7f0800c3;
    public final static int anythink_myoffer_banner_view_id = 0x7f0800c4;
    public final static int anythink_myoffer_btn_banner_cta = 0x7f0800c5;
    public final static int anythink_myoffer_btn_close_id = 0x7f0800c6;
    public final static int anythink_myoffer_btn_mute_id = 0x7f0800c7;
    public final static int anythink_myoffer_button_group = 0x7f0800c8;
    public final static int anythink_myoffer_center_line = 0x7f0800c9;
    public final static int anythink_myoffer_confirm_continue = 0x7f0800ca;
    public final static int anythink_myoffer_confirm_give_up = 0x7f0800cb;
    public final static int anythink_myoffer_confirm_line_1 = 0x7f0800cc;
    public final static int anythink_myoffer_confirm_line_2 = 0x7f0800cd;
    public final static int anythink_myoffer_confirm_msg = 0x7f0800ce;
    public final static int anythink_myoffer_count_down_view_id = 0x7f0800cf;
    public final static int anythink_myoffer_end_card_id = 0x7f0800d0;
    public final static int anythink_myoffer_feedback_et = 0x7f0800d1;
    public final static int anythink_myoffer_feedback_iv_close = 0x7f0800d2;
    public final static int anythink_myoffer_feedback_ll_abnormal = 0x7f0800d3;
    public final static int anythink_myoffer_feedback_ll_id = 0x7f0800d4;
    public final static int anythink_myoffer_feedback_ll_report_ad_1 = 0x7f0800d5;
    public final static int anythink_myoffer_feedback_ll_report_ad_2 = 0x7f0800d6;
    /**
     * Unlike the accessibility actions, these suffixes are the single digits 1 to 9, so text order
     * and numeric order agree and the values step by one. tv_1 is 0x7f0800d7, and tv_9 is tv_1
     * plus 8, which is 0x7f0800df. The word suffixes that follow, such as tv_abnormal and
     * tv_commit, come after because letters sort above digits.
     */
    public final static int anythink_myoffer_feedback_tv_1 = 0x7f0800d7;
    public final static int anythink_myoffer_feedback_tv_2 = 0x7f0800d8;
    public final static int anythink_myoffer_feedback_tv_3 = 0x7f0800d9;
    public final static int anythink_myoffer_feedback_tv_4 = 0x7f0800da;
    public final static int anythink_myoffer_feedback_tv_5 = 0x7f0800db;
    public final static int anythink_myoffer_feedback_tv_6 = 0x7f0800dc;
    public final static int anythink_myoffer_feedback_tv_7 = 0x7f0800dd;
    public final static int anythink_myoffer_feedback_tv_8 = 0x7f0800de;
    public final static int anythink_myoffer_feedback_tv_9 = 0x7f0800df;
    public final static int anythink_myoffer_feedback_tv_abnormal = 0x7f0800e0;
    public final static int anythink_myoffer_feedback_tv_commit = 0x7f0800e1;
    public final static int anythink_myoffer_feedback_tv_other_suggestion = 0x7f0800e2;
    public final static int anythink_myoffer_feedback_tv_report_ad = 0x7f0800e3;
    public final static int anythink_myoffer_four_element_container = 0x7f0800e4;
    public final static int anythink_myoffer_four_element_container_bg = 0x7f0800e5;
    public final static int anythink_myoffer_full_screen_view_id = 0x7f0800e6;
    public final static int anythink_myoffer_guide_to_click_finger = 0x7f0800e7;
    public final static int anythink_myoffer_guide_to_click_view = 0x7f0800e8;
    public final static int anythink_myoffer_half_screen_view_id = 0x7f0800e9;
    public final static int anythink_myoffer_iv_banner_icon = 0x7f0800ea;
    public final static int anythink_myoffer_loading_id = 0x7f0800eb;
    public final static int anythink_myoffer_media_ad_bg_blur = 0x7f0800ec;
    public final static int anythink_myoffer_media_ad_close = 0x7f0800ed;
    public final static int anythink_myoffer_media_ad_container = 0x7f0800ee;
    public final static int anythink_myoffer_media_ad_cta = 0x7f0800ef;
    public final static int anythink_myoffer_media_ad_icon = 0x7f0800f0;
    public final static int anythink_myoffer_media_ad_main_image = 0x7f0800f1;
    public final static int anythink_myoffer_media_ad_main_image_container = 0x7f0800f2;
    public final static int anythink_myoffer_panel_view_blank = 0x7f0800f3;
    public final static int anythink_myoffer_permission_manage = 0x7f0800f4;
    public final static int anythink_myoffer_player_view_id = 0x7f0800f5;
    public final static int anythink_myoffer_privacy_agreement = 0x7f0800f6;
    public final static int anythink_myoffer_publisher_name = 0x7f0800f7;
    public final static int anythink_myoffer_rl_container = 0x7f0800f8;
    public final static int anythink_myoffer_rl_root = 0x7f0800f9;
    public final static int anythink_myoffer_shake_border_view = 0x7f0800fa;
    public final static int anythink_myoffer_shake_hint_text = 0x7f0800fb;
    public final static int anythink_myoffer_shake_view = 0x7f0800fc;
    public final static int anythink_myoffer_splash_ad_bottom_container = 0x7f0800fd;
    public final static int anythink_myoffer_splash_ad_content_image_area = 0x7f0800fe;
    public final static int anythink_myoffer_splash_ad_install_btn = 0x7f0800ff;
    public final static int anythink_myoffer_splash_ad_lable = 0x7f080100;
    public final static int anythink_myoffer_splash_ad_lable_area = 0x7f080101;
    public final static int anythink_myoffer_splash_ad_title = 0x7f080102;
    public final static int anythink_myoffer_splash_bg = 0x7f080103;
    public final static int anythink_myoffer_splash_desc = 0x7f080104;
    public final static int anythink_myoffer_splash_icon = 0x7f080105;
    public final static int anythink_myoffer_splash_root = 0x7f080106;
    public final static int anythink_myoffer_splash_skip = 0x7f080107;
    public final static int anythink_myoffer_splash_skip_area = 0x7f080108;
    public final static int anythink_myoffer_tv_banner_desc = 0x7f080109;
    public final static int anythink_myoffer_tv_banner_title = 0x7f08010a;
    public final static int anythink_myoffer_version_name = 0x7f08010b;
    public final static int anythink_myoffer_wave_anim_image = 0x7f08010c;
    public final static int anythink_myoffer_wave_anim_image2 = 0x7f08010d;
    public final static int anythink_native_ec_controller = 0x7f08010e;
    public final static int anythink_native_ec_layout = 0x7f08010f;
    public final static int anythink_native_endcard_feed_btn = 0x7f080110;
    public final static int anythink_playercommon_ll_loading = 0x7f080111;
    public final static int anythink_playercommon_ll_sur_container = 0x7f080112;
    public final static int anythink_playercommon_rl_root = 0x7f080113;
    public final static int anythink_policy_agree_view = 0x7f080114;
    public final static int anythink_policy_content_view = 0x7f080115;
    public final static int anythink_policy_loading_view = 0x7f080116;
    public final static int anythink_policy_reject_view = 0x7f080117;
    public final static int anythink_policy_webview_area = 0x7f080118;
    public final static int anythink_reward_choice_one_like_iv = 0x7f080119;
    public final static int anythink_reward_click_tv = 0x7f08011a;
    public final static int anythink_reward_desc_tv = 0x7f08011b;
    public final static int anythink_reward_end_card_item_iv = 0x7f08011c;
    public final static int anythink_reward_end_card_item_title_tv = 0x7f08011d;
    public final static int anythink_reward_end_card_like_tv = 0x7f08011e;
    public final static int anythink_reward_end_card_list_rlv = 0x7f08011f;
    public final static int anythink_reward_end_card_more_offer_rl = 0x7f080120;
    public final static int anythink_reward_end_card_offer_title_rl = 0x7f080121;
    public final static int anythink_reward_icon_riv = 0x7f080122;
    public final static int anythink_reward_logo_iv = 0x7f080123;
    public final static int anythink_reward_stars_mllv = 0x7f080124;
    public final static int anythink_reward_title_tv = 0x7f080125;
    public final static int anythink_rl_content = 0x7f080126;
    public final static int anythink_rl_playing_close = 0x7f080127;
    public final static int anythink_sound_switch = 0x7f080128;
    public final static int anythink_splash_feedback = 0x7f080129;
    public final static int anythink_splash_iv_foregroundimage = 0x7f08012a;
    public final static int anythink_splash_iv_icon = 0x7f08012b;
    public final static int anythink_splash_iv_image = 0x7f08012c;
    public final static int anythink_splash_iv_image_bg = 0x7f08012d;
    public final static int anythink_splash_iv_link = 0x7f08012e;
    public final static int anythink_splash_landscape_foreground = 0x7f08012f;
    public final static int anythink_splash_layout_appinfo = 0x7f080130;
    public final static int anythink_splash_layout_foreground = 0x7f080131;
    public final static int anythink_splash_topcontroller = 0x7f080132;
    public final static int anythink_splash_tv_adcircle = 0x7f080133;
    public final static int anythink_splash_tv_adrect = 0x7f080134;
    public final static int anythink_splash_tv_appinfo = 0x7f080135;
    public final static int anythink_splash_tv_click = 0x7f080136;
    public final static int anythink_splash_tv_permission = 0x7f080137;
    public final static int anythink_splash_tv_privacy = 0x7f080138;
    public final static int anythink_splash_tv_skip = 0x7f080139;
    public final static int anythink_splash_tv_title = 0x7f08013a;
    public final static int anythink_sv_starlevel = 0x7f08013b;
    public final static int anythink_tag_icon = 0x7f08013c;
    public final static int anythink_tag_title = 0x7f08013d;
    public final static int anythink_temp_container = 0x7f08013e;
    public final static int anythink_tips = 0x7f08013f;
    public final static int anythink_tips_area = 0x7f080140;
    public final static int anythink_title_layout = 0x7f080141;
    public final static int anythink_top_control = 0x7f080142;
    public final static int anythink_top_finger_bg = 0x7f080143;
    public final static int anythink_top_icon_iv = 0x7f080144;
    public final static int anythink_top_item_rl = 0x7f080145;
    public final static int anythink_top_iv = 0x7f080146;
    public final static int anythink_top_play_bg = 0x7f080147;
    public final static int anythink_top_ration = 0x7f080148;
    public final static int anythink_top_title_tv = 0x7f080149;
    public final static int anythink_tv_appdesc = 0x7f08014a;
    public final static int anythink_tv_apptitle = 0x7f08014b;
    public final static int anythink_tv_count = 0x7f08014c;
    public final static int anythink_tv_cta = 0x7f08014d;
    public final static int anythink_tv_desc = 0x7f08014e;
    public final static int anythink_tv_install = 0x7f08014f;
    public final static int anythink_tv_number = 0x7f080150;
    public final static int anythink_tv_number_layout = 0x7f080151;
    public final static int anythink_tv_splash_shake_hint_text = 0x7f080152;
    public final static int anythink_tv_title = 0x7f080153;
    public final static int anythink_tv_vasttag = 0x7f080154;
    public final static int anythink_tv_vasttitle = 0x7f080155;
    public final static int anythink_vec_btn = 0x7f080156;
    public final static int anythink_vec_iv_close = 0x7f080157;
    public final static int anythink_vec_iv_icon = 0x7f080158;
    public final static int anythink_vec_tv_desc = 0x7f080159;
    public final static int anythink_vec_tv_title = 0x7f08015a;
    public final static int anythink_vfpv = 0x7f08015b;
    public final static int anythink_vfpv_fl = 0x7f08015c;
    /**
     * The six alert view entries share a long prefix and differ only at the end. cancel_button,
     * confirm_button, contentview, contentview_scrollview, line and titleview take offsets 0x15d
     * through 0x162 in that order. contentview sorts before contentview_scrollview because it is a
     * prefix of it.
     */
    public final static int anythink_video_common_alertview_cancel_button = 0x7f08015d;
    public final static int anythink_video_common_alertview_confirm_button = 0x7f08015e;
    public final static int anythink_video_common_alertview_contentview = 0x7f08015f;
    public final static int anythink_video_common_alertview_contentview_scrollview = 0x7f080160;
    public final static int anythink_video_common_alertview_line = 0x7f080161;
    public final static int anythink_video_common_alertview_titleview = 0x7f080162;
    public final static int anythink_video_progress_bar = 0x7f080163;
    public final static int anythink_video_templete_container = 0x7f080164;
    public final static int anythink_video_templete_progressbar = 0x7f080165;
    public final static int anythink_video_templete_videoview = 0x7f080166;
    public final static int anythink_video_templete_webview_parent = 0x7f080167;
    /**
     * videoview_bg comes after every video_ name because the underscore (0x5F) is below v (0x76).
     * viewgroup_ctaroot comes next, since d sorts below e when vid is compared with vie.
     */
    public final static int anythink_videoview_bg = 0x7f080168;
    public final static int anythink_viewgroup_ctaroot = 0x7f080169;
    public final static int anythink_windwv_close = 0x7f08016a;
    /**
     * This entry, at 0x7f08016b, closes the anythink_ run. The next name, app1Bg, follows because
     * n sorts before p in the second letter of anythink compared with app1Bg.
     */
    public final static int anythink_windwv_content_rl = 0x7f08016b;
    /**
     * The three numbered app groups each hold the same five suffixes (Bg, Class, Icon, Name and
     * PlayButton) and sort as whole blocks. Matching fields therefore sit five apart: app1Bg is
     * 0x16c, app2Bg is 0x171, app3Bg is 0x176. That spacing holds only while each group has
     * exactly these five names. Adding a name to one group would change the stride and shift every
     * later entry.
     */
    public final static int app1Bg = 0x7f08016c;
    public final static int app1Class = 0x7f08016d;
    public final static int app1Icon = 0x7f08016e;
    public final static int app1Name = 0x7f08016f;
    public final static int app1PlayButton = 0x7f080170;
    public final static int app2Bg = 0x7f080171;
    public final static int app2Class = 0x7f080172;
    public final static int app2Icon = 0x7f080173;
    public final static int app2Name = 0x7f080174;
    public final static int app2PlayButton = 0x7f080175;
    public final static int app3Bg = 0x7f080176;
    public final static int app3Class = 0x7f080177;
    public final static int app3Icon = 0x7f080178;
    public final static int app3Name = 0x7f080179;
    public final static int app3PlayButton = 0x7f08017a;
    /**
     * appBarLayout follows app3PlayButton because the digit 3 (0x33) is below uppercase B (0x42).
     * The numbered groups therefore come before every capitalised app name.
     */
    public final static int appBarLayout = 0x7f08017b;
    public final static int appClass = 0x7f08017c;
    public final static int appContentLayout = 0x7f08017d;
    public final static int appHot = 0x7f08017e;
    /**
     * appIcon, appIconLayout and appIntro take offsets 0x17f, 0x180 and 0x181. The exact stem
     * appIcon comes first, then its longer form, then appIntro, whose n outranks the c in appIc.
     */
    public final static int appIcon = 0x7f08017f;
    public final static int appIconLayout = 0x7f080180;
    public final static int appIntro = 0x7f080181;
    public final static int appLabel = 0x7f080182;
    public final static int appName = 0x7f080183;
    public final static int appNameText = 0x7f080184;
    public final static int appPlayButton = 0x7f080185;
    public final static int appPlayNum = 0x7f080186;
    public final static int appRankIntro = 0x7f080187;
    public final static int appRankNum = 0x7f080188;
    public final static int appVideoThum = 0x7f080189;
    /**
     * Highest value in the block. Offset 0x18a is 394, so the list holds 395 names, and any int
     * outside 0x7f080000 to 0x7f08018a matches none of them. appVideoThumTwo follows appVideoThum
     * because a name sorts after its own prefix.
     */
    public final static int appVideoThumTwo = 0x7f08018a;

}

/*
 * Declares a fixed table of 505 named int constants that other code can refer to by name instead
 * of by raw number. The names are ordered by character code, and the values climb by exactly one
 * per entry from 2131232853 up to 2131233357. An entry's place in the list therefore fixes its
 * value, and no two entries share one. Nothing runs or changes at run time, so there is no shared
 * mutable state and no required call order. Each field is static, final and initialised with a
 * constant, so Java treats it as a compile-time constant and copies the number into any class that
 * uses it when that class is compiled.
 */
package com.raldador.youzi;

/**
 * Marked final so it cannot be subclassed. It declares no constructor, so Java supplies a default
 * public one, but an instance carries no state and every field is read through the class name
 * alone.
 */
public final class R$id {
    /**
     * Base of the sequence: each later field equals 2131232853 plus its zero-based position. This
     * one is position 0, and textLayout, at position 504, is 2131233357. Example: noRankImg is at
     * position 15, giving 2131232853 + 15 = 2131232868.
     */
    public static final int native_self_adlogo = 2131232853;
    public static final int navigation_header_container = 2131232854;
    public static final int navtop = 2131232855;
    public static final int never = 2131232856;
    public static final int newDebrisNumBubble = 2131232857;
    public static final int newRecommend = 2131232858;
    public static final int newReply = 2131232859;
    public static final int newSave = 2131232860;
    public static final int nickName = 2131232861;
    /**
     * noContentTip comes before noGroup because, after the shared letters no, uppercase C (67)
     * ranks below G (71). All the uppercase continuations of no come first, and the lowercase ones
     * such as none and normal follow them.
     */
    public static final int noContentTip = 2131232862;
    public static final int noGroup = 2131232863;
    public static final int noImageTipGroup = 2131232864;
    public static final int noInteraction = 2131232865;
    public static final int noNotify = 2131232866;
    public static final int noRankGroup = 2131232867;
    public static final int noRankImg = 2131232868;
    public static final int noRankText = 2131232869;
    public static final int noRecord = 2131232870;
    public static final int noScroll = 2131232871;
    /**
     * noVideoTipGroup (2131232872) comes before none (2131232873) because the order is by
     * character code, where uppercase V (86) ranks below lowercase n (110). A dictionary order
     * that ignored case would put them the other way round.
     */
    public static final int noVideoTipGroup = 2131232872;
    public static final int none = 2131232873;
    public static final int normal = 2131232874;
    /**
     * A name that is a prefix of another sorts first, so normalPrize takes 2131232875.
     * normalPrize1 through normalPrize6 follow at 2131232876 to 2131232881 in digit order.
     */
    public static final int normalPrize = 2131232875;
    public static final int normalPrize1 = 2131232876;
    public static final int normalPrize2 = 2131232877;
    public static final int normalPrize3 = 2131232878;
    public static final int normalPrize4 = 2131232879;
    public static final int normalPrize5 = 2131232880;
    public static final int normalPrize6 = 2131232881;
    public static final int noticeText = 2131232882;
    /**
     * noticeText and noticeText2 precede notification_background because, after the shared letters
     * noti, c (99) ranks below f (102).
     */
    public static final int noticeText2 = 2131232883;
    public static final int notification_background = 2131232884;
    public static final int notification_container = 2131232885;
    public static final int notification_main_column = 2131232886;
    public static final int notification_main_column_container = 2131232887;
    public static final int notification_title = 2131232888;
    public static final int notifyBg = 2131232889;
    public static final int notifyCheckBox = 2131232890;
    public static final int notifyGroup = 2131232891;
    public static final int notifyText = 2131232892;
    public static final int noviceBg = 2131232893;
    public static final int noviceDoubleImg = 2131232894;
    public static final int noviceGroup = 2131232895;
    public static final int noviceRecyclerView = 2131232896;
    public static final int noviceRelativeLayout = 2131232897;
    public static final int noviceTitle = 2131232898;
    /**
     * nullResultGroup follows the novice entries because u ranks above o at the second character.
     * The three nullResult names then order by their suffixes Group, Img and Text.
     */
    public static final int nullResultGroup = 2131232899;
    public static final int nullResultImg = 2131232900;
    public static final int nullResultText = 2131232901;
    /**
     * objectGroup opens the names starting with o at 2131232902, straight after nullResultText at
     * 2131232901. A change of first letter leaves no gap, so no block of values is set aside per
     * letter.
     */
    public static final int objectGroup = 2131232902;
    public static final int off = 2131232903;
    public static final int officialImg = 2131232904;
    public static final int officialImgTwo = 2131232905;
    public static final int officialTitle = 2131232906;
    public static final int officialTitleTwo = 2131232907;
    /**
     * Each value is unique, so code can tell off (2131232903) from on (2131232908) with a plain ==
     * on the int. Once compiled, no name lookup takes place.
     */
    public static final int on = 2131232908;
    public static final int one = 2131232909;
    public static final int openBt = 2131232910;
    public static final int openButton = 2131232911;
    public static final int openHongBaoNum = 2131232912;
    public static final int openText = 2131232913;
    public static final int openText2 = 2131232914;
    public static final int open_express_ad = 2131232915;
    public static final int open_mix_ad = 2131232916;
    public static final int open_native_ad = 2131232917;
    public static final int operateBtn = 2131232918;
    public static final int operateNotice = 2131232919;
    public static final int options1 = 2131232920;
    public static final int options2 = 2131232921;
    public static final int options3 = 2131232922;
    public static final int optionspicker = 2131232923;
    public static final int outline = 2131232924;
    public static final int outmost_container = 2131232925;
    public static final int outward = 2131232926;
    public static final int ow_load_more_listview = 2131232927;
    /**
     * package_size, the first name starting with p, is at position 75, so its value is 2131232853
     * + 75 = 2131232928.
     */
    public static final int package_size = 2131232928;
    public static final int packed = 2131232929;
    public static final int parallax = 2131232930;
    /**
     * For names sharing a prefix, the bare name sorts first, then continuations starting with an
     * uppercase letter, then the one with an underscore. So parent, parentLayout, parentPanel,
     * parentRelative and parent_matrix take 2131232931 through 2131232935 in that order.
     */
    public static final int parent = 2131232931;
    public static final int parentLayout = 2131232932;
    public static final int parentPanel = 2131232933;
    public static final int parentRelative = 2131232934;
    public static final int parent_matrix = 2131232935;
    public static final int password_toggle = 2131232936;
    public static final int patchAdContainer = 2131232937;
    public static final int path = 2131232938;
    public static final int pathRelative = 2131232939;
    public static final int pb_bottom_progress = 2131232940;
    public static final int pb_load_more_progress = 2131232941;
    public static final int pb_loading = 2131232942;
    public static final int pb_loading_qq = 2131232943;
    public static final int pb_loading_ring = 2131232944;
    public static final int pb_play_bar = 2131232945;
    public static final int peekHeight = 2131232946;
    public static final int percent = 2131232947;
    /**
     * permission_list (2131232948) comes before permissions_content because, at the character
     * after permission, the underscore (95) ranks below s (115).
     */
    public static final int permission_list = 2131232948;
    public static final int permissions_content = 2131232949;
    public static final int permissions_url = 2131232950;
    public static final int phoneNum = 2131232951;
    public static final int phoneNumEdit = 2131232952;
    public static final int phoneNumText = 2131232953;
    public static final int pin = 2131232954;
    public static final int placeholderText = 2131232955;
    public static final int placeholderView = 2131232956;
    public static final int playAd = 2131232957;
    public static final int playTime = 2131232958;
    public static final int playerGamesRecycler = 2131232959;
    public static final int playerHeadImg = 2131232960;
    public static final int playerName = 2131232961;
    public static final int point = 2131232962;
    public static final int pointRule = 2131232963;
    public static final int pointText = 2131232964;
    public static final int position = 2131232965;
    public static final int positiveText = 2131232966;
    public static final int postBottomLayout = 2131232967;
    public static final int postBottomProgressBar = 2131232968;
    public static final int postBottomTvLoadMore = 2131232969;
    public static final int postContent = 2131232970;
    public static final int postContentTwo = 2131232971;
    public static final int postImg = 2131232972;
    public static final int postLayout = 2131232973;
    public static final int postSort = 2131232974;
    public static final int privacyMenu = 2131232975;
    public static final int privacyPolicyBg = 2131232976;
    public static final int privacyPolicyHintTv = 2131232977;
    public static final int privacyPolicyIcon = 2131232978;
    public static final int privacyPolicyRight = 2131232979;
    public static final int privacyPolicyScrollView = 2131232980;
    public static final int privacyPolicyText = 2131232981;
    public static final int privacyPolicyTitle = 2131232982;
    public static final int privacyPolicyTv = 2131232983;
    public static final int privacy_agreement = 2131232984;
    public static final int privacy_webview = 2131232985;
    public static final int prizeCount = 2131232986;
    /**
     * Order is per character, not numeric. prizeCount1 (2131232987) is a prefix of prizeCount10
     * and so comes first. prizeCount10 (2131232988) then beats prizeCount2 (2131232989) because 1
     * ranks below 2 at the first differing character. prizeCount itself, one character shorter,
     * sits just before at 2131232986.
     */
    public static final int prizeCount1 = 2131232987;
    public static final int prizeCount10 = 2131232988;
    public static final int prizeCount2 = 2131232989;
    public static final int prizeCount3 = 2131232990;
    public static final int prizeCount4 = 2131232991;
    public static final int prizeCount5 = 2131232992;
    public static final int prizeCount6 = 2131232993;
    public static final int prizeCount7 = 2131232994;
    public static final int prizeCount8 = 2131232995;
    public static final int prizeCount9 = 2131232996;
    public static final int prizeDay = 2131232997;
    public static final int prizeDay1 = 2131232998;
    /**
     * The same per-character order puts prizeDay10 at 2131232999 and prizeDay2 at 2131233000.
     * Crossing a round number changes nothing, since the values simply count up by one.
     */
    public static final int prizeDay10 = 2131232999;
    public static final int prizeDay2 = 2131233000;
    public static final int prizeDay3 = 2131233001;
    public static final int prizeDay4 = 2131233002;
    public static final int prizeDay5 = 2131233003;
    public static final int prizeDay6 = 2131233004;
    public static final int prizeDay7 = 2131233005;
    public static final int prizeDay8 = 2131233006;
    public static final int prizeDay9 = 2131233007;
    public static final int prizeImg = 2131233008;
    /**
     * pro_percent lands between prizeImg and product_name because pri sorts below pro, and after
     * pro the underscore (95) ranks below d (100).
     */
    public static final int pro_percent = 2131233009;
    public static final int product_name = 2131233010;
    /**
     * progressBar (2131233011) and progress_bar (2131233022) are distinct fields with distinct
     * values. Java names must match exactly in case and characters, so one cannot stand in for the
     * other. The ten progress names between them are the capitalised forms, which sort ahead of
     * the underscore.
     */
    public static final int progressBar = 2131233011;
    public static final int progressBar1 = 2131233012;
    public static final int progressBarDebrisTask = 2131233013;
    public static final int progressBarGroup = 2131233014;
    public static final int progressBarUpdate = 2131233015;
    public static final int progressBarVideoLoad = 2131233016;
    public static final int progressBarWebCom = 2131233017;
    public static final int progressBg = 2131233018;
    public static final int progressGroup = 2131233019;
    public static final int progressText = 2131233020;
    public static final int progressTv = 2131233021;
    public static final int progress_bar = 2131233022;
    public static final int progress_bar_parent = 2131233023;
    public static final int progress_circular = 2131233024;
    public static final int progress_horizontal = 2131233025;
    public static final int push = 2131233026;
    /**
     * qqImg opens the names starting with q at position 174, giving 2131232853 + 174 = 2131233027.
     */
    public static final int qqImg = 2131233027;
    public static final int qqText = 2131233028;
    public static final int quite = 2131233029;
    public static final int qzoneImg = 2131233030;
    public static final int qzoneText = 2131233031;
    /**
     * radio, the first of the names starting with r, is at position 179 and so equals 2131233032.
     * It sorts before radioButton1 because it is a prefix of it.
     */
    public static final int radio = 2131233032;
    public static final int radioButton1 = 2131233033;
    public static final int radioButton2 = 2131233034;
    public static final int radioButton3 = 2131233035;
    public static final int radioButton4 = 2131233036;
    /**
     * radioButton7 precedes radioButton_five because the digit 7 (55) ranks below the underscore
     * (95). The word suffixes that follow are in letter order (five, four, one, three, two), not
     * counting order.
     */
    public static final int radioButton7 = 2131233037;
    public static final int radioButton_five = 2131233038;
    public static final int radioButton_four = 2131233039;
    public static final int radioButton_one = 2131233040;
    public static final int radioButton_three = 2131233041;
    public static final int radioButton_two = 2131233042;
    public static final int radioGroup = 2131233043;
    public static final int radioGroup_gender = 2131233044;
    public static final int radio_button_layout = 2131233045;
    public static final int random = 2131233046;
    public static final int rankButton = 2131233047;
    public static final int rankLine = 2131233048;
    public static final int rankRecyclerView = 2131233049;
    public static final int rankTab = 2131233050;
    public static final int rankView = 2131233051;
    public static final int rankingOrderText = 2131233052;
    public static final int ratio = 2131233053;
    public static final int recMatrixContainer = 2131233054;
    public static final int receive = 2131233055;
    public static final int receiveBg = 2131233056;
    public static final int receivePosition = 2131233057;
    public static final int receiveSuccess = 2131233058;
    public static final int receiveSuccessGroup = 2131233059;
    public static final int receiveTitle = 2131233060;
    public static final int recentPlayCont = 2131233061;
    public static final int recommendGroup = 2131233062;
    public static final int recommendRecycler = 2131233063;
    public static final int recommendRecyclerView = 2131233064;
    public static final int recommendText = 2131233065;
    public static final int record = 2131233066;
    public static final int recordResultImage = 2131233067;
    public static final int recordResultText = 2131233068;
    public static final int recordTimeBg = 2131233069;
    public static final int recordTimeGroup = 2131233070;
    public static final int recordTip = 2131233071;
    public static final int rectangles = 2131233072;
    public static final int recycleViewChetRooms = 2131233073;
    public static final int recycleViewHongBao = 2131233074;
    public static final int recyclerIntimacy = 2131233075;
    public static final int recyclerUserMessage = 2131233076;
    /**
     * recyclerView (2131233077), recycler_view (2131233082) and recyclerview (2131233084) differ
     * only by case or an underscore, yet they are three separate fields. Choosing the wrong
     * spelling still compiles and quietly yields a different identifier.
     */
    public static final int recyclerView = 2131233077;
    public static final int recyclerViewClass = 2131233078;
    public static final int recyclerViewImg = 2131233079;
    public static final int recyclerViewTopic = 2131233080;
    public static final int recyclerViewVideo = 2131233081;
    public static final int recycler_view = 2131233082;
    public static final int recycler_view_dynamic = 2131233083;
    public static final int recyclerview = 2131233084;
    public static final int redPoint = 2131233085;
    public static final int refuseClose = 2131233086;
    public static final int refuseText = 2131233087;
    public static final int relationshipText = 2131233088;
    public static final int relative = 2131233089;
    public static final int relieveText = 2131233090;
    public static final int repeat = 2131233091;
    public static final int replay = 2131233092;
    public static final int replyBg = 2131233093;
    public static final int replyBottomLayout = 2131233094;
    public static final int replyBottomProgressBar = 2131233095;
    public static final int replyBottomTvLoadMore = 2131233096;
    public static final int replyContent = 2131233097;
    public static final int replyImg = 2131233098;
    public static final int replyImgTwo = 2131233099;
    public static final int replyNum = 2131233100;
    public static final int replyNumTwo = 2131233101;
    public static final int replyText = 2131233102;
    public static final int replyTime = 2131233103;
    public static final int replyTimeTwo = 2131233104;
    public static final int restart_or_pause = 2131233105;
    public static final int resultList = 2131233106;
    public static final int resultListBg = 2131233107;
    public static final int resultRecyclerView = 2131233108;
    public static final int retry = 2131233109;
    public static final int reveal = 2131233110;
    public static final int reverseSawtooth = 2131233111;
    public static final int rewardParameterText = 2131233112;
    public static final int right = 2131233113;
    public static final int rightBottom = 2131233114;
    public static final int rightBottomCrop = 2131233115;
    public static final int rightCenter = 2131233116;
    public static final int rightCenterCrop = 2131233117;
    public static final int rightToLeft = 2131233118;
    public static final int rightTop = 2131233119;
    public static final int rightTopCrop = 2131233120;
    public static final int right_icon = 2131233121;
    public static final int right_side = 2131233122;
    public static final int rl_recommend = 2131233123;
    public static final int robotsRecyclerView = 2131233124;
    public static final int roomIcon = 2131233125;
    public static final int roomImg = 2131233126;
    public static final int roomName = 2131233127;
    public static final int root = 2131233128;
    public static final int rootLayout = 2131233129;
    public static final int round_image_view = 2131233130;
    public static final int rounded = 2131233131;
    public static final int row_index_key = 2131233132;
    public static final int rulerBg = 2131233133;
    public static final int rulerContainer = 2131233134;
    public static final int rulerMessage = 2131233135;
    public static final int rulerText = 2131233136;
    public static final int rulerTitle = 2131233137;
    public static final int rv_topbar = 2131233138;
    /**
     * sans starts the names beginning with s at position 286, which is 2131233139.
     */
    public static final int sans = 2131233139;
    public static final int save_non_transition_alpha = 2131233140;
    public static final int save_overlay_view = 2131233141;
    public static final int sawtooth = 2131233142;
    public static final int scale = 2131233143;
    public static final int screen = 2131233144;
    public static final int scroll = 2131233145;
    public static final int scrollIndicatorDown = 2131233146;
    public static final int scrollIndicatorUp = 2131233147;
    /**
     * scrollView (2131233148) precedes scroll_container (2131233152) because uppercase V (86)
     * ranks below the underscore (95). scrollable and scrollbar, with lowercase a and b after
     * scroll, come after the underscore name.
     */
    public static final int scrollView = 2131233148;
    public static final int scrollViewMine = 2131233149;
    public static final int scrollViewRecommend = 2131233150;
    public static final int scrollViewWelfare = 2131233151;
    public static final int scroll_container = 2131233152;
    public static final int scrollable = 2131233153;
    public static final int scrollbar = 2131233154;
    public static final int scrollbar_container = 2131233155;
    public static final int searchBg = 2131233156;
    public static final int searchContentEdit = 2131233157;
    public static final int searchContentText = 2131233158;
    public static final int searchHistoryText = 2131233159;
    public static final int searchIcon = 2131233160;
    public static final int searchImg = 2131233161;
    public static final int searchText = 2131233162;
    public static final int search_badge = 2131233163;
    public static final int search_bar = 2131233164;
    public static final int search_button = 2131233165;
    public static final int search_close_btn = 2131233166;
    public static final int search_edit_frame = 2131233167;
    public static final int search_go_btn = 2131233168;
    public static final int search_mag_icon = 2131233169;
    public static final int search_plate = 2131233170;
    public static final int search_src_text = 2131233171;
    public static final int search_voice_btn = 2131233172;
    public static final int second = 2131233173;
    public static final int seek = 2131233174;
    public static final int seekBar = 2131233175;
    public static final int selAlbumBg = 2131233176;
    public static final int select = 2131233177;
    public static final int selectHeadImg = 2131233178;
    public static final int select_dialog_listview = 2131233179;
    public static final int selected = 2131233180;
    /**
     * selected sorts before selection_type because, after the shared letters select, e ranks below
     * i.
     */
    public static final int selection_type = 2131233181;
    public static final int send = 2131233182;
    public static final int serialNum = 2131233183;
    public static final int serialRecycleView = 2131233184;
    public static final int serialText = 2131233185;
    public static final int serialTime = 2131233186;
    public static final int serialTitle = 2131233187;
    public static final int serif = 2131233188;
    public static final int share = 2131233189;
    public static final int shareBg = 2131233190;
    public static final int shilingtip = 2131233191;
    public static final int shoppingBg = 2131233192;
    public static final int shoppingImg = 2131233193;
    public static final int shoppingText = 2131233194;
    public static final int shortcut = 2131233195;
    public static final int shouldDo = 2131233196;
    public static final int showCustom = 2131233197;
    public static final int showHome = 2131233198;
    public static final int showTitle = 2131233199;
    public static final int show_native_button = 2131233200;
    public static final int shutUpText = 2131233201;
    /**
     * The sig_ names sort ahead of signBg because the underscore (95) ranks below n (110). These
     * 37 entries therefore take 2131233202 through 2131233238, and signBg follows at 2131233239.
     */
    public static final int sig_app_cta = 2131233202;
    public static final int sig_app_icon = 2131233203;
    public static final int sig_app_info_dev = 2131233204;
    public static final int sig_app_info_permissions = 2131233205;
    public static final int sig_app_info_privacy = 2131233206;
    public static final int sig_app_info_ver = 2131233207;
    public static final int sig_app_info_ver_rl = 2131233208;
    public static final int sig_app_name = 2131233209;
    public static final int sig_commit_sl = 2131233210;
    public static final int sig_dislike_tv = 2131233211;
    public static final int sig_flow_sl = 2131233212;
    public static final int sig_native_video_app_container = 2131233213;
    public static final int sig_native_video_back = 2131233214;
    public static final int sig_native_video_back_rl = 2131233215;
    public static final int sig_native_video_big_replay = 2131233216;
    public static final int sig_native_video_blurImageView = 2131233217;
    public static final int sig_native_video_bottom_progress = 2131233218;
    public static final int sig_native_video_fullscreen_btn = 2131233219;
    public static final int sig_native_video_fullscreen_rl = 2131233220;
    public static final int sig_native_video_layout_bottom = 2131233221;
    public static final int sig_native_video_layout_top = 2131233222;
    public static final int sig_native_video_replay_btn = 2131233223;
    public static final int sig_native_video_replay_rl = 2131233224;
    public static final int sig_native_video_sound_btn = 2131233225;
    public static final int sig_native_video_sound_rl = 2131233226;
    public static final int sig_native_video_start_btn = 2131233227;
    public static final int sig_native_video_start_rl = 2131233228;
    public static final int sig_native_video_surface_container = 2131233229;
    public static final int sig_native_video_thumb = 2131233230;
    public static final int sig_not_close_tv = 2131233231;
    public static final int sig_not_show_tv = 2131233232;
    public static final int sig_shakeDescView = 2131233233;
    public static final int sig_shakeImageView = 2131233234;
    public static final int sig_shakeTitleView = 2131233235;
    public static final int sig_shake_view = 2131233236;
    public static final int sig_suggest_et = 2131233237;
    public static final int sig_why_watch_rl = 2131233238;
    public static final int signBg = 2131233239;
    public static final int signBgImg = 2131233240;
    public static final int signProgress1 = 2131233241;
    public static final int signProgress2 = 2131233242;
    public static final int signProgress3 = 2131233243;
    public static final int signRecyclerView = 2131233244;
    /**
     * sin sits between signRecyclerView and singCurrencyCount. g ranks below n at the third
     * character, and sin is a prefix of sing, so the shorter name goes first.
     */
    public static final int sin = 2131233245;
    public static final int singCurrencyCount = 2131233246;
    public static final int singDayBg = 2131233247;
    public static final int singDayText = 2131233248;
    public static final int singImg1 = 2131233249;
    public static final int singImg2 = 2131233250;
    /**
     * singleBanner follows singImg2 because uppercase I (73) ranks below lowercase l (108) at the
     * fifth character.
     */
    public static final int singleBanner = 2131233251;
    public static final int skipCollapsed = 2131233252;
    public static final int slide = 2131233253;
    public static final int smallLabel = 2131233254;
    public static final int snackbar_action = 2131233255;
    public static final int snackbar_text = 2131233256;
    public static final int snap = 2131233257;
    public static final int snapMargins = 2131233258;
    public static final int socialize_image_view = 2131233259;
    public static final int socialize_text_view = 2131233260;
    public static final int sortDown = 2131233261;
    public static final int sortGroup = 2131233262;
    public static final int sortImg = 2131233263;
    public static final int spacer = 2131233264;
    public static final int spherical_gl_surface_view = 2131233265;
    public static final int splashProgress = 2131233266;
    public static final int splash_end_card_view = 2131233267;
    public static final int splash_play_card_view = 2131233268;
    public static final int spline = 2131233269;
    public static final int splitLine = 2131233270;
    public static final int split_action_bar = 2131233271;
    public static final int spread = 2131233272;
    public static final int spread_inside = 2131233273;
    public static final int square = 2131233274;
    public static final int squareGroup = 2131233275;
    public static final int squareLayout = 2131233276;
    public static final int squareLine = 2131233277;
    public static final int squareStyle = 2131233278;
    public static final int squareTab = 2131233279;
    public static final int squareTitle = 2131233280;
    public static final int squareView = 2131233281;
    public static final int src_atop = 2131233282;
    public static final int src_in = 2131233283;
    public static final int src_over = 2131233284;
    public static final int standard = 2131233285;
    public static final int start = 2131233286;
    public static final int startHorizontal = 2131233287;
    public static final int startInside = 2131233288;
    public static final int startRecent = 2131233289;
    public static final int startToEnd = 2131233290;
    public static final int startVertical = 2131233291;
    public static final int state = 2131233292;
    public static final int staticLayout = 2131233293;
    public static final int staticPostLayout = 2131233294;
    public static final int status_bar_latest_event_content = 2131233295;
    public static final int stop = 2131233296;
    public static final int stretch = 2131233297;
    public static final int stroke_text_view = 2131233298;
    public static final int submenuarrow = 2131233299;
    public static final int submit_area = 2131233300;
    public static final int sure = 2131233301;
    public static final int sureBtn = 2131233302;
    public static final int sureText = 2131233303;
    public static final int surface_view = 2131233304;
    /**
     * The four sv_nm_ names come before swipeRefreshLayout because v ranks below w at the second
     * character.
     */
    public static final int sv_nm_express_feed_ad_video = 2131233305;
    public static final int sv_nm_land_page_video = 2131233306;
    public static final int sv_nm_reward_video_ad = 2131233307;
    public static final int sv_nm_stream_ad = 2131233308;
    public static final int swipeRefreshLayout = 2131233309;
    public static final int switchLeft = 2131233310;
    /**
     * tabLayout opens the names starting with t at position 458, giving 2131233311. tabLayout,
     * tabMode, tabRecyclerView and tabText then follow the order of their capitals L, M, R and T.
     */
    public static final int tabLayout = 2131233311;
    public static final int tabMode = 2131233312;
    public static final int tabRecyclerView = 2131233313;
    public static final int tabText = 2131233314;
    /**
     * As compile-time constants, these fields can serve as case labels in a switch on an int, and
     * Java rejects two labels with equal values. Every value here differs, so any mix of them is
     * accepted.
     */
    public static final int tag = 2131233315;
    public static final int tagImg = 2131233316;
    public static final int tagLayout = 2131233317;
    public static final int tag_accessibility_actions = 2131233318;
    public static final int tag_accessibility_clickable_spans = 2131233319;
    public static final int tag_accessibility_heading = 2131233320;
    public static final int tag_accessibility_pane_title = 2131233321;
    public static final int tag_screen_reader_focusable = 2131233322;
    public static final int tag_transition_group = 2131233323;
    public static final int tag_unhandled_key_event_manager = 2131233324;
    public static final int tag_unhandled_key_listeners = 2131233325;
    public static final int taskBg = 2131233326;
    public static final int taskBtn = 2131233327;
    public static final int taskCurrencyCount = 2131233328;
    public static final int taskCurrencyDialogBg = 2131233329;
    public static final int taskGroup = 2131233330;
    public static final int taskImg = 2131233331;
    public static final int taskNum = 2131233332;
    public static final int taskProgress = 2131233333;
    public static final int taskRecyclerView = 2131233334;
    public static final int taskTag = 2131233335;
    public static final int taskText = 2131233336;
    public static final int taskTitle = 2131233337;
    /**
     * The four test_ names follow taskTitle because e ranks above a at the second character. They
     * end at 2131233341, directly before text.
     */
    public static final int test_checkbox_android_button_tint = 2131233338;
    public static final int test_checkbox_app_button_tint = 2131233339;
    public static final int test_radiobutton_android_button_tint = 2131233340;
    public static final int test_radiobutton_app_button_tint = 2131233341;
    /**
     * text, text1 and text2 precede textAddFollow because the shorter prefix comes first and
     * digits (48 to 57) rank below uppercase letters (65 to 90).
     */
    public static final int text = 2131233342;
    public static final int text1 = 2131233343;
    public static final int text2 = 2131233344;
    public static final int textAddFollow = 2131233345;
    public static final int textAll = 2131233346;
    public static final int textAutograph = 2131233347;
    public static final int textBirthday = 2131233348;
    public static final int textCity = 2131233349;
    public static final int textClose = 2131233350;
    public static final int textConstellation = 2131233351;
    public static final int textEnd = 2131233352;
    public static final int textExplain = 2131233353;
    public static final int textFans = 2131233354;
    public static final int textFollow = 2131233355;
    public static final int textHeadExplain = 2131233356;
    /**
     * textLayout holds the largest value, 2131233357, which is 16250290 below Integer.MAX_VALUE
     * (2147483647), so the table stays well inside int range. To keep the sorted, gap-free layout,
     * adding a name anywhere but the end means renumbering every later entry. Classes compiled
     * earlier keep the old inlined numbers until they are recompiled.
     */
    public static final int textLayout = 2131233357;
}

/*
 * Maps view identifier names to fixed int values, one public static final field per name, with no
 * methods or state beyond these constants. Other code reads a field such as R$id.follow and passes
 * its int on wherever a view id is expected. Because each field is a compile-time constant, the
 * Java compiler copies its value into every class that reads it. Changing a value here therefore
 * reaches other classes only once they are compiled again. Across all 441 fields the values are
 * distinct and fill the range 2131231642 to 2131232082 with no gap.
 */
package com.raldador.youzi;

/**
 * Final with no declared constructor, so Java adds a public no-argument one, but an instance holds
 * nothing; the fields are all static and are only ever read through the class name. Each value is
 * unique within the class, so a lookup by value leads back to exactly one name; a new field needs
 * an int not already used here, or two names would stand for the same id.
 */
public final class R$id {
    /**
     * The eight fields from here through ivTipClickHand sit ahead of the sorted run that follows,
     * yet their values are not the lowest. Each one fills a hole in that run: fl_layout1 =
     * 2131231647 lies between fl_layout = 2131231646 and fl_lock = 2131231648. Declaration order
     * does not change any value. When adding or moving a field, keep its int distinct rather than
     * assuming that its place in the file sets its number.
     */
    public static final int fl_layout1 = 2131231647;
    /**
     * getCurrencyCount = 2131231687 fills the hole between gamemenuBackground-adjacent
     * gdt_native_ad_container = 2131231686 and getCurrencyDialogBg = 2131231688, placed where its
     * name sorts just before getCurrencyDialogBg.
     */
    public static final int getCurrencyCount = 2131231687;
    /**
     * giftNumGroup (2131231696) and giftNumTv (2131231699) bracket giftNumImg0 and giftNumImg1
     * (2131231697 and 2131231698). The four giftNum names sort by character code as Group, Img0,
     * Img1, Tv, matching their rising values.
     */
    public static final int giftNumGroup = 2131231696;
    public static final int giftNumTv = 2131231699;
    /**
     * giftsRecyclerView = 2131231700 and goodsRecyclerView = 2131231704 close the holes next to
     * glide_custom_view_target_tag (2131231701) and before gotoChatRoom (2131231705).
     */
    public static final int giftsRecyclerView = 2131231700;
    public static final int goodsRecyclerView = 2131231704;
    /**
     * image_back = 2131231768 sits between imageView2 (2131231767) and image_frame (2131231769).
     * The uppercase 'V' in imageView2 has a lower character code than the underscore, and the
     * underscore a lower one than any lowercase letter, so imageView2 comes first, then
     * image_back, then image_frame.
     */
    public static final int image_back = 2131231768;
    /**
     * ivTipClickHand = 2131231826 fills the hole between ivPreviewFg (2131231825) and
     * ivVideoPreview (2131231827), the last of the eight holes that the leading fields cover.
     */
    public static final int ivTipClickHand = 2131231826;
    /**
     * From here to the end of the class each field's value is one more than the field before it,
     * except where one of the eight leading fields takes the skipped number. flSex = 2131231642 is
     * the lowest value of all; in character-code order, flSex sorts before fl_bg because the
     * uppercase 'S' comes before the underscore.
     */
    public static final int flSex = 2131231642;
    public static final int fl_bg = 2131231643;
    public static final int fl_dialog_content = 2131231644;
    public static final int fl_invitation = 2131231645;
    /**
     * fl_layout = 2131231646 is followed by fl_lock = 2131231648; the value 2131231647 between
     * them belongs to fl_layout1, declared at the top of the class.
     */
    public static final int fl_layout = 2131231646;
    public static final int fl_lock = 2131231648;
    public static final int fl_net_warning = 2131231649;
    public static final int flip = 2131231650;
    public static final int floating = 2131231651;
    /**
     * The follow group runs from follow = 2131231652 to followText = 2131231659, with the bare
     * name first since a shorter name that is a prefix of another sorts ahead of it.
     */
    public static final int follow = 2131231652;
    public static final int followBtn = 2131231653;
    public static final int followEachOther = 2131231654;
    public static final int followGroup = 2131231655;
    public static final int followNum = 2131231656;
    public static final int followNumText = 2131231657;
    public static final int followTag = 2131231658;
    public static final int followText = 2131231659;
    public static final int foregroundLayout = 2131231660;
    public static final int forever = 2131231661;
    public static final int frame_layout_view = 2131231662;
    public static final int framelayout = 2131231663;
    public static final int fromUser = 2131231664;
    public static final int fudaiBg = 2131231665;
    public static final int fudaiRootLayout = 2131231666;
    public static final int full_screen = 2131231667;
    /**
     * The game group spans gameAd = 2131231668 through gameTitle = 2131231683, eighteen
     * consecutive values. gamemenuBackground (2131231684) follows gameTitle because its lowercase
     * 'm' has a higher character code than the uppercase letters after "game" in the other names.
     */
    public static final int gameAd = 2131231668;
    public static final int gameAdImg = 2131231669;
    public static final int gameAdNum = 2131231670;
    public static final int gameBanner = 2131231671;
    public static final int gameBg = 2131231672;
    public static final int gameGroup = 2131231673;
    public static final int gameImg = 2131231674;
    public static final int gameInfo = 2131231675;
    public static final int gameName = 2131231676;
    public static final int gamePoint = 2131231677;
    public static final int gamePointImg = 2131231678;
    public static final int gamePointNum = 2131231679;
    public static final int gameTime = 2131231680;
    public static final int gameTimeImg = 2131231681;
    public static final int gameTimeNum = 2131231682;
    public static final int gameTitle = 2131231683;
    public static final int gamemenuBackground = 2131231684;
    public static final int gdt_media_view = 2131231685;
    public static final int gdt_native_ad_container = 2131231686;
    /**
     * Starts at 2131231688, one above getCurrencyCount (2131231687) declared at the top; the run
     * around here goes on ascending by one per field up to giftNum = 2131231695.
     */
    public static final int getCurrencyDialogBg = 2131231688;
    public static final int getCurrencyReason = 2131231689;
    public static final int getDebrisDialogBg = 2131231690;
    public static final int ghost_view = 2131231691;
    public static final int ghost_view_holder = 2131231692;
    public static final int giftBg = 2131231693;
    public static final int giftImg = 2131231694;
    public static final int giftNum = 2131231695;
    /**
     * giftNumImg0 and giftNumImg1 take 2131231697 and 2131231698; their neighbours giftNumGroup
     * and giftNumTv hold 2131231696 and 2131231699 from the leading block.
     */
    public static final int giftNumImg0 = 2131231697;
    public static final int giftNumImg1 = 2131231698;
    /**
     * glide_custom_view_target_tag = 2131231701 comes right after giftsRecyclerView (2131231700,
     * in the leading block), so two values in a row are skipped here: 2131231699 and 2131231700.
     */
    public static final int glide_custom_view_target_tag = 2131231701;
    public static final int goBack = 2131231702;
    public static final int gone = 2131231703;
    /**
     * gotoChatRoom = 2131231705 follows gone (2131231703); the number 2131231704 between them is
     * goodsRecyclerView from the leading block.
     */
    public static final int gotoChatRoom = 2131231705;
    public static final int gotoText = 2131231706;
    public static final int grandPrize1 = 2131231707;
    public static final int grandPrize2 = 2131231708;
    public static final int grandPrize3 = 2131231709;
    public static final int graph = 2131231710;
    public static final int graph_wrap = 2131231711;
    /**
     * The next stretch runs from groupHongbao2 = 2131231712 to imageView2 = 2131231767 without a
     * hole, ascending by exactly one per field.
     */
    public static final int groupHongbao2 = 2131231712;
    public static final int group_divider = 2131231713;
    public static final int grouping = 2131231714;
    public static final int groups = 2131231715;
    public static final int guideline = 2131231716;
    public static final int h5_desc = 2131231717;
    public static final int h5_open_btn = 2131231718;
    public static final int hand = 2131231719;
    public static final int headImg = 2131231720;
    public static final int headImgTwo = 2131231721;
    public static final int headViewImage = 2131231722;
    public static final int header_title = 2131231723;
    public static final int help = 2131231724;
    public static final int hideable = 2131231725;
    public static final int historyLayout = 2131231726;
    public static final int home = 2131231727;
    public static final int homeAsUp = 2131231728;
    /**
     * The hongBao and hongbao names show the case rule at work: hongBaoClose through hongBao_bg
     * (2131231729 to 2131231732) come before hongbao (2131231733), because uppercase 'B' sorts
     * ahead of lowercase 'b'.
     */
    public static final int hongBaoClose = 2131231729;
    public static final int hongBaoOpen = 2131231730;
    public static final int hongBaoRoomBg = 2131231731;
    public static final int hongBao_bg = 2131231732;
    public static final int hongbao = 2131231733;
    public static final int hongbao2 = 2131231734;
    public static final int hongbao2Tv = 2131231735;
    public static final int hongbao2_bg = 2131231736;
    public static final int hongbaoLayout = 2131231737;
    public static final int hongbaoResult = 2131231738;
    public static final int hongbaoResultLayout = 2131231739;
    public static final int honorRequest = 2131231740;
    public static final int horizontal = 2131231741;
    public static final int hotSearchLayout = 2131231742;
    public static final int hotSearchText = 2131231743;
    public static final int hotTypeLayout = 2131231744;
    public static final int hotTypeText = 2131231745;
    public static final int hour = 2131231746;
    public static final int icon = 2131231747;
    public static final int iconImg = 2131231748;
    public static final int icon_group = 2131231749;
    public static final int icon_source_layout = 2131231750;
    public static final int idCardEdit = 2131231751;
    public static final int identityVerifyBg = 2131231752;
    public static final int identityWarningBg = 2131231753;
    public static final int ifRoom = 2131231754;
    public static final int ignore = 2131231755;
    public static final int ignoreRequest = 2131231756;
    /**
     * image = 2131231757 opens the image group; imageBack through imageView2 follow at one step
     * each, ending at 2131231767, and the underscored image_ names resume after the gap filled by
     * image_back.
     */
    public static final int image = 2131231757;
    public static final int imageBack = 2131231758;
    public static final int imageEditUser = 2131231759;
    public static final int imageFrameTop = 2131231760;
    public static final int imageHeadFrame = 2131231761;
    public static final int imageIcon = 2131231762;
    public static final int imagePreview = 2131231763;
    public static final int imageRecyclerView = 2131231764;
    public static final int imageTopBg = 2131231765;
    public static final int imageView = 2131231766;
    public static final int imageView2 = 2131231767;
    /**
     * image_frame = 2131231769 resumes the run after the hole at 2131231768; from here the values
     * climb by one without a gap until ivPreviewFg.
     */
    public static final int image_frame = 2131231769;
    public static final int image_frame_bg = 2131231770;
    public static final int image_head = 2131231771;
    public static final int image_head_frame = 2131231772;
    public static final int image_intimacy_bg = 2131231773;
    /**
     * The img fields follow the image fields because "img" sorts after "ima" by its third letter;
     * img through img_poster take 2131231774 to 2131231791, with img1 to img4 before imgCount
     * since digits sort before uppercase letters.
     */
    public static final int img = 2131231774;
    public static final int img1 = 2131231775;
    public static final int img2 = 2131231776;
    public static final int img3 = 2131231777;
    public static final int img4 = 2131231778;
    public static final int imgCount = 2131231779;
    public static final int imgCountTwo = 2131231780;
    public static final int imgCurrency = 2131231781;
    public static final int imgDebris = 2131231782;
    public static final int imgIcon = 2131231783;
    public static final int imgIconDialogBg = 2131231784;
    public static final int imgVideoBg = 2131231785;
    public static final int imgYouGet = 2131231786;
    public static final int img_1 = 2131231787;
    public static final int img_2 = 2131231788;
    public static final int img_3 = 2131231789;
    public static final int img_logo = 2131231790;
    public static final int img_poster = 2131231791;
    public static final int inScreenTitle = 2131231792;
    public static final int info = 2131231793;
    public static final int infoBarrier = 2131231794;
    public static final int infoLayout = 2131231795;
    public static final int inputInformationBg = 2131231796;
    public static final int inputTitle = 2131231797;
    public static final int interactionInfo = 2131231798;
    public static final int interactionLayout = 2131231799;
    public static final int interactionLine = 2131231800;
    public static final int interactionTab = 2131231801;
    public static final int interactionTitle = 2131231802;
    public static final int interactionView = 2131231803;
    public static final int intro = 2131231804;
    public static final int introduce = 2131231805;
    public static final int introduceBg = 2131231806;
    public static final int invisible = 2131231807;
    public static final int inward = 2131231808;
    public static final int isClickAward = 2131231809;
    public static final int isNewMessage = 2131231810;
    public static final int italic = 2131231811;
    public static final int item = 2131231812;
    public static final int itemContentLayout = 2131231813;
    public static final int item_img_bg = 2131231814;
    public static final int item_img_icon = 2131231815;
    public static final int item_touch_helper_previous_elevation = 2131231816;
    public static final int item_tv = 2131231817;
    public static final int item_tv_title = 2131231818;
    /**
     * iv0 = 2131231819 opens the iv names; the digit in iv0 sorts before the uppercase letters of
     * ivDaily and the others, which is why iv0 takes the lowest value of this group.
     */
    public static final int iv0 = 2131231819;
    public static final int ivDaily = 2131231820;
    public static final int ivLogo = 2131231821;
    public static final int ivPopTipHand = 2131231822;
    public static final int ivPopTipHandBack = 2131231823;
    public static final int ivPopTipHandLeft = 2131231824;
    /**
     * ivPreviewFg = 2131231825 is the last field before the final hole; ivVideoPreview picks up at
     * 2131231827, skipping 2131231826, which ivTipClickHand holds.
     */
    public static final int ivPreviewFg = 2131231825;
    /**
     * From ivVideoPreview = 2131231827 the values ascend by one with no further hole through the
     * last field, ksad_live_end_bottom_action_btn = 2131232082, so any remaining gap would have to
     * be introduced by an edit.
     */
    public static final int ivVideoPreview = 2131231827;
    public static final int ivVideoPreviewFg = 2131231828;
    /**
     * The iv_ names, with an underscore after "iv", sort after ivVideoPreviewFg because the
     * underscore comes after uppercase letters; they span iv_app_icon = 2131231829 to iv_thumb =
     * 2131231877.
     */
    public static final int iv_app_icon = 2131231829;
    public static final int iv_audio = 2131231830;
    public static final int iv_back = 2131231831;
    public static final int iv_battery = 2131231832;
    public static final int iv_close = 2131231833;
    public static final int iv_detail_back = 2131231834;
    public static final int iv_dislike = 2131231835;
    public static final int iv_download = 2131231836;
    public static final int iv_fl = 2131231837;
    public static final int iv_full_screen = 2131231838;
    public static final int iv_fullscreen = 2131231839;
    public static final int iv_hor_audio = 2131231840;
    public static final int iv_hor_tv = 2131231841;
    public static final int iv_icon = 2131231842;
    public static final int iv_listitem_dislike = 2131231843;
    public static final int iv_listitem_dislike_layout = 2131231844;
    public static final int iv_listitem_express = 2131231845;
    public static final int iv_listitem_icon = 2131231846;
    public static final int iv_listitem_image = 2131231847;
    public static final int iv_listitem_image1 = 2131231848;
    public static final int iv_listitem_image2 = 2131231849;
    public static final int iv_listitem_image3 = 2131231850;
    public static final int iv_listitem_video = 2131231851;
    public static final int iv_lock = 2131231852;
    public static final int iv_menu = 2131231853;
    public static final int iv_nm_banner_close = 2131231854;
    public static final int iv_nm_banner_content = 2131231855;
    public static final int iv_nm_express_feed_ad_img = 2131231856;
    public static final int iv_nm_express_feed_ad_more_selector = 2131231857;
    public static final int iv_nm_interstitial_close = 2131231858;
    public static final int iv_nm_interstitial_content = 2131231859;
    public static final int iv_nm_land_page_back = 2131231860;
    public static final int iv_nm_land_page_more = 2131231861;
    public static final int iv_nm_logo = 2131231862;
    public static final int iv_nm_reward_video_icon = 2131231863;
    public static final int iv_nm_splash_audio_switch = 2131231864;
    public static final int iv_nm_splash_content = 2131231865;
    public static final int iv_nm_stream_back = 2131231866;
    public static final int iv_nm_stream_check_info = 2131231867;
    public static final int iv_nm_stream_screen_orientation = 2131231868;
    public static final int iv_play = 2131231869;
    public static final int iv_privacy_back = 2131231870;
    public static final int iv_refresh = 2131231871;
    public static final int iv_replay = 2131231872;
    public static final int iv_share = 2131231873;
    public static final int iv_skip = 2131231874;
    public static final int iv_start_play = 2131231875;
    public static final int iv_stop_fullscreen = 2131231876;
    public static final int iv_thumb = 2131231877;
    /**
     * jad_logo through jad_splash_skip_btn take 2131231878 to 2131231881, four consecutive values
     * directly after iv_thumb.
     */
    public static final int jad_logo = 2131231878;
    public static final int jad_splash_container = 2131231879;
    public static final int jad_splash_image = 2131231880;
    public static final int jad_splash_skip_btn = 2131231881;
    public static final int jumpToEnd = 2131231882;
    public static final int jumpToStart = 2131231883;
    public static final int keyWord = 2131231884;
    public static final int knowButton = 2131231885;
    /**
     * ks_load_more_listview = 2131231886 precedes the ksad names because the underscore after "ks"
     * sorts before the lowercase 'a' of "ksad".
     */
    public static final int ks_load_more_listview = 2131231886;
    /**
     * The ksad fields from here to the end form the largest group, 196 fields from 2131231887 to
     * 2131232082. Their values rise in the character-code order of the full names, so ksad_ad_
     * names come before ksad_app_, and those before ksad_author_.
     */
    public static final int ksad_actionbar_black_style_h5 = 2131231887;
    public static final int ksad_activity_apk_info_area_native = 2131231888;
    public static final int ksad_ad_btn_sub_title = 2131231889;
    public static final int ksad_ad_btn_title = 2131231890;
    public static final int ksad_ad_cover = 2131231891;
    public static final int ksad_ad_desc = 2131231892;
    public static final int ksad_ad_desc_layout = 2131231893;
    public static final int ksad_ad_developer_text = 2131231894;
    public static final int ksad_ad_dislike = 2131231895;
    public static final int ksad_ad_dislike_logo = 2131231896;
    public static final int ksad_ad_download_container = 2131231897;
    public static final int ksad_ad_endcard_appdesc = 2131231898;
    public static final int ksad_ad_endcard_appname = 2131231899;
    public static final int ksad_ad_endcard_appversion = 2131231900;
    public static final int ksad_ad_endcard_close_root = 2131231901;
    public static final int ksad_ad_endcard_icon = 2131231902;
    public static final int ksad_ad_endcard_line = 2131231903;
    public static final int ksad_ad_endcard_logo = 2131231904;
    public static final int ksad_ad_endcard_second = 2131231905;
    public static final int ksad_ad_h5_container = 2131231906;
    public static final int ksad_ad_image = 2131231907;
    public static final int ksad_ad_image_left = 2131231908;
    public static final int ksad_ad_image_mid = 2131231909;
    public static final int ksad_ad_image_right = 2131231910;
    public static final int ksad_ad_info = 2131231911;
    public static final int ksad_ad_interstitial_logo = 2131231912;
    public static final int ksad_ad_label_play_bar = 2131231913;
    public static final int ksad_ad_land_page_native = 2131231914;
    public static final int ksad_ad_light_convert_btn = 2131231915;
    public static final int ksad_ad_normal_container = 2131231916;
    public static final int ksad_ad_normal_convert_btn = 2131231917;
    public static final int ksad_ad_normal_des = 2131231918;
    public static final int ksad_ad_normal_logo = 2131231919;
    public static final int ksad_ad_normal_title = 2131231920;
    public static final int ksad_ad_permission_text = 2131231921;
    public static final int ksad_ad_privacy_text = 2131231922;
    public static final int ksad_ad_title = 2131231923;
    public static final int ksad_app_ad_desc = 2131231924;
    public static final int ksad_app_container = 2131231925;
    public static final int ksad_app_desc = 2131231926;
    public static final int ksad_app_download = 2131231927;
    public static final int ksad_app_download_btn = 2131231928;
    public static final int ksad_app_download_count = 2131231929;
    public static final int ksad_app_icon = 2131231930;
    public static final int ksad_app_introduce = 2131231931;
    public static final int ksad_app_name = 2131231932;
    public static final int ksad_app_score = 2131231933;
    public static final int ksad_app_title = 2131231934;
    public static final int ksad_author_animator = 2131231935;
    public static final int ksad_author_animator2 = 2131231936;
    public static final int ksad_author_arrow_down = 2131231937;
    public static final int ksad_author_btn_follow = 2131231938;
    public static final int ksad_author_icon = 2131231939;
    public static final int ksad_author_icon_frame = 2131231940;
    public static final int ksad_author_icon_layout = 2131231941;
    public static final int ksad_author_icon_outer = 2131231942;
    public static final int ksad_author_name_txt = 2131231943;
    public static final int ksad_auto_close_btn = 2131231944;
    public static final int ksad_auto_close_text = 2131231945;
    public static final int ksad_back_icon = 2131231946;
    public static final int ksad_blur_end_cover = 2131231947;
    public static final int ksad_blur_video_cover = 2131231948;
    public static final int ksad_card_ad_desc = 2131231949;
    public static final int ksad_card_app_close = 2131231950;
    public static final int ksad_card_app_container = 2131231951;
    public static final int ksad_card_app_desc = 2131231952;
    public static final int ksad_card_app_download_btn = 2131231953;
    public static final int ksad_card_app_download_count = 2131231954;
    public static final int ksad_card_app_icon = 2131231955;
    public static final int ksad_card_app_name = 2131231956;
    public static final int ksad_card_app_score = 2131231957;
    public static final int ksad_card_app_score_container = 2131231958;
    public static final int ksad_card_close = 2131231959;
    public static final int ksad_card_h5_container = 2131231960;
    public static final int ksad_card_h5_open_btn = 2131231961;
    public static final int ksad_card_logo = 2131231962;
    public static final int ksad_card_tips_root = 2131231963;
    public static final int ksad_card_tips_title = 2131231964;
    public static final int ksad_card_tips_view = 2131231965;
    public static final int ksad_center = 2131231966;
    public static final int ksad_click_mask = 2131231967;
    public static final int ksad_close_btn = 2131231968;
    public static final int ksad_compliance_view = 2131231969;
    public static final int ksad_container = 2131231970;
    public static final int ksad_continue_btn = 2131231971;
    public static final int ksad_coupon_dialog_bg = 2131231972;
    public static final int ksad_coupon_dialog_btn_action = 2131231973;
    public static final int ksad_coupon_dialog_card = 2131231974;
    public static final int ksad_coupon_dialog_content = 2131231975;
    public static final int ksad_coupon_dialog_desc = 2131231976;
    public static final int ksad_coupon_dialog_title = 2131231977;
    public static final int ksad_data_flow_container = 2131231978;
    public static final int ksad_data_flow_play_btn = 2131231979;
    public static final int ksad_data_flow_play_tip = 2131231980;
    public static final int ksad_detail_call_btn = 2131231981;
    public static final int ksad_detail_close_btn = 2131231982;
    public static final int ksad_detail_reward_deep_task_view = 2131231983;
    public static final int ksad_detail_reward_deep_task_view_playend = 2131231984;
    public static final int ksad_detail_reward_icon = 2131231985;
    public static final int ksad_download_bar = 2131231986;
    public static final int ksad_download_bar_cover = 2131231987;
    public static final int ksad_download_container = 2131231988;
    public static final int ksad_download_control_bg_image = 2131231989;
    public static final int ksad_download_control_btn = 2131231990;
    public static final int ksad_download_control_view = 2131231991;
    public static final int ksad_download_icon = 2131231992;
    public static final int ksad_download_install = 2131231993;
    public static final int ksad_download_name = 2131231994;
    public static final int ksad_download_percent_num = 2131231995;
    public static final int ksad_download_progress = 2131231996;
    public static final int ksad_download_progress_cover = 2131231997;
    public static final int ksad_download_size = 2131231998;
    public static final int ksad_download_status = 2131231999;
    /**
     * ksad_download_tips_web_card_webView = 2131232000 follows ksad_download_status = 2131231999;
     * crossing the decimal thousand changes nothing, since the values are plain ints that still
     * rise by one.
     */
    public static final int ksad_download_tips_web_card_webView = 2131232000;
    public static final int ksad_download_title_view = 2131232001;
    public static final int ksad_draw_h5_logo = 2131232002;
    public static final int ksad_draw_tailframe_logo = 2131232003;
    public static final int ksad_end_close_btn = 2131232004;
    public static final int ksad_end_left_call_btn = 2131232005;
    public static final int ksad_end_reward_icon = 2131232006;
    public static final int ksad_end_reward_icon_layout = 2131232007;
    public static final int ksad_end_right_call_btn = 2131232008;
    public static final int ksad_exit_intercept_content = 2131232009;
    public static final int ksad_exit_intercept_content_layout = 2131232010;
    public static final int ksad_exit_intercept_dialog_layout = 2131232011;
    public static final int ksad_fans_count = 2131232012;
    public static final int ksad_fans_hot_icon = 2131232013;
    public static final int ksad_feed_ad_label = 2131232014;
    public static final int ksad_feed_logo = 2131232015;
    public static final int ksad_feed_shake_bg = 2131232016;
    public static final int ksad_feed_shake_icon = 2131232017;
    public static final int ksad_feed_video_container = 2131232018;
    public static final int ksad_foreground_cover = 2131232019;
    public static final int ksad_h5_ad_desc = 2131232020;
    public static final int ksad_h5_container = 2131232021;
    public static final int ksad_h5_desc = 2131232022;
    public static final int ksad_h5_open = 2131232023;
    public static final int ksad_h5_open_btn = 2131232024;
    public static final int ksad_h5_open_cover = 2131232025;
    public static final int ksad_hand = 2131232026;
    public static final int ksad_image_container = 2131232027;
    public static final int ksad_info_container = 2131232028;
    public static final int ksad_inside_circle = 2131232029;
    public static final int ksad_install_cancel = 2131232030;
    public static final int ksad_install_tips_close = 2131232031;
    public static final int ksad_install_tips_content = 2131232032;
    public static final int ksad_install_tips_icon = 2131232033;
    public static final int ksad_install_tips_install = 2131232034;
    public static final int ksad_install_tv = 2131232035;
    public static final int ksad_interactive_landing_page_container = 2131232036;
    /**
     * The ksad_interstitial names run from 2131232037 to 2131232063; ksad_interstitial_intercept_
     * names sit inside them because "intercept" sorts before "logo" by its first letter.
     */
    public static final int ksad_interstitial_aggregate_convert = 2131232037;
    public static final int ksad_interstitial_aggregate_cut = 2131232038;
    public static final int ksad_interstitial_aggregate_refresh = 2131232039;
    public static final int ksad_interstitial_auto_close = 2131232040;
    public static final int ksad_interstitial_close_outer = 2131232041;
    public static final int ksad_interstitial_count_down = 2131232042;
    public static final int ksad_interstitial_desc = 2131232043;
    public static final int ksad_interstitial_download_btn = 2131232044;
    public static final int ksad_interstitial_full_bg = 2131232045;
    public static final int ksad_interstitial_intercept_app_icon = 2131232046;
    public static final int ksad_interstitial_intercept_app_title = 2131232047;
    public static final int ksad_interstitial_intercept_dialog_btn_continue = 2131232048;
    public static final int ksad_interstitial_intercept_dialog_btn_deny = 2131232049;
    public static final int ksad_interstitial_intercept_dialog_desc = 2131232050;
    public static final int ksad_interstitial_intercept_dialog_detail = 2131232051;
    public static final int ksad_interstitial_logo = 2131232052;
    public static final int ksad_interstitial_mute = 2131232053;
    public static final int ksad_interstitial_name = 2131232054;
    public static final int ksad_interstitial_native = 2131232055;
    public static final int ksad_interstitial_native_container = 2131232056;
    public static final int ksad_interstitial_native_video_container = 2131232057;
    public static final int ksad_interstitial_play_end = 2131232058;
    public static final int ksad_interstitial_playable_timer = 2131232059;
    public static final int ksad_interstitial_playing = 2131232060;
    public static final int ksad_interstitial_tail_frame = 2131232061;
    public static final int ksad_interstitial_toast_container = 2131232062;
    public static final int ksad_interstitial_video_blur = 2131232063;
    public static final int ksad_js_bottom = 2131232064;
    public static final int ksad_js_full_card = 2131232065;
    public static final int ksad_js_interact = 2131232066;
    public static final int ksad_js_middle = 2131232067;
    public static final int ksad_js_slide_black = 2131232068;
    public static final int ksad_js_top = 2131232069;
    public static final int ksad_kwad_titlebar = 2131232070;
    public static final int ksad_kwad_titlebar_title = 2131232071;
    public static final int ksad_kwad_web_navi_back = 2131232072;
    public static final int ksad_kwad_web_navi_close = 2131232073;
    public static final int ksad_kwad_web_title_bar = 2131232074;
    public static final int ksad_land_page_logo = 2131232075;
    public static final int ksad_landing_page_container = 2131232076;
    public static final int ksad_landing_page_root = 2131232077;
    public static final int ksad_landing_page_webview = 2131232078;
    public static final int ksad_left_slide = 2131232079;
    public static final int ksad_live_actionbar_btn = 2131232080;
    public static final int ksad_live_author_icon = 2131232081;
    /**
     * The last and highest value in the class, 2131232082. It is 440 more than the lowest, flSex =
     * 2131231642, which with 441 distinct fields means every int from the lowest to the highest is
     * used exactly once.
     */
    public static final int ksad_live_end_bottom_action_btn = 2131232082;
}

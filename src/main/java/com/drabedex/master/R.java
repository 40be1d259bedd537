package com.drabedex.master;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int layout_fall_down = 2130772035;
        public static final int layout_fall_down_item = 2130772036;
        public static final int layout_from_bottom = 2130772037;
        public static final int layout_from_bottom_item = 2130772038;
        public static final int layout_from_right = 2130772039;
        public static final int layout_from_right_item = 2130772040;
        public static final int left_in_activity = 2130772041;
        public static final int left_out_activity = 2130772042;
        public static final int right_in_activity = 2130772046;
        public static final int right_out_activity = 2130772047;
        public static final int shake_anim = 2130772050;
        public static final int shake_interpolator = 2130772051;
        public static final int window_bottom_in = 2130772084;
        public static final int window_bottom_out = 2130772085;
        public static final int window_ios_in = 2130772086;
        public static final int window_ios_out = 2130772087;
        public static final int window_left_in = 2130772088;
        public static final int window_left_out = 2130772089;
        public static final int window_right_in = 2130772090;
        public static final int window_right_out = 2130772091;
        public static final int window_scale_in = 2130772092;
        public static final int window_scale_out = 2130772093;
        public static final int window_top_in = 2130772094;
        public static final int window_top_out = 2130772095;

        private anim() {
        }
    }

    public static final class array {
        public static final int home_titles = 2130903040;

        private array() {
        }
    }

    public static final class attr {
        public static final int CircleMargin = 2130968576;
        public static final int IndicatorAlign = 2130968577;
        public static final int Radius = 2130968594;
        public static final int SelectColor = 2130968595;
        public static final int UnSelectColor = 2130968598;
        public static final int autoScroller = 2130968661;
        public static final int bar_leftDrawable = 2130968684;
        public static final int bar_leftDrawablePadding = 2130968685;
        public static final int bar_leftDrawableSize = 2130968686;
        public static final int bar_leftDrawableTint = 2130968687;
        public static final int bar_leftText = 2130968688;
        public static final int bar_leftTextColor = 2130968689;
        public static final int bar_leftTextHint = 2130968690;
        public static final int bar_leftTextSize = 2130968691;
        public static final int bar_lineDrawable = 2130968692;
        public static final int bar_lineMargin = 2130968693;
        public static final int bar_lineSize = 2130968694;
        public static final int bar_lineVisible = 2130968695;
        public static final int bar_rightAddEndLayout = 2130968696;
        public static final int bar_rightDrawable = 2130968697;
        public static final int bar_rightDrawablePadding = 2130968698;
        public static final int bar_rightDrawableSize = 2130968699;
        public static final int bar_rightDrawableTint = 2130968700;
        public static final int bar_rightText = 2130968701;
        public static final int bar_rightTextColor = 2130968702;
        public static final int bar_rightTextHint = 2130968703;
        public static final int bar_rightTextSize = 2130968704;
        public static final int duration = 2130968940;
        public static final int fullscreenBackgroundColor = 2130969028;
        public static final int fullscreenTextColor = 2130969029;
        public static final int selectColor = 2130969938;
        public static final int shadowBottomHeight = 2130969943;
        public static final int shadowCardColor = 2130969944;
        public static final int shadowColor = 2130969945;
        public static final int shadowLeftHeight = 2130969946;
        public static final int shadowOffsetX = 2130969947;
        public static final int shadowOffsetY = 2130969948;
        public static final int shadowRadius = 2130969949;
        public static final int shadowRightHeight = 2130969950;
        public static final int shadowRound = 2130969951;
        public static final int shadowShape = 2130969952;
        public static final int shadowTopHeight = 2130969953;
        public static final int showIndicator = 2130969961;
        public static final int unSelectColor = 2130970228;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099683;
        public static final int black10 = 2131099684;
        public static final int black15 = 2131099685;
        public static final int black20 = 2131099686;
        public static final int black25 = 2131099687;
        public static final int black30 = 2131099688;
        public static final int black35 = 2131099689;
        public static final int black40 = 2131099690;
        public static final int black45 = 2131099691;
        public static final int black5 = 2131099692;
        public static final int black50 = 2131099693;
        public static final int black55 = 2131099694;
        public static final int black60 = 2131099695;
        public static final int black65 = 2131099696;
        public static final int black70 = 2131099697;
        public static final int black75 = 2131099698;
        public static final int black80 = 2131099699;
        public static final int black85 = 2131099700;
        public static final int black90 = 2131099701;
        public static final int black95 = 2131099702;
        public static final int black_overlay = 2131099703;
        public static final int blue = 2131099704;
        public static final int bottom_tab_background_color = 2131099705;
        public static final int card_bg = 2131099723;
        public static final int common_accent_color = 2131099740;
        public static final int common_button_disable_color = 2131099741;
        public static final int common_button_pressed_color = 2131099742;
        public static final int common_cancel_text_color = 2131099743;
        public static final int common_confirm_text_color = 2131099744;
        public static final int common_icon_color = 2131099745;
        public static final int common_line_color = 2131099746;
        public static final int common_primary_color = 2131099747;
        public static final int common_primary_dark_color = 2131099748;
        public static final int common_text_color = 2131099749;
        public static final int common_text_hint_color = 2131099750;
        public static final int common_window_background_color = 2131099751;
        public static final int gold = 2131099802;
        public static final int gradient_end = 2131099803;
        public static final int gradient_start = 2131099804;
        public static final int gray = 2131099805;
        public static final int gray_text_color = 2131099806;
        public static final int green = 2131099807;
        public static final int light_blue_600 = 2131099846;
        public static final int light_blue_900 = 2131099847;
        public static final int light_blue_A200 = 2131099848;
        public static final int light_blue_A400 = 2131099849;
        public static final int light_green_color = 2131099850;
        public static final int light_text_color = 2131099851;
        public static final int md_theme_dark_background = 2131099880;
        public static final int md_theme_dark_error = 2131099881;
        public static final int md_theme_dark_errorContainer = 2131099882;
        public static final int md_theme_dark_inverseOnSurface = 2131099883;
        public static final int md_theme_dark_inversePrimary = 2131099884;
        public static final int md_theme_dark_inverseSurface = 2131099885;
        public static final int md_theme_dark_onBackground = 2131099886;
        public static final int md_theme_dark_onError = 2131099887;
        public static final int md_theme_dark_onErrorContainer = 2131099888;
        public static final int md_theme_dark_onPrimary = 2131099889;
        public static final int md_theme_dark_onPrimaryContainer = 2131099890;
        public static final int md_theme_dark_onSecondary = 2131099891;
        public static final int md_theme_dark_onSecondaryContainer = 2131099892;
        public static final int md_theme_dark_onSurface = 2131099893;
        public static final int md_theme_dark_onSurfaceVariant = 2131099894;
        public static final int md_theme_dark_onTertiary = 2131099895;
        public static final int md_theme_dark_onTertiaryContainer = 2131099896;
        public static final int md_theme_dark_outline = 2131099897;
        public static final int md_theme_dark_outlineVariant = 2131099898;
        public static final int md_theme_dark_primary = 2131099899;
        public static final int md_theme_dark_primaryContainer = 2131099900;
        public static final int md_theme_dark_scrim = 2131099901;
        public static final int md_theme_dark_secondary = 2131099902;
        public static final int md_theme_dark_secondaryContainer = 2131099903;
        public static final int md_theme_dark_shadow = 2131099904;
        public static final int md_theme_dark_surface = 2131099905;
        public static final int md_theme_dark_surfaceTint = 2131099906;
        public static final int md_theme_dark_surfaceVariant = 2131099907;
        public static final int md_theme_dark_tertiary = 2131099908;
        public static final int md_theme_dark_tertiaryContainer = 2131099909;
        public static final int md_theme_light_background = 2131099910;
        public static final int md_theme_light_error = 2131099911;
        public static final int md_theme_light_errorContainer = 2131099912;
        public static final int md_theme_light_inverseOnSurface = 2131099913;
        public static final int md_theme_light_inversePrimary = 2131099914;
        public static final int md_theme_light_inverseSurface = 2131099915;
        public static final int md_theme_light_onBackground = 2131099916;
        public static final int md_theme_light_onError = 2131099917;
        public static final int md_theme_light_onErrorContainer = 2131099918;
        public static final int md_theme_light_onPrimary = 2131099919;
        public static final int md_theme_light_onPrimaryContainer = 2131099920;
        public static final int md_theme_light_onSecondary = 2131099921;
        public static final int md_theme_light_onSecondaryContainer = 2131099922;
        public static final int md_theme_light_onSurface = 2131099923;
        public static final int md_theme_light_onSurfaceVariant = 2131099924;
        public static final int md_theme_light_onTertiary = 2131099925;
        public static final int md_theme_light_onTertiaryContainer = 2131099926;
        public static final int md_theme_light_outline = 2131099927;
        public static final int md_theme_light_outlineVariant = 2131099928;
        public static final int md_theme_light_primary = 2131099929;
        public static final int md_theme_light_primary60 = 2131099930;
        public static final int md_theme_light_primaryContainer = 2131099931;
        public static final int md_theme_light_scrim = 2131099932;
        public static final int md_theme_light_secondary = 2131099933;
        public static final int md_theme_light_secondaryContainer = 2131099934;
        public static final int md_theme_light_shadow = 2131099935;
        public static final int md_theme_light_surface = 2131099936;
        public static final int md_theme_light_surfaceTint = 2131099937;
        public static final int md_theme_light_surfaceVariant = 2131099938;
        public static final int md_theme_light_tertiary = 2131099939;
        public static final int md_theme_light_tertiary50 = 2131099940;
        public static final int md_theme_light_tertiaryContainer = 2131099941;
        public static final int onBackGround = 2131099996;
        public static final int onCard = 2131099997;
        public static final int orange = 2131099998;
        public static final int panda = 2131099999;
        public static final int pink = 2131100000;
        public static final int purple = 2131100009;
        public static final int red = 2131100057;
        public static final int seed = 2131100064;
        public static final int select_color = 2131100065;
        public static final int shadow_card_default_color = 2131100067;
        public static final int shadow_default_color = 2131100068;
        public static final int tab_background_color = 2131100075;
        public static final int tab_text_select_color = 2131100076;
        public static final int tab_text_unselect_color = 2131100077;
        public static final int transparent = 2131100086;
        public static final int unselect_color = 2131100095;
        public static final int white = 2131100096;
        public static final int white10 = 2131100097;
        public static final int white15 = 2131100098;
        public static final int white20 = 2131100099;
        public static final int white25 = 2131100100;
        public static final int white30 = 2131100101;
        public static final int white35 = 2131100102;
        public static final int white40 = 2131100103;
        public static final int white45 = 2131100104;
        public static final int white5 = 2131100105;
        public static final int white50 = 2131100106;
        public static final int white55 = 2131100107;
        public static final int white60 = 2131100108;
        public static final int white65 = 2131100109;
        public static final int white70 = 2131100110;
        public static final int white75 = 2131100111;
        public static final int white80 = 2131100112;
        public static final int white85 = 2131100113;
        public static final int white90 = 2131100114;
        public static final int white95 = 2131100115;
        public static final int white_gray = 2131100116;
        public static final int yellow = 2131100117;

        private color() {
        }
    }

    public static final class dimen {
        public static final int button_circle_size = 2131165267;
        public static final int card_default_radius = 2131165268;
        public static final int card_radius = 2131165269;
        public static final int dialog_ui_round_size = 2131165330;
        public static final int dp_1 = 2131165568;
        public static final int fab_margin = 2131165572;
        public static final int sp_10 = 2131165990;
        public static final int zero_radius = 2131166091;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg = 2131231125;
        public static final int bg1 = 2131231126;
        public static final int bg_card_corner_shape = 2131231128;
        public static final int bg_circle_shape = 2131231129;
        public static final int bg_circle_shape_back50 = 2131231130;
        public static final int bg_circle_shape_blue = 2131231131;
        public static final int bg_circle_shape_sec = 2131231132;
        public static final int bg_circle_shape_tran = 2131231133;
        public static final int bg_half_circle = 2131231141;
        public static final int bg_rect_green = 2131231144;
        public static final int bgrep = 2131231148;
        public static final int button_circle_selector = 2131231159;
        public static final int button_circle_selector_gray = 2131231160;
        public static final int button_rect_selector = 2131231161;
        public static final int frame3 = 2131231171;
        public static final int gradient_background = 2131231197;
        public static final int heart_shape = 2131231502;
        public static final int ic_launcher_background = 2131231504;
        public static final int icon_back = 2131231511;
        public static final int icon_back_black = 2131231512;
        public static final int icon_flower_normal = 2131231514;
        public static final int icon_flower_press = 2131231515;
        public static final int icon_forward = 2131231516;
        public static final int icon_garden_normal = 2131231517;
        public static final int icon_garden_press = 2131231518;
        public static final int icon_home_normal = 2131231519;
        public static final int icon_home_press = 2131231520;
        public static final int icon_knowledge_normal = 2131231521;
        public static final int icon_knowledge_press = 2131231522;
        public static final int icon_mine_normal = 2131231523;
        public static final int icon_mine_press = 2131231524;
        public static final int icon_plant_normal = 2131231525;
        public static final int icon_plant_press = 2131231526;
        public static final int icon_seedling_normal = 2131231527;
        public static final int icon_seedling_press = 2131231528;
        public static final int pic_dsj_top_bg = 2131231765;
        public static final int pic_ssd_top_bg = 2131231766;
        public static final int press_button = 2131231767;
        public static final int red = 2131231802;
        public static final int red_repeat = 2131231803;
        public static final int rounded_corner = 2131231804;
        public static final int rounded_corner_2 = 2131231805;
        public static final int rounded_corner_3 = 2131231806;
        public static final int rounded_corner_big = 2131231807;
        public static final int rounded_corner_black50 = 2131231808;
        public static final int rounded_corner_white50 = 2131231809;
        public static final int splash = 2131231830;
        public static final int switch_thumb = 2131231831;
        public static final int switch_track = 2131231832;
        public static final int tab1 = 2131231833;
        public static final int tab1_normal = 2131231834;
        public static final int tab1_press = 2131231835;
        public static final int tab2 = 2131231836;
        public static final int tab2_normal = 2131231837;
        public static final int tab2_press = 2131231838;
        public static final int tab3 = 2131231839;
        public static final int tab3_normal = 2131231840;
        public static final int tab3_press = 2131231841;
        public static final int tab4_normal = 2131231842;
        public static final int tab4_press = 2131231843;
        public static final int tab5_normal = 2131231844;
        public static final int tab5_press = 2131231845;
        public static final int tab6_normal = 2131231846;
        public static final int tab6_press = 2131231847;
        public static final int xieyiqueren = 2131231887;
        public static final int xinxituisong = 2131231888;
        public static final int yijianfankui = 2131231968;
        public static final int yinsibaohuyanzhengma = 2131231969;
        public static final int zhuxiaozhanghao = 2131231970;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appbar = 2131296361;
        public static final int banner_view = 2131296373;
        public static final int btnClick = 2131296393;
        public static final int btnClosePopup = 2131296394;
        public static final int btnStart = 2131296395;
        public static final int buttonClose = 2131296427;
        public static final int cardView = 2131296434;
        public static final int flexible_example_collapsing = 2131296572;
        public static final int frameLayout = 2131296579;
        public static final int frameLayout2 = 2131296580;
        public static final int horizontalScrollView = 2131296607;
        public static final int imageView = 2131296616;
        public static final int iv_back = 2131296630;
        public static final int iv_show = 2131296644;
        public static final int iv_show1 = 2131296645;
        public static final int iv_show2 = 2131296646;
        public static final int layoutToast = 2131297239;
        public static final int menu_item1 = 2131297274;
        public static final int menu_item2 = 2131297275;
        public static final int next = 2131297340;
        public static final int numberPicker = 2131297352;
        public static final int root_view = 2131297435;
        public static final int rv_list = 2131297438;
        public static final int scroll = 2131297457;
        public static final int setting_feedback = 2131297500;
        public static final int setting_info_list = 2131297501;
        public static final int setting_logout = 2131297509;
        public static final int setting_more = 2131297510;
        public static final int setting_permissions = 2131297511;
        public static final int setting_policy = 2131297512;
        public static final int setting_protocol = 2131297513;
        public static final int setting_push = 2131297514;
        public static final int setting_sdk_list = 2131297515;
        public static final int setting_system = 2131297516;
        public static final int switch_view = 2131297633;
        public static final int tabItemLayout = 2131297635;
        public static final int tab_item_layout = 2131297637;
        public static final int tab_layout = 2131297638;
        public static final int tagViewHolder = 2131297639;
        public static final int textView = 2131297666;
        public static final int textView1 = 2131297667;
        public static final int textView2 = 2131297668;
        public static final int textView3 = 2131297669;
        public static final int tvTimeSelect = 2131297713;
        public static final int tv_back = 2131297727;
        public static final int tv_body = 2131297728;
        public static final int tv_desc = 2131297736;
        public static final int tv_exit = 2131297741;
        public static final int tv_go_details = 2131297744;
        public static final int tv_id = 2131297746;
        public static final int tv_img = 2131297747;
        public static final int tv_min = 2131297755;
        public static final int tv_second = 2131297766;
        public static final int tv_second_2 = 2131297767;
        public static final int tv_set_min = 2131297768;
        public static final int tv_set_second = 2131297769;
        public static final int tv_title = 2131297773;
        public static final int view_page = 2131297811;
        public static final int vp_content = 2131297821;
        public static final int vp_plant_wiki = 2131297822;
        public static final int webView = 2131297823;

        private id() {
        }
    }

    public static final class integer {
        public static final int activity_anim_duration = 2131361794;
        public static final int window_anim_duration = 2131361815;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_aar_article_details = 2131492892;
        public static final int activity_garden_detail2 = 2131492898;
        public static final int activity_main = 2131492899;
        public static final int activity_setting = 2131492902;
        public static final int activity_splash = 2131492903;
        public static final int activity_webview = 2131492904;
        public static final int custom_toast_layout = 2131492918;
        public static final int drop_down_item = 2131492938;
        public static final int fragment_audit = 2131492939;
        public static final int fragment_card_page = 2131492940;
        public static final int fragment_coordinator_list = 2131492942;
        public static final int fragment_count = 2131492943;
        public static final int fragment_count_time = 2131492944;
        public static final int fragment_countdown = 2131492945;
        public static final int fragment_entry = 2131492946;
        public static final int fragment_garden = 2131492948;
        public static final int fragment_grid = 2131492949;
        public static final int fragment_list = 2131492950;
        public static final int fragment_list_with_popup = 2131492951;
        public static final int fragment_mine = 2131492952;
        public static final int fragment_next_type1 = 2131492953;
        public static final int fragment_next_type2 = 2131492954;
        public static final int fragment_plant_wiki = 2131492955;
        public static final int fragment_splash_screen = 2131492956;
        public static final int fragment_tab_select = 2131492957;
        public static final int fragment_tab_select_horizontal = 2131492958;
        public static final int fragment_tab_select_type2 = 2131492959;
        public static final int item_card_image_view = 2131493211;
        public static final int item_card_navigation_view = 2131493212;
        public static final int item_card_page_view = 2131493213;
        public static final int item_card_page_view_type2 = 2131493214;
        public static final int item_card_title_view = 2131493215;
        public static final int item_card_type7 = 2131493216;
        public static final int item_grid_type1 = 2131493219;
        public static final int item_grid_type2 = 2131493220;
        public static final int item_grid_type3 = 2131493221;
        public static final int item_grid_type4 = 2131493222;
        public static final int item_grid_type5 = 2131493223;
        public static final int item_grid_type6 = 2131493224;
        public static final int item_grid_type7 = 2131493225;
        public static final int item_grid_type8 = 2131493226;
        public static final int item_grid_type9 = 2131493227;
        public static final int item_grid_water_fall_type1 = 2131493228;
        public static final int item_list_type1 = 2131493229;
        public static final int item_list_type1_1 = 2131493230;
        public static final int item_list_type1_2 = 2131493231;
        public static final int item_list_type1_3 = 2131493232;
        public static final int item_single_line_type1 = 2131493234;
        public static final int item_single_line_type10 = 2131493235;
        public static final int item_single_line_type11 = 2131493236;
        public static final int item_single_line_type2 = 2131493237;
        public static final int item_single_line_type3 = 2131493238;
        public static final int item_single_line_type4 = 2131493239;
        public static final int item_single_line_type5 = 2131493240;
        public static final int item_single_line_type6 = 2131493241;
        public static final int item_single_line_type7 = 2131493242;
        public static final int item_single_line_type8 = 2131493243;
        public static final int item_single_line_type9 = 2131493244;
        public static final int layout_switch = 2131493400;
        public static final int popup_layout = 2131493446;
        public static final int spinner_item = 2131493471;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_options = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623955;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int count_time = 2131820586;
        public static final int desc = 2131820590;
        public static final int desc22 = 2131820591;
        public static final int dummy_button = 2131820592;
        public static final int dummy_content = 2131820593;
        public static final int first_fragment_label = 2131820599;
        public static final int hello_blank_fragment = 2131820900;
        public static final int line1 = 2131820945;
        public static final int line2 = 2131820946;
        public static final int min = 2131820949;
        public static final int next = 2131821012;
        public static final int next2 = 2131821013;
        public static final int preview = 2131821024;
        public static final int previous = 2131821025;
        public static final int reset = 2131821030;
        public static final int restart = 2131821031;
        public static final int second = 2131821033;
        public static final int second_fragment_label = 2131821034;
        public static final int set_time = 2131821035;
        public static final int start = 2131821064;
        public static final int stop = 2131821066;
        public static final int tab1_title = 2131821068;
        public static final int tab2_title = 2131821069;
        public static final int tab3_title = 2131821070;
        public static final int tab4_title = 2131821071;
        public static final int tab5_title = 2131821072;
        public static final int time_select = 2131821073;
        public static final int title = 2131821074;
        public static final int title2 = 2131821075;
        public static final int title3 = 2131821076;
        public static final int title4 = 2131821077;
        public static final int title5 = 2131821078;
        public static final int title_activity_garden_detail = 2131821079;
        public static final int title_name = 2131821081;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131886094;
        public static final int ButtonStyle = 2131886319;
        public static final int CollapsingTextAppearance = 2131886323;
        public static final int CollapsingTextAppearance_Inverse = 2131886324;
        public static final int EditTextStyle = 2131886343;
        public static final int FullScreenTheme = 2131886347;
        public static final int HorizontalLineStyle = 2131886350;
        public static final int LeftToRightAnimStyle = 2131886353;
        public static final int RectButtonStyle = 2131886444;
        public static final int SplashTheme = 2131886489;
        public static final int ThemeOverlay_Immutableaar_FullscreenContainer = 2131886682;
        public static final int VerticalLineStyle = 2131886723;
        public static final int Widget_Theme_Immutableaar_ButtonBar_Fullscreen = 2131886907;

        private style() {
        }
    }

    public static final class styleable {
        public static final int BannerView_IndicatorAlign = 0;
        public static final int BannerView_autoScroller = 1;
        public static final int BannerView_duration = 2;
        public static final int BannerView_selectColor = 3;
        public static final int BannerView_showIndicator = 4;
        public static final int BannerView_unSelectColor = 5;
        public static final int DotView_CircleMargin = 0;
        public static final int DotView_Radius = 1;
        public static final int DotView_SelectColor = 2;
        public static final int DotView_UnSelectColor = 3;
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;
        public static final int SettingBar_bar_leftDrawable = 0;
        public static final int SettingBar_bar_leftDrawablePadding = 1;
        public static final int SettingBar_bar_leftDrawableSize = 2;
        public static final int SettingBar_bar_leftDrawableTint = 3;
        public static final int SettingBar_bar_leftText = 4;
        public static final int SettingBar_bar_leftTextColor = 5;
        public static final int SettingBar_bar_leftTextHint = 6;
        public static final int SettingBar_bar_leftTextSize = 7;
        public static final int SettingBar_bar_lineDrawable = 8;
        public static final int SettingBar_bar_lineMargin = 9;
        public static final int SettingBar_bar_lineSize = 10;
        public static final int SettingBar_bar_lineVisible = 11;
        public static final int SettingBar_bar_rightAddEndLayout = 12;
        public static final int SettingBar_bar_rightDrawable = 13;
        public static final int SettingBar_bar_rightDrawablePadding = 14;
        public static final int SettingBar_bar_rightDrawableSize = 15;
        public static final int SettingBar_bar_rightDrawableTint = 16;
        public static final int SettingBar_bar_rightText = 17;
        public static final int SettingBar_bar_rightTextColor = 18;
        public static final int SettingBar_bar_rightTextHint = 19;
        public static final int SettingBar_bar_rightTextSize = 20;
        public static final int ShadowView_shadowBottomHeight = 0;
        public static final int ShadowView_shadowCardColor = 1;
        public static final int ShadowView_shadowColor = 2;
        public static final int ShadowView_shadowLeftHeight = 3;
        public static final int ShadowView_shadowOffsetX = 4;
        public static final int ShadowView_shadowOffsetY = 5;
        public static final int ShadowView_shadowRadius = 6;
        public static final int ShadowView_shadowRightHeight = 7;
        public static final int ShadowView_shadowRound = 8;
        public static final int ShadowView_shadowShape = 9;
        public static final int ShadowView_shadowTopHeight = 10;
        public static final int[] BannerView = {2130968577, 2130968661, 2130968940, 2130969938, 2130969961, 2130970228};
        public static final int[] DotView = {2130968576, 2130968594, 2130968595, 2130968598};
        public static final int[] FullscreenAttrs = {2130969028, 2130969029};
        public static final int[] SettingBar = {2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704};
        public static final int[] ShadowView = {2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969953};

        private styleable() {
        }
    }
}

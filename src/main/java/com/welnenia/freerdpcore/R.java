package com.welnenia.freerdpcore;

public final class R {

    public static final class array {
        public static final int colors_array = 0x7f090000;
        public static final int colors_values_array = 0x7f090001;
        public static final int resolutions_array = 0x7f090002;
        public static final int resolutions_values_array = 0x7f090003;
        public static final int security_array = 0x7f090004;
        public static final int security_values_array = 0x7f090005;
    }

    public static final class attr {
        public static final int bounds_default = 0x7f010002;
        public static final int bounds_max = 0x7f010001;
        public static final int bounds_min = 0x7f010000;
    }

    public static final class color {
        public static final int button_text_color = 0x7f050003;
        public static final int separator_background_color = 0x7f050001;
        public static final int separator_frame_color = 0x7f050000;
        public static final int separator_text_color = 0x7f050002;
    }

    public static final class dimen {
        public static final int key_height = 0x7f060000;
    }

    public static final class drawable {
        public static final int button_background = 0x7f020000;
        public static final int green_check = 0x7f020001;
        public static final int icon_button_add = 0x7f020002;
        public static final int icon_button_cancel = 0x7f020003;
        public static final int icon_edittext_clear = 0x7f020004;
        public static final int icon_edittext_search = 0x7f020005;
        public static final int icon_menu_about = 0x7f020007;
        public static final int icon_menu_add = 0x7f020008;
        public static final int icon_menu_close = 0x7f020009;
        public static final int icon_menu_disconnect = 0x7f02000a;
        public static final int icon_menu_exit = 0x7f02000b;
        public static final int icon_menu_ext_keyboard = 0x7f02000c;
        public static final int icon_menu_help = 0x7f02000d;
        public static final int icon_menu_preferences = 0x7f02000e;
        public static final int icon_menu_settings = 0x7f02000f;
        public static final int icon_menu_sys_keyboard = 0x7f020010;
        public static final int icon_menu_touch_pointer = 0x7f020011;
        public static final int search_plate = 0x7f020014;
        public static final int separator_background = 0x7f020015;
        public static final int sym_keyboard_arrows = 0x7f020016;
        public static final int sym_keyboard_arrows_black = 0x7f020017;
        public static final int sym_keyboard_delete = 0x7f020018;
        public static final int sym_keyboard_down_arrow = 0x7f020019;
        public static final int sym_keyboard_down_arrow_black = 0x7f02001a;
        public static final int sym_keyboard_feedback_delete = 0x7f02001b;
        public static final int sym_keyboard_feedback_return = 0x7f02001c;
        public static final int sym_keyboard_left_arrow = 0x7f02001d;
        public static final int sym_keyboard_left_arrow_black = 0x7f02001e;
        public static final int sym_keyboard_menu = 0x7f02001f;
        public static final int sym_keyboard_menu_black = 0x7f020020;
        public static final int sym_keyboard_return = 0x7f020021;
        public static final int sym_keyboard_right_arrow = 0x7f020022;
        public static final int sym_keyboard_right_arrow_black = 0x7f020023;
        public static final int sym_keyboard_up_arrow = 0x7f020024;
        public static final int sym_keyboard_up_arrow_black = 0x7f020025;
        public static final int sym_keyboard_winkey = 0x7f020026;
        public static final int sym_keyboard_winkey_black = 0x7f020027;
        public static final int touch_pointer_default = 0x7f020029;
        public static final int touch_pointer_extkeyboard = 0x7f02002a;
        public static final int touch_pointer_keyboard = 0x7f02002b;
        public static final int touch_pointer_lclick = 0x7f02002c;
        public static final int touch_pointer_rclick = 0x7f02002d;
        public static final int touch_pointer_reset = 0x7f02002e;
        public static final int touch_pointer_scroll = 0x7f02002f;
        public static final int icon_launcher_welnenia = 2130837510;
        public static final int icon_star_off = 0x7f020012;
        public static final int icon_star_on = 0x7f020013;
        public static final int touch_pointer_active = 0x7f020028;
    }

    public static final class id {
        public static final int about = 0x7f0c0029;
        public static final int appSettings = 0x7f0c0027;
        public static final int bookmark_connect = 0x7f0c0023;
        public static final int bookmark_delete = 0x7f0c0025;
        public static final int bookmark_edit = 0x7f0c0024;
        public static final int bookmark_icon1 = 0x7f0c0000;
        public static final int bookmark_icon2 = 0x7f0c0003;
        public static final int bookmark_text1 = 0x7f0c0001;
        public static final int bookmark_text2 = 0x7f0c0002;
        public static final int buttonLoginLogout = 0x7f0c0022;
        public static final int buttonNoRating = 0x7f0c0011;
        public static final int buttonRate = 0x7f0c000f;
        public static final int buttonRemindLater = 0x7f0c0010;
        public static final int chkBoxAutoConnect = 0x7f0c0021;
        public static final int chkBoxShowPassword = 0x7f0c0020;
        public static final int clear_search_btn = 0x7f0c001f;
        public static final int editTextDomain = 0x7f0c0007;
        public static final int editTextPassword = 0x7f0c0006;
        public static final int editTextUsername = 0x7f0c0005;
        public static final int exit = 0x7f0c002a;
        public static final int extended_keyboard = 0x7f0c0013;
        public static final int extended_keyboard_header = 0x7f0c0018;
        public static final int help = 0x7f0c0028;
        public static final int listViewBookmarks = 0x7f0c000b;
        public static final int newBookmark = 0x7f0c0026;
        public static final int preference_button = 0x7f0c0004;
        public static final int preference_image = 0x7f0c000d;
        public static final int sessionScrollView = 0x7f0c0014;
        public static final int sessionView = 0x7f0c0015;
        public static final int session_disconnect = 0x7f0c001c;
        public static final int session_ext_keyboard = 0x7f0c002d;
        public static final int session_root_view = 0x7f0c0012;
        public static final int session_sys_keyboard = 0x7f0c002c;
        public static final int session_touch_pointer = 0x7f0c002b;
        public static final int superBarEditText = 0x7f0c001e;
        public static final int touchPointerView = 0x7f0c0016;
        public static final int webViewWelcome = 0x7f0c000c;
        public static final int zoomControls = 0x7f0c0017;
        public static final int list_header_title = 2131492878;
        public static final int message = 2131492872;
        public static final int checkBox = 2131492873;
        public static final int session_text2 = 2131492891;
        public static final int search_plate = 2131492893;
        public static final int session_screenshot = 2131492889;
        public static final int session_text1 = 2131492890;
        public static final int superBar = 2131492874;
    }

    public static final class integer {
        public static final int keycode_F1 = 0x7f070020;
        public static final int keycode_F10 = 0x7f070029;
        public static final int keycode_F11 = 0x7f07002a;
        public static final int keycode_F12 = 0x7f07002b;
        public static final int keycode_F2 = 0x7f070021;
        public static final int keycode_F3 = 0x7f070022;
        public static final int keycode_F4 = 0x7f070023;
        public static final int keycode_F5 = 0x7f070024;
        public static final int keycode_F6 = 0x7f070025;
        public static final int keycode_F7 = 0x7f070026;
        public static final int keycode_F8 = 0x7f070027;
        public static final int keycode_F9 = 0x7f070028;
        public static final int keycode_backspace = 0x7f070004;
        public static final int keycode_cursor_keyboard = 0x7f070000;
        public static final int keycode_delete = 0x7f07002f;
        public static final int keycode_down = 0x7f070035;
        public static final int keycode_end = 0x7f070031;
        public static final int keycode_enter = 0x7f070003;
        public static final int keycode_esc = 0x7f070007;
        public static final int keycode_home = 0x7f070030;
        public static final int keycode_insert = 0x7f07002e;
        public static final int keycode_left = 0x7f070036;
        public static final int keycode_menu = 0x7f070006;
        public static final int keycode_numpad_0 = 0x7f07000c;
        public static final int keycode_numpad_1 = 0x7f07000d;
        public static final int keycode_numpad_2 = 0x7f07000e;
        public static final int keycode_numpad_3 = 0x7f07000f;
        public static final int keycode_numpad_4 = 0x7f070010;
        public static final int keycode_numpad_5 = 0x7f070011;
        public static final int keycode_numpad_6 = 0x7f070012;
        public static final int keycode_numpad_7 = 0x7f070013;
        public static final int keycode_numpad_8 = 0x7f070014;
        public static final int keycode_numpad_9 = 0x7f070015;
        public static final int keycode_numpad_add = 0x7f070016;
        public static final int keycode_numpad_comma = 0x7f070017;
        public static final int keycode_numpad_divide = 0x7f070018;
        public static final int keycode_numpad_enter = 0x7f070019;
        public static final int keycode_numpad_equals = 0x7f07001c;
        public static final int keycode_numpad_keyboard = 0x7f070001;
        public static final int keycode_numpad_left_paren = 0x7f07001e;
        public static final int keycode_numpad_multiply = 0x7f07001a;
        public static final int keycode_numpad_numlock = 0x7f07001d;
        public static final int keycode_numpad_right_paren = 0x7f07001f;
        public static final int keycode_numpad_subtract = 0x7f07001b;
        public static final int keycode_pgdn = 0x7f070033;
        public static final int keycode_pgup = 0x7f070032;
        public static final int keycode_print = 0x7f07002d;
        public static final int keycode_right = 0x7f070037;
        public static final int keycode_specialkeys_keyboard = 0x7f070002;
        public static final int keycode_tab = 0x7f07002c;
        public static final int keycode_toggle_alt = 0x7f07000b;
        public static final int keycode_toggle_ctrl = 0x7f070009;
        public static final int keycode_toggle_shift = 0x7f07000a;
        public static final int keycode_toggle_win = 0x7f070008;
        public static final int keycode_up = 0x7f070034;
        public static final int keycode_win = 0x7f070005;
    }

    public static final class layout {
        public static final int bookmark_list_item = 0x7f030000;
        public static final int button_preference = 0x7f030001;
        public static final int credentials = 0x7f030002;
        public static final int dont_show_again_dialog = 0x7f030003;
        public static final int home = 0x7f030004;
        public static final int inapppurchase_preference = 0x7f030005;
        public static final int list_header = 0x7f030006;
        public static final int rating_dialog = 0x7f030007;
        public static final int session = 0x7f030008;
        public static final int session_list_item = 0x7f030009;
        public static final int super_bar = 0x7f03000a;
        public static final int tsxconnect_settings = 0x7f03000b;
    }

    public static final class menu {
        public static final int bookmark_context_menu = 0x7f0b0000;
        public static final int home_menu = 0x7f0b0001;
        public static final int session_menu = 0x7f0b0002;
    }

    public static final class string {
        public static final int apprater_dlg_msg_rating = 0x7f080083;
        public static final int apprater_dlg_title_rating = 0x7f080082;
        public static final int apprater_no_thanks = 0x7f080081;
        public static final int apprater_rate = 0x7f08007f;
        public static final int apprater_remind_me_later = 0x7f080080;
        public static final int cancel = 0x7f080002;
        public static final int cont = 0x7f080003;
        public static final int dlg_dont_show_again = 0x7f080070;
        public static final int dlg_msg_about = 0x7f08006b;
        public static final int dlg_msg_buy_rdh = 0x7f080092;
        public static final int dlg_msg_buypro = 0x7f08008e;
        public static final int dlg_msg_clear_cert_cache = 0x7f080074;
        public static final int dlg_msg_connecting = 0x7f080068;
        public static final int dlg_msg_create_bookmark_after_qc = 0x7f08006d;
        public static final int dlg_msg_create_shortcut = 0x7f080067;
        public static final int dlg_msg_exit = 0x7f080072;
        public static final int dlg_msg_logging_in = 0x7f080069;
        public static final int dlg_msg_rdh_ad = 0x7f080090;
        public static final int dlg_msg_rdh_already_purchased = 0x7f080093;
        public static final int dlg_msg_tsxconnect_login_success = 0x7f08008c;
        public static final int dlg_msg_verify_certificate = 0x7f080064;
        public static final int dlg_save_bookmark = 0x7f08006f;
        public static final int dlg_title_about = 0x7f08006a;
        public static final int dlg_title_buypro = 0x7f08008d;
        public static final int dlg_title_clear_cert_cache = 0x7f080073;
        public static final int dlg_title_create_bookmark_after_qc = 0x7f08006c;
        public static final int dlg_title_create_shortcut = 0x7f080066;
        public static final int dlg_title_credentials = 0x7f080065;
        public static final int dlg_title_exit = 0x7f080071;
        public static final int dlg_title_inapppurchase = 0x7f080091;
        public static final int dlg_title_rdh_ad = 0x7f08008f;
        public static final int dlg_title_save_bookmark = 0x7f08006e;
        public static final int dlg_title_tsxconnect_login_success = 0x7f08008b;
        public static final int dlg_title_verify_certificate = 0x7f080063;
        public static final int error_bookmark_incomplete = 0x7f08005e;
        public static final int error_bookmark_incomplete_title = 0x7f08005d;
        public static final int error_connection_failure = 0x7f08005f;
        public static final int error_tsxconnect_bookmark_offline = 0x7f08007e;
        public static final int error_tsxconnect_no_credentials = 0x7f08007d;
        public static final int error_tsxconnect_open_tunnel = 0x7f08007c;
        public static final int error_tsxconnect_tunnel_error = 0x7f08007b;
        public static final int info_capabilities_changed = 0x7f080060;
        public static final int info_reset_failed = 0x7f080062;
        public static final int info_reset_success = 0x7f080061;
        public static final int info_tsxconnect_connection_error = 0x7f08007a;
        public static final int info_tsxconnect_incompatible_server = 0x7f080076;
        public static final int info_tsxconnect_login_failed_internal = 0x7f080079;
        public static final int info_tsxconnect_login_failed_password = 0x7f080078;
        public static final int info_tsxconnect_login_failed_username = 0x7f080077;
        public static final int list_placeholder_add_bookmark = 0x7f08001e;
        public static final int list_placeholder_connecting = 0x7f080019;
        public static final int list_placeholder_connection_error = 0x7f08001b;
        public static final int list_placeholder_disconnecting = 0x7f08001a;
        public static final int list_placeholder_invalid_username = 0x7f08001d;
        public static final int list_placeholder_login = 0x7f080017;
        public static final int list_placeholder_no_servers = 0x7f080018;
        public static final int list_placeholder_reconnecting = 0x7f08009b;
        public static final int list_placeholder_wrong_password = 0x7f08001c;
        public static final int login = 0x7f080004;
        public static final int logout = 0x7f080005;
        public static final int menu_about = 0x7f080007;
        public static final int menu_app_settings = 0x7f08000a;
        public static final int menu_connect = 0x7f08000c;
        public static final int menu_delete = 0x7f08000e;
        public static final int menu_disconnect = 0x7f080013;
        public static final int menu_edit = 0x7f08000d;
        public static final int menu_exit = 0x7f080006;
        public static final int menu_ext_keyboard = 0x7f080010;
        public static final int menu_help = 0x7f080008;
        public static final int menu_home = 0x7f080012;
        public static final int menu_new_bookmark = 0x7f080009;
        public static final int menu_sys_keyboard = 0x7f08000f;
        public static final int menu_title_bookmark = 0x7f08000b;
        public static final int menu_touch_pointer = 0x7f080011;
        public static final int no = 0x7f080001;
        public static final int resolution_automatic = 0x7f08002d;
        public static final int resolution_custom = 0x7f08002e;
        public static final int search_hint = 0x7f080016;
        public static final int section_active_sessions = 0x7f080015;
        public static final int section_bookmarks = 0x7f080014;
        public static final int section_tsxconnect_offline = 0x7f08009a;
        public static final int section_tsxconnect_online = 0x7f080099;
        public static final int service_tsxconnect_label = 0x7f080098;
        public static final int settings_advanced = 0x7f08003a;
        public static final int settings_auto_discover_setup = 0x7f080095;
        public static final int settings_cat_advanced = 0x7f08003b;
        public static final int settings_cat_credentials = 0x7f080023;
        public static final int settings_cat_gateway = 0x7f08003f;
        public static final int settings_cat_host = 0x7f08001f;
        public static final int settings_cat_inapppurchases = 0x7f080096;
        public static final int settings_cat_performance = 0x7f080032;
        public static final int settings_cat_power = 0x7f080050;
        public static final int settings_cat_screen = 0x7f08002a;
        public static final int settings_cat_security = 0x7f080052;
        public static final int settings_cat_settings = 0x7f080028;
        public static final int settings_cat_tsxconnect = 0x7f080094;
        public static final int settings_cat_ui = 0x7f080049;
        public static final int settings_colors = 0x7f08002b;
        public static final int settings_console_mode = 0x7f080046;
        public static final int settings_credentials = 0x7f080024;
        public static final int settings_description_after_minutes = 0x7f080055;
        public static final int settings_description_disabled = 0x7f080056;
        public static final int settings_domain = 0x7f080027;
        public static final int settings_enable_3g_settings = 0x7f08003c;
        public static final int settings_enable_gateway_settings = 0x7f080040;
        public static final int settings_gateway_settings = 0x7f080041;
        public static final int settings_height = 0x7f080030;
        public static final int settings_hostname = 0x7f080021;
        public static final int settings_inapppurchase_rdh_license = 0x7f080097;
        public static final int settings_label = 0x7f080020;
        public static final int settings_password = 0x7f080026;
        public static final int settings_password_empty = 0x7f080048;
        public static final int settings_password_present = 0x7f080047;
        public static final int settings_perf_desktop_composition = 0x7f080036;
        public static final int settings_perf_font_smoothing = 0x7f080035;
        public static final int settings_perf_full_window_drag = 0x7f080037;
        public static final int settings_perf_menu_animation = 0x7f080038;
        public static final int settings_perf_remotefx = 0x7f080033;
        public static final int settings_perf_theming = 0x7f080039;
        public static final int settings_perf_wallpaper = 0x7f080034;
        public static final int settings_performance = 0x7f080031;
        public static final int settings_performance_3g = 0x7f08003e;
        public static final int settings_port = 0x7f080022;
        public static final int settings_power_disconnect_timeout = 0x7f080051;
        public static final int settings_redirect_sdcard = 0x7f080042;
        public static final int settings_remote_program = 0x7f080044;
        public static final int settings_resolution = 0x7f08002c;
        public static final int settings_screen = 0x7f080029;
        public static final int settings_screen_3g = 0x7f08003d;
        public static final int settings_security = 0x7f080043;
        public static final int settings_security_accept_certificates = 0x7f080053;
        public static final int settings_security_clear_certificate_cache = 0x7f080054;
        public static final int settings_tsxconnect_account_prompt = 0x7f080087;
        public static final int settings_tsxconnect_auto_connect = 0x7f08008a;
        public static final int settings_tsxconnect_default_username = 0x7f080084;
        public static final int settings_tsxconnect_description = 0x7f080086;
        public static final int settings_tsxconnect_header = 0x7f080085;
        public static final int settings_tsxconnect_password_prompt = 0x7f080088;
        public static final int settings_tsxconnect_show_password = 0x7f080089;
        public static final int settings_ui_ask_on_exit = 0x7f08004f;
        public static final int settings_ui_auto_scroll_touchpointer = 0x7f08004e;
        public static final int settings_ui_hide_status_bar = 0x7f08004a;
        public static final int settings_ui_hide_zoom_controls = 0x7f08004b;
        public static final int settings_ui_invert_scrolling = 0x7f08004d;
        public static final int settings_ui_swap_mouse_buttons = 0x7f08004c;
        public static final int settings_username = 0x7f080025;
        public static final int settings_width = 0x7f08002f;
        public static final int settings_work_dir = 0x7f080045;
        public static final int title_about = 0x7f08005c;
        public static final int title_application_settings = 0x7f080058;
        public static final int title_auto_discovery_setup = 0x7f080075;
        public static final int title_bookmark_settings = 0x7f080057;
        public static final int title_create_shortcut = 0x7f08005a;
        public static final int title_help = 0x7f08005b;
        public static final int title_home = 0x7f080059;
        public static final int yes = 0x7f080000;
    }

    public static final class style {
        public static final int ButtonText = 0x7f0a0003;
        public static final int GetStartedHeaderText = 0x7f0a0005;
        public static final int GetStartedText = 0x7f0a0006;
        public static final int LabelText = 0x7f0a0004;
        public static final int SettingsCategory = 0x7f0a0002;
        public static final int Theme_Main = 0x7f0a0001;
        public static final int Theme_Settings = 0x7f0a0000;
    }

    public static final class styleable {
        public static final int IntEditTextPreference_bounds_default = 0x00000002;
        public static final int IntEditTextPreference_bounds_max = 0x00000001;
        public static final int IntEditTextPreference_bounds_min = 0;
        public static final int[] IntEditTextPreference = {0x7f010000, 0x7f010001, 0x7f010002};
    }

    public static final class xml {
        public static final int advanced_settings = 0x7f040000;
        public static final int application_settings = 0x7f040001;
        public static final int bookmark_settings = 0x7f040002;
        public static final int credentials_settings = 0x7f040003;
        public static final int cursor_keyboard = 0x7f040004;
        public static final int gateway_settings = 0x7f040005;
        public static final int modifiers_keyboard = 0x7f040006;
        public static final int numpad_keyboard = 0x7f040007;
        public static final int performance_flags = 0x7f040008;
        public static final int performance_flags_3g = 0x7f040009;
        public static final int screen_settings = 0x7f04000a;
        public static final int screen_settings_3g = 0x7f04000b;
        public static final int specialkeys_keyboard = 0x7f04000d;
    }
}

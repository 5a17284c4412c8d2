package com.elrara.libs;

public final class R {
    public static final class anim {
        public static final int popupwindow_share_enter=0x7f040000;
        public static final int popupwindow_share_exit=0x7f040001;
    }
    public static final class color {
        public static final int bg_upgrade_btn_pressed=0x7f070002;
        public static final int login_divider=0x7f07000a;
        public static final int login_gray=0x7f07000b;
        public static final int login_light_blue=0x7f07000c;
        public static final int market_rating_txt_normal=0x7f07000d;
        public static final int market_rating_txt_pressed=0x7f07000e;
        public static final int popwindow_share_bg=0x7f070010;
        public static final int popwindow_share_cancel_normal=0x7f070011;
        public static final int popwindow_share_cancle_selected=0x7f070012;
        public static final int popwindow_share_txt=0x7f070013;
        public static final int txt_color_market_rating_selector=0x7f07001d;
        public static final int txt_fetch_verification_code_selector=0x7f07001e;
        public static final int white=0x7f07001c;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060001;
        public static final int activity_vertical_margin=0x7f060002;
    }
    public static final class drawable {
        public static final int bg_login_verify_selector=0x7f020017;
        public static final int bg_market_rating_btn_selector=0x7f02001b;
        public static final int bg_market_rating_button_normal=0x7f02001c;
        public static final int bg_market_rating_button_pressed=0x7f02001d;
        public static final int bg_qq_selector=0x7f020020;
        public static final int bg_share_cancel_btn_selector=0x7f020021;
        public static final int bg_share_cancel_button_normal=0x7f020022;
        public static final int bg_share_cancel_button_pressed=0x7f020023;
        public static final int bg_splash_button_shape=0x7f020025;
        public static final int bg_upgrade_btn_selector=0x7f020027;
        public static final int bg_upgrade_dialog_shape=0x7f020028;
        public static final int bg_verification_code_nomal=0x7f020029;
        public static final int bg_verification_code_selected=0x7f02002a;
        public static final int bg_wx_friend_selector=0x7f02002c;
        public static final int bg_wx_friendster_selector=0x7f02002d;
        public static final int icon_default_cricle=0x7f020060;
        public static final int icon_default_rectangle=0x7f020061;
        public static final int icon_default_round=0x7f020062;
        public static final int icon_h5_error_normal=0x7f020064;
        public static final int icon_h5_error_pressed=0x7f020065;
        public static final int icon_h5_error_selector=0x7f020066;
        public static final int icon_login_phone=0x7f02006a;
        public static final int icon_login_verify=0x7f02006c;
        public static final int icon_market_rating=0x7f02006e;
        public static final int icon_qq_normal=0x7f02007c;
        public static final int icon_qq_selected=0x7f02007d;
        public static final int icon_upgrade_attach_check_normal=0x7f020084;
        public static final int icon_upgrade_attach_check_selected=0x7f020085;
        public static final int icon_upgrade_attach_selector=0x7f020086;
        public static final int icon_wx_friend_normal=0x7f020088;
        public static final int icon_wx_friend_selected=0x7f020089;
        public static final int icon_wx_friendster_normal=0x7f02008a;
        public static final int icon_wx_friendster_selected=0x7f02008b;
        public static final int matrix_lib_picker_bg_line=0x7f0200a9;
        public static final int matrix_lib_wheel_val=0x7f0200aa;
    }
    public static final class id {
        public static final int dialog_market_rating_btn_ok=0x7f0a004b;
        public static final int dialog_market_rating_layout_refuse=0x7f0a004c;
        public static final int dialog_market_rating_txt_refuse=0x7f0a004d;
        public static final int dt_login_phone_edt=0x7f0a006b;
        public static final int dt_login_protocol_txt=0x7f0a0074;
        public static final int dt_login_submit_btn=0x7f0a0072;
        public static final int dt_login_verify_btn=0x7f0a006f;
        public static final int dt_login_verify_edt=0x7f0a0070;
        public static final int h5_index_head=0x7f0a001a;
        public static final int h5_layout_tips=0x7f0a001f;
        public static final int h5_loading_loading_anim_txt=0x7f0a008f;
        public static final int h5_loading_loading_desc_txt=0x7f0a008e;
        public static final int h5_loading_loading_imageview=0x7f0a008d;
        public static final int h5_loading_loading_layout=0x7f0a008c;
        public static final int h5_loading_tips_imageview=0x7f0a008a;
        public static final int h5_loading_tips_layout=0x7f0a0089;
        public static final int h5_loading_tips_txt=0x7f0a008b;
        public static final int h5_title_btn_back=0x7f0a001b;
        public static final int h5_title_btn_refresh=0x7f0a001c;
        public static final int h5_title_txt=0x7f0a001d;
        public static final int layout_upgrade_attach=0x7f0a0050;
        public static final int layout_upgrade_choose=0x7f0a0053;
        public static final int login_phone_divider=0x7f0a006c;
        public static final int login_phone_icon=0x7f0a006a;
        public static final int login_phone_layout=0x7f0a0069;
        public static final int login_tip_txt=0x7f0a0073;
        public static final int login_verify_divider=0x7f0a0071;
        public static final int login_verify_icon=0x7f0a006e;
        public static final int login_verify_layout=0x7f0a006d;
        public static final int mine_privacy_content=0x7f0a001e;
        public static final int popwindow_share_cancel=0x7f0a0088;
        public static final int popwindow_share_gridview=0x7f0a0087;
        public static final int popwindow_share_title_txt=0x7f0a0086;
        public static final int splash_advert_imageview=0x7f0a0045;
        public static final int splash_app_name_textview=0x7f0a0042;
        public static final int splash_default_layout=0x7f0a0040;
        public static final int splash_environment_txt=0x7f0a0047;
        public static final int splash_first_logo=0x7f0a0044;
        public static final int splash_link_txt=0x7f0a0046;
        public static final int splash_logo_imageview=0x7f0a0041;
        public static final int splash_slogan_textview=0x7f0a0043;
        public static final int upgrade_attach_cb=0x7f0a0051;
        public static final int upgrade_attach_tip_txt=0x7f0a0052;
        public static final int upgrade_cancel_txt=0x7f0a0054;
        public static final int upgrade_desc_txt=0x7f0a004f;
        public static final int upgrade_force_txt=0x7f0a0056;
        public static final int upgrade_ok_txt=0x7f0a0055;
        public static final int upgrade_title_txt=0x7f0a004e;
    }
    public static final class layout {
        public static final int activity_h5=0x7f030003;
        public static final int activity_splash=0x7f03000a;
        public static final int dialog_market_rating=0x7f03000c;
        public static final int dialog_upgrade=0x7f03000d;
        public static final int layout_dt_login=0x7f030015;
        public static final int popwindow_share=0x7f03001b;
        public static final int view_h5_loading=0x7f03001c;
    }
    public static final class raw {
        public static final int msg_notify=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f080004;
        public static final int dt_network_exception=0x7f08000f;
        public static final int hint_verification_code=0x7f080011;
        public static final int login_fetch_verification_code=0x7f080014;
        public static final int login_input_phone_number=0x7f080015;
        public static final int login_protocol=0x7f080016;
        public static final int login_sure=0x7f080017;
        public static final int login_tips=0x7f080018;
        public static final int market_rating_btn_txt=0x7f08001a;
        public static final int market_rating_tips=0x7f08001b;
        public static final int market_rating_tips_refuse=0x7f08001c;
    }
    public static final class style {
        public static final int AppTheme=0x7f090001;
        public static final int SplashScreenTheme=0x7f090002;
        public static final int market_rating_star=0x7f09000a;
        public static final int popupwindow_share=0x7f09000d;
        public static final int standard_dialog=0x7f09000e;
    }
}

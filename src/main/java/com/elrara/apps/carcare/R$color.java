package com.elrara.apps.carcare;

public final class R$color {
    public static final int activity_bg = 2131165184;
    public static final int ad_bg_transparent_dark = 2131165185;
    public static final int bg_upgrade_btn_pressed = 2131165186;
    public static final int car_brand_dialog_layout = 2131165187;
    public static final int car_brand_indicator = 2131165188;
    public static final int car_care_input_txt_color = 2131165189;
    public static final int common_deep_blue = 2131165190;
    public static final int common_shallow_blue = 2131165191;
    public static final int divider = 2131165192;
    public static final int line_gray = 2131165193;
    public static final int login_divider = 2131165194;
    public static final int login_gray = 2131165195;
    public static final int login_light_blue = 2131165196;
    public static final int market_rating_txt_normal = 2131165197;
    public static final int market_rating_txt_pressed = 2131165198;
    public static final int personal_item_pressed = 2131165199;
    public static final int popwindow_share_bg = 2131165200;
    public static final int popwindow_share_cancel_normal = 2131165201;
    public static final int popwindow_share_cancle_selected = 2131165202;
    public static final int popwindow_share_txt = 2131165203;
    public static final int primary = 2131165204;
    public static final int text1 = 2131165205;
    public static final int text2 = 2131165206;
    public static final int text3 = 2131165207;
    public static final int text_primary = 2131165208;
    public static final int title_bg = 2131165209;
    public static final int titlebar_button_pressed = 2131165210;
    public static final int welcome_txt_color = 2131165211;
    public static final int white = 2131165212;
    public static final int txt_color_market_rating_selector = 2131165213;
    public static final int txt_fetch_verification_code_selector = 2131165214;
}

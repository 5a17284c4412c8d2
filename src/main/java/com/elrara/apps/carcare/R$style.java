package com.elrara.apps.carcare;

public final class R$style
{
    public static final int AppBaseTheme = 2131296256;
    public static final int AppTheme = 2131296257;
    public static final int SplashScreenTheme = 2131296258;
    public static final int activityAnimation = 2131296259;
    public static final int calculate_result_item_layout = 2131296260;
    public static final int calculate_result_left_txt = 2131296261;
    public static final int calculate_result_right_txt = 2131296262;
    public static final int divider = 2131296263;
    public static final int divider_with_margin = 2131296264;
    public static final int login_crown_txt = 2131296265;
    public static final int market_rating_star = 2131296266;
    public static final int personal_center_item = 2131296267;
    public static final int popupwindow_enter = 2131296268;
    public static final int popupwindow_share = 2131296269;
    public static final int standard_dialog = 2131296270;
}

package com.elrara.apps.carcare;

public final class R$layout {
    public static final int activity_calculate_result = 2130903040;
    public static final int activity_car_brand_list = 2130903041;
    public static final int activity_dt_h5 = 2130903042;
    public static final int activity_h5 = 2130903043;
    public static final int activity_help_activity = 2130903044;
    public static final int activity_login = 2130903045;
    public static final int activity_main = 2130903046;
    public static final int activity_my_car = 2130903047;
    public static final int activity_personal_center = 2130903048;
    public static final int activity_select_care_items = 2130903049;
    public static final int activity_splash = 2130903050;
    public static final int dialog_alert_layout = 2130903051;
    public static final int dialog_market_rating = 2130903052;
    public static final int dialog_upgrade = 2130903053;
    public static final int item_car_brand = 2130903054;
    public static final int item_my_car = 2130903055;
    public static final int item_select_care_item = 2130903056;
    public static final int layout_advert = 2130903057;
    public static final int layout_dt_ad_base = 2130903058;
    public static final int layout_dt_banner_view = 2130903059;
    public static final int layout_dt_icon_desc_ad_view = 2130903060;
    public static final int layout_dt_login = 2130903061;
    public static final int layout_dt_message_view = 2130903062;
    public static final int layout_empty_view = 2130903063;
    public static final int layout_include_title_bar = 2130903064;
    public static final int layout_select_care_items_head = 2130903065;
    public static final int layout_year_month_picker = 2130903066;
    public static final int popwindow_share = 2130903067;
    public static final int view_h5_loading = 2130903068;
}

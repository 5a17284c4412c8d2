package com.elrara.apps.carcare;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131099649;
    public static final int activity_vertical_margin = 2131099650;
    public static final int btn_corner_radius = 2131099651;
    public static final int car_care_input_item_edit_txt_margin_right = 2131099652;
    public static final int car_care_input_item_margin_left = 2131099653;
    public static final int car_care_input_item_margin_right = 2131099654;
    public static final int car_care_input_item_right_txt_drawable_padding = 2131099655;
    public static final int car_care_input_txt_size = 2131099656;
    public static final int item_divider_size = 2131099657;
    public static final int item_my_car_content_margin_horizontal = 2131099658;
    public static final int item_my_car_line_margin = 2131099659;
    public static final int item_my_car_txt_size = 2131099660;
    public static final int select_car_item_drawable_padding = 2131099661;
    public static final int select_care_item_item_margin_left = 2131099662;
    public static final int select_care_item_item_padding = 2131099663;
    public static final int select_care_item_line_margin = 2131099664;
    public static final int select_care_item_txt_size = 2131099665;
    public static final int small_icon_size = 2131099666;
    public static final int text_l = 2131099667;
    public static final int text_m = 2131099668;
    public static final int text_xl = 2131099669;
    public static final int welcome_content = 2131099670;
    public static final int welcome_title = 2131099671;
    public static final int item_car_care_input_height = 2131099648;
}

package com.elrara.dsp.dtdsp;

public final class R$id {

    public static final int dt_ad_base_vsb_content;
    public static final int dt_h5_index_head = 0x7f0a0014;

    static {
        dt_ad_base_vsb_content = 0x7f0a0065;
    }

    public static final int dt_h5_progress_bar;
    public static final int dt_h5_title_btn_back = 0x7f0a0015;
    public static final int dt_h5_title_btn_refresh = 0x7f0a0016;
    public static final int dt_h5_title_txt = 0x7f0a0017;
    public static final int dt_h5_webview = 0x7f0a0018;

    static {
        dt_h5_progress_bar = 0x7f0a0019;
    }

    public static final int dt_icon_desc_img_picture;
    public static final int dt_icon_desc_title_txt;
    public static final int dt_icon_desc_txt;

    static {
        dt_icon_desc_img_picture = 0x7f0a0066;
        dt_icon_desc_title_txt = 0x7f0a0067;
        dt_icon_desc_txt = 0x7f0a0068;
    }

    public static final int dt_message_view_action_btn;
    public static final int dt_message_view_desc;
    public static final int dt_message_view_img_picture;

    static {
        dt_message_view_action_btn = 0x7f0a0076;
        dt_message_view_desc = 0x7f0a0077;
        dt_message_view_img_picture = 0x7f0a0075;
    }
}

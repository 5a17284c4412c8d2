package com.elrara.dsp.dtdsp;

public final class R$drawable {

    public static final int dt_bg_round_deep_orange = 0x7f02003a;
    public static final int dt_bg_round_orange = 0x7f02003b;
    public static final int dt_bg_round_red = 0x7f02003c;
    public static final int dt_icon_spread = 0x7f02003d;
    public static final int dt_message_btn_selector = 0x7f02003e;
    public static final int dt_progress_bar_color = 0x7f02003f;
    public static final int dt_stream_bg = 0x7f020040;
    public static final int dt_stream_bg_icon_circle = 0x7f020041;
    public static final int dt_stream_bg_normal = 0x7f020042;
    public static final int dt_stream_bg_pressed = 0x7f020043;
    public static final int dt_stream_bg_selector = 0x7f020044;
    public static final int dt_stream_clock = 0x7f020045;
    public static final int dt_stream_icon_default_cricle = 0x7f020046;
    public static final int dt_stream_icon_star = 0x7f020047;
}

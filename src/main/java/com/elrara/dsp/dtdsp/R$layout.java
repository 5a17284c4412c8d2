package com.elrara.dsp.dtdsp;

public final class R$layout {

    public static final int activity_dt_h5 = 0x7f030002;
    public static final int layout_dt_ad_base = 0x7f030012;
    public static final int layout_dt_banner_view = 0x7f030013;
    public static final int layout_dt_icon_desc_ad_view = 0x7f030014;
    public static final int layout_dt_message_view = 0x7f030016;
}

package com.elrara.dsp.dtdsp;

public final class R$color {

    public static final int text1 = 0x7f070015;
    public static final int text2 = 0x7f070016;
    public static final int text3 = 0x7f070017;
}

package com.elrara.dsp.dtdsp;

public final class R {
}

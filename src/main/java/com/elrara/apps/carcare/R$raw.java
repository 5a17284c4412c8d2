package com.elrara.apps.carcare;

public final class R$raw {
    public static final int msg_notify = 2131034112;
}

package com.elrara.apps.carcare;

public final class R$attr {
}

package com.elrara.libs.push;

final class NoOpMiPushLogger implements com.xiaomi.a.a.c.a {
    @Override
    public void a(String content, Throwable t) {

    }

    @Override
    public void a(String content) {
    }
}

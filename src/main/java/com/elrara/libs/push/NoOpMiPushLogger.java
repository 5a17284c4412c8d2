/*
 * Discards every log line and throwable the MiPush SDK passes to it.
 */
package com.elrara.libs.push;

final class NoOpMiPushLogger implements com.xiaomi.channel.commonutils.logger.LoggerInterface {
    @Override
    public void log(String content, Throwable t) {

    }

    @Override
    public void log(String content) {
    }
}

// Stand-in for the Xiaomi MiPush SDK (LoggerInterface): the SDK's log sink.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void log(String content, Throwable t);

    void log(String content);
}

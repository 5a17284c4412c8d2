package com.elrara.libs.share.task;

/**
 * 分享回调，用于找不到分享内容时
 *
 */
public interface ShareFallbackCallback {
}

/*
 * A subclass with no overrides, kept as a separate type for the dismiss animation.
 */
package com.elrara.libs.share.popup;

// 与显示时相同：把动画值设为窗口透明度
final class SharePopupDismissAnimListener extends SharePopupShowAnimListener {

	SharePopupDismissAnimListener(SharePopup popup) {
		super(popup);
	}
}

package com.elrara.apps.carcare.dialog;

/**
 * Package-private class that declares no members.
 */
class ConfirmDialogUtil {
}

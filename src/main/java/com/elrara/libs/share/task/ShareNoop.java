/*
 * Declares a package-private class that has no members.
 */
package com.elrara.libs.share.task;

class ShareNoop {
    

}

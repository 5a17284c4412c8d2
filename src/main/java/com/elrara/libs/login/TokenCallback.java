/*
 * Result of a token exchange: either a new AuthInfo, or a failure with no details.
 */
package com.elrara.libs.login;

interface TokenCallback {

    void onSuccess(AuthInfo authInfo);

    void onFailure();

}

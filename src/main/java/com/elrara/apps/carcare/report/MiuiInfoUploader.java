/*
 * Reports whether the device runs MIUI by sending "1" or "0" as isMiui to /v1/info_upload.json.
 */
package com.elrara.apps.carcare.report;

import android.content.Context;

import com.elrara.libs.http.RequestBuilder;
import com.elrara.libs.rom.RomChecker;

public class MiuiInfoUploader {

    public static void uploadDeviceInfo( Context context ) {
        String isMiui = RomChecker.getInstance().isMiui( context ) ? "1" : "0";

        RequestBuilder.create( context, "/v1/info_upload.json" ).addParam( "isMiui", isMiui ).send();
    }
}

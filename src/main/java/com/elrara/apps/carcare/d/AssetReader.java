/*
 * Reads a whole text file from the app's assets into one string, returning an empty string if
 * reading fails.
 */
package com.elrara.apps.carcare.d;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {
    /**
     * 从assets目录中读取指定文件内容
     * @param context 上下文
     * @param fileName 要读取文件名
     * @return 返回文件内容
     */
    public static String readAssetFile(Context context, String fileName) {
        AssetManager assetManager = context.getResources().getAssets();
        InputStream inputStream = null;
        try {
            // Lines are joined without their line breaks, so a file holding the lines "a" and "b"
            // returns "ab". Bytes are decoded with the platform default charset.
            inputStream = assetManager.open(fileName);
            InputStreamReader ir = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(ir);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (IOException e) {
            // A read failure falls through to the empty-string return once the finally block has
            // closed the stream, so callers cannot tell a missing file from an empty one.
            e.printStackTrace();
        }  finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }
}

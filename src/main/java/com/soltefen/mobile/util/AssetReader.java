/*
 * Reads a named file from the app's bundled assets into a String. It returns null and logs when
 * the name is empty, when no AssetManager is held, or when opening or reading throws an
 * IOException.
 */
package com.soltefen.mobile.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.IOException;
import java.io.InputStream;

public class AssetReader {

    public static final Logger logger = LogFactory.getLogger(AssetReader.class);
    public AssetManager assets;

    /**
     * A null context leaves assets null, so every later readAsset call returns null.
     */
    public AssetReader(Context context) {
        if (context != null) {
            assets = context.getAssets();
        }
    }

    public String readAsset(String filename) {
        if (TextUtils.isEmpty(filename)) {
            logger.log('s', "Ask to read from assets empty file name");
            return null;
        }
        if (assets == null) {
            logger.log('s', "assetManager is null");
            return null;
        }
        InputStream input;
        try {
            input = assets.open(filename);
            // Read the entire asset into a local java byte array
            try (InputStream in = input) {
                // The buffer is sized from the stream's available() count, and the bytes are
                // decoded with the platform default charset.
                byte[] buffer = new byte[in.available()];
                in.read(buffer);
                in.close();
                return new String(buffer);
            }
        } catch (IOException e) {
            // The file name and the exception are both passed to the logger.
            logger.log('s', "failed to read file %s ", filename, e);
            return null;
        }
    }
}

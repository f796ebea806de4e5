package com.galdalor.android.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Wraps the response of the @see ContentAdapter.
 * This object provides various ways of converting and retrieving the result of the item.
 */
public class BBContentItem {
    protected static final String LOGTAG = BBContentItem.class.getSimpleName();
    /**
     * Raw bytes as received; every accessor converts on each call, nothing is cached.
     */
    private byte [] response;

    protected BBContentItem () {
    }

    /**
     * Gets response byte array
     * @return byte content.
     */
    public byte[] getBytes() {
        return response;
    }

    /**
     * Gets response converted into Bitmap
     * @return Bitmap image.
     */
    public Bitmap getImage() {
        // Returns null when the bytes are not a decodable image; a null response throws.
        return BitmapFactory.decodeByteArray(response, 0, response.length);
    }

    /**
     * Gets response converted into JSONObject
     * @return The response.
     */
    public JSONObject getJSON() {
        // Returns null rather than throwing when the text is not valid JSON.
        JSONObject json = null;
        try {
            // XML entities are decoded before parsing, so escaped content parses as JSON.
            json = new JSONObject(StringUtils.decodeXmlEntity(response));
        } catch (JSONException e) {
            BBLogger.error(LOGTAG, e);
        }
        return json;
    }

    /**
     * Gets response converted into String
     * @return The response.
     */
    public String getText() {
        return StringUtils.decodeXmlEntity(response);
    }

    /**
     * Stores the array as given; later changes to it show through getBytes.
     */
    public BBContentItem (byte [] response) {
        this.response = response;
    }
}

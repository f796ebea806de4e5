package com.galdalor.android.model.inner.items;

/**
 * Plain holder with public fields, so direct field writes bypass the setters.
 */
@Deprecated
public class BBContent {
    /**
     * The content encoding.
     */
    public String encoding;
    /**
     * The content source.
     */
    public String src;
    /**
     * The content type.
     */
    public BBContentType type;

    /**
     * Returns the content encoding.
     *
     * @return the content encoding
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * Returns the content source attribute.
     *
     * @return the content source attribute
     */
    public String getSrc() {
        return src;
    }

    /**
     * Returns the content type.
     *
     * @return the content type
     */
    public BBContentType getType() {
        return type;
    }

    /**
     * Sets the content encoding.
     *
     * @param encoding the content encoding
     */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * Sets the content source.
     *
     * @param src the content source
     */
    public void setSrc(String src) {
        this.src = src;
    }

    /**
     * Sets the content type.
     *
     * @param type the content type
     */
    public void setType(BBContentType type) {
        this.type = type;
    }
}

package com.galdalor.android.navigation;

/**
 * A class containing all the information needed for a navigation event.
 */
@Deprecated
public abstract class NavigationEvent {

    /**
     * The id of the target page being navigated.
     */
    protected final String targetPageId;

    /**
     * The id of the original page where navigation is initiated.
     */
    protected final String originPageId;

    /**
     * The data needed to transmit between two navigation flows.
     */
    protected String payload;

    /**
     * Creates a navigation event.
     *
     * @param targetPageId   The id of the target page being navigated.
     * @param originPageId   The id of the original page where navigation is initiated.
     */
    public NavigationEvent(final String targetPageId,
                           final String originPageId) {
        super();
        this.targetPageId = targetPageId;
        this.originPageId = originPageId;
    }

    /**
     * Return the id of the original page that navigation started from or is
     * initiated.
     *
     * @return The id of the original page.
     */
    public String getOriginId() {
        // Same value as getOriginPageId; both accessors return the same field.
        return this.originPageId;
    }

    /**
     * Return the id of the original page that navigation started from or is
     * initiated.
     *
     * @return The id of the original page.
     */
    public String getOriginPageId() {
        return this.originPageId;
    }

    /**
     * Get the payload.
     *
     * @return The payload object
     */
    public String getPayload() {
        return payload;
    }

    /**
     * Return the id of the target page that navigation would lead to.
     *
     * @return The id of the target page
     */
    public String getTargetId() {
        // Same value as getTargetPageId.
        return targetPageId;
    }

    /**
     * Return the id of the target page that navigation would lead to.
     *
     * @return The id of the target page
     */
    public String getTargetPageId() {
        return targetPageId;
    }

    /**
     * Set the payload.
     *
     * @param payload The payload object
     */
    public void setPayload(final String payload) {
        // Payload is the only mutable field; it stays null until set after construction.
        this.payload = payload;
    }

    /**
     * Subclasses may throw here when the relationship is not a NavType; FlowNavigationEvent always
     * does.
     */
    public abstract NavType getRelationship();

    /**
     * The string form is available for every subclass and is what gets logged on dispatch.
     */
    public abstract String getRelationshipAsString();
}

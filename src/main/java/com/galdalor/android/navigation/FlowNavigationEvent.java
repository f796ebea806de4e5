package com.galdalor.android.navigation;

@Deprecated
public class FlowNavigationEvent extends NavigationEvent {

    /**
     * The transition type as given by the flow; any string is accepted, including null.
     */
    private final String relationship;

    /**
     * Construct with all mandatory parameters.
     *
     * @param targetPageId   The id of the target page being navigated.
     * @param originPageId   The id of the original page where navigation is initiated.
     * @param relationship   The relationship between the origin page and the target page.
     */
    public FlowNavigationEvent(final String targetPageId,
                               final String originPageId,
                               final String relationship) {
        super(targetPageId, originPageId);
        this.relationship = relationship;
    }

    /**
     * Flow events carry a free-form transition type string, so callers must use
     * getRelationshipAsString instead.
     */
    @Override
    public NavType getRelationship() {
        throw new UnsupportedOperationException("For flow there is no NavType enum anymore");
    }

    @Override
    public String getRelationshipAsString() {
        return relationship;
    }
}

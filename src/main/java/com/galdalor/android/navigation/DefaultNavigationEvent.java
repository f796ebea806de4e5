package com.galdalor.android.navigation;

/**
 * A navigation event whose relationship between the pages is a {@link NavType}.
 */
@Deprecated
public class DefaultNavigationEvent extends NavigationEvent {

    /**
     * The type of relationship between the two pages.
     */
    private final NavType relationship;

    /**
     * Construct with all mandatory parameters.
     *
     * @param targetPageId   The id of the target page being navigated.
     * @param originPageId   The id of the original page where navigation is initiated.
     * @param relationship The relationship between the origin page and the target page.
     */
    public DefaultNavigationEvent(final String targetPageId,
                                  final String originPageId,
                                  final NavType relationship) {
        super(targetPageId, originPageId);
        this.relationship = relationship;
    }

    /**
     * Always non-null unless the constructor received null, unlike the flow event, which throws
     * here.
     */
    @Override
    public NavType getRelationship() {
        return relationship;
    }

    @Override
    public String getRelationshipAsString() {
        // Fails with NullPointerException when the event was built with a null relationship; the
        // constructor does not check it.
        return relationship.toString();
    }
}

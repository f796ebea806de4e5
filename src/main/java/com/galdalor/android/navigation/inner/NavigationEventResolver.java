/*
 * Classifies a navigation from an origin item to a target href as a DefaultNavigationEvent whose
 * NavType describes how the two pages sit in the model's sitemap. resolve tries cases in a fixed
 * order and returns the first match: experience-root origin, then external or unknown target, then
 * SELF, SIBLING, CHILD, PARENT, ROOT_ANCESTOR, ROOT and finally OTHER. To test the tree relations,
 * it indexes every sitemap child by item reference into BBLinkedSitemapChildItem records that
 * carry the parent, the siblings, the owning sitemap item and a root flag. The index is rebuilt on
 * each call, so flags changed during one resolve are not seen by the next.
 */
package com.galdalor.android.navigation.inner;

import android.net.Uri;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.inner.BBModel;
import com.galdalor.android.model.inner.items.BBApp;
import com.galdalor.android.model.inner.items.BBLinkedSitemapChildItem;
import com.galdalor.android.model.inner.items.BBSiteMapItem;
import com.galdalor.android.model.inner.items.BBSiteMapItemChild;
import com.galdalor.android.model.inner.leanitems.LeanApp;
import com.galdalor.android.navigation.DefaultNavigationEvent;
import com.galdalor.android.navigation.NavType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class NavigationEventResolver {

    /**
     * @param originItemResource ItemId of the current portal displayed on the screen
     * @param originatorHref Href of the navigation target. Can be a page href or an external uri
     * @param model The current model that is used to resolve the portal relationships
     * @return A valid Navigation Event
     */
    public DefaultNavigationEvent resolve(String originItemResource, String originatorHref, BBModel model) {
        if (model == null) {
            return new DefaultNavigationEvent("", "", NavType.OTHER);
        }

        // originPageId is the page holding the origin item; originHref is the page id of the
        // target href, and is null when the href maps to no page in the model.
        String originPageId = model.getPageIdFromItemId(originItemResource);
        String originHref = model.getPageIdFromHref(originatorHref);
        boolean isExperienceRoot = model.getExperience().getId().equals(originItemResource);
        DefaultNavigationEvent event;

        //1 Check if we're in the experience root file
        event = handleExperienceRootLoaded(originItemResource, originatorHref, model, isExperienceRoot, originHref);

        // An experience-root origin yields ROOT (NONE for a page not in the sitemap) and skips every later check.
        if (event != null) {
            return event;
        }

        //2 Cache Portal First
        final Map<String, BBLinkedSitemapChildItem> sitemap = indexSitemap(model);

        //3 Check if we're targeting outwards, meaning an external resource or a page unknown to the model.
        event = handleOutwardsNavigation(originItemResource, originatorHref, originPageId, originHref);
        if (event != null) {
            return event;
        }

        //4 Fetch the item of the href's page
        final BBLinkedSitemapChildItem destinationPortal = sitemap.get(originHref);
        //5 Fetch the item of the origin page
        final BBLinkedSitemapChildItem originPortal = sitemap.get(originPageId);

        //6 Check if target is a root of another portal tree
        if (destinationPortal != null && destinationPortal.isRoot()) {
            // Walks up from the origin to its top-level item. If the walk reaches the destination,
            // the destination is flagged as a root ancestor and no longer as a root; otherwise it
            // keeps the root flag. Example: origin C under B under top-level A, destination A: C
            // to B to A matches, so A gets rootAncestor=true and root=false. A null origin logs an
            // error and counts as not in the tree.
            boolean isRootMember = isChildInTree(sitemap, destinationPortal, originPortal);
            destinationPortal.setRootAncestor(isRootMember);
            if (isRootMember == true) {
                destinationPortal.setRoot(false);
            } else {
                destinationPortal.setRoot(true);
            }
        }

        // These are item references of the indexed records, null when the page id is not in the
        // index.
        String destination = destinationPortal == null ? null : destinationPortal.getItemRef();
        String origin = originPortal == null ? null : originPortal.getItemRef();


        // ANALYSE THE RELATIONSHIP

        if (originPortal != null && originPortal.getItemRef().equals(destinationPortal == null ? null : destinationPortal.getItemRef())) {
            return new DefaultNavigationEvent(destination, origin, NavType.SELF);
        }

        boolean isSibling = false;

        if (originPortal != null && destinationPortal != null) {
            // indexChildren gives top-level records an empty sibling list, so a top-level
            // destination is never classed as SIBLING.
            final List<BBSiteMapItemChild> siblings = originPortal.getSiblingSitemapItem();
            for (final BBSiteMapItemChild item : siblings) {
                if (item.getItemRef().equals(destinationPortal.getItemRef())) {
                    isSibling = true;
                    break;
                }
            }
        }

        if (isSibling) {
            return new DefaultNavigationEvent(destination, origin, NavType.SIBLING);

        }

        boolean isChild = false;
        if (originPortal != null && destinationPortal != null) {
            final List<BBSiteMapItemChild> children = originPortal.getSiteMapItemChild().getChildren();
            for (final BBSiteMapItemChild item : children) {
                if (item.getItemRef().equals(destinationPortal.getItemRef())) {
                    isChild = true;
                    break;
                }
            }
        }
        if (isChild) {
            return new DefaultNavigationEvent(destination, origin,NavType.CHILD);

        }

        // PARENT is tested before ROOT_ANCESTOR: with origin B directly under top-level A,
        // navigating from B to A yields PARENT even though A was just flagged as a root ancestor.
        boolean isParent = false;

        if (originPortal != null && destinationPortal != null) {
            if (originPortal.getParentSitemapItem() != null &&
                    originPortal.getParentSitemapItem().getItemRef().equals(destinationPortal.getItemRef())) {
                isParent = true;
            }
        }
        if (isParent) {
            return new DefaultNavigationEvent(destination, origin,NavType.PARENT);

        }

        boolean isRootAncestor = false;
        if (destinationPortal != null) {
            if (destinationPortal.isRootAncestor()) {
                isRootAncestor = true;
            }
        }
        if (isRootAncestor) {
            return new DefaultNavigationEvent(destination, origin, NavType.ROOT_ANCESTOR);

        }

        // ROOT needs a destination that is still flagged as root, meaning a top-level item outside
        // the origin's ancestry, and that has the same owning sitemap item as the origin; a
        // top-level destination under a different sitemap item falls through to OTHER.
        boolean isRoot = false;
        if (originPortal != null) {
            // Only reached with a null destinationPortal when the site map items differ; otherwise
            // destinationPortal.isRoot() would throw.
            if (originPortal.getSiteMapItem().equals(destinationPortal == null ? null : destinationPortal.getSiteMapItem()) &&
                    destinationPortal.isRoot()) {
                isRoot = true;
            }
        }
        if (isRoot) {
            return new DefaultNavigationEvent(destination, origin, NavType.ROOT);
        }

        return new DefaultNavigationEvent(destination, origin, NavType.OTHER);
    }

    /**
     * Check if we're in the experience root file
     */
    private DefaultNavigationEvent handleExperienceRootLoaded(final String originItemResource, String originatorHref, BBModel model, boolean experienceRoot, String originHref) {
        DefaultNavigationEvent event;
        // Returns null for any origin other than the experience itself, so resolve moves on to the
        // general checks.
        if (!experienceRoot) {
            return null;
        }

        //if it's an external link
        if (isExternal(originatorHref)) {
            // From the experience root, an external href is reported as ROOT rather than EXTERNAL,
            // and the origin is the raw item resource rather than a page id.
            event = new DefaultNavigationEvent(originatorHref, originItemResource, NavType.ROOT);
        } else {
            // Builds its own index because this check runs before resolve indexes the sitemap.
            final Map<String, BBLinkedSitemapChildItem> sitemap = indexSitemap(model);
            BBLinkedSitemapChildItem target = sitemap.get(originHref);
            // A page missing from the sitemap yields a NONE event.
            event = target == null
                    ? new DefaultNavigationEvent(originatorHref, originItemResource, NavType.NONE)
                    : new DefaultNavigationEvent(target.getItemRef(), originItemResource, NavType.ROOT);
        }

        return event;
    }

    /**
     * Check if we're targeting outwards, meaning an external resource or a page unknown to the model
     */
    private DefaultNavigationEvent handleOutwardsNavigation(String originItemResource, String originatorHref, String originTarget, String originHref) {
        //if it's an external link
        DefaultNavigationEvent event = null;
        // External takes precedence over an unknown page; both cases use the raw href as target
        // and the origin page id, which may be null.
        if (isExternal(originatorHref)) {
            event = new DefaultNavigationEvent(originatorHref, originTarget, NavType.EXTERNAL);
        } else if (originHref == null) {
            //if it has no page id in the model
            event = new DefaultNavigationEvent(originatorHref, originTarget, NavType.NONE);
        }

        return event;
    }

    /**
     * Indexes all sitemap children of the model by their item reference.
     */
    static Map<String, BBLinkedSitemapChildItem> indexSitemap(BBModel model) {

        List<BBSiteMapItem> sitemap;

        //Get the sitemap items
        try {
            // The experience is cast to BBApp first, and a ClassCastException switches to LeanApp;
            // an experience of any other type makes the second cast throw.
            BBApp app = (BBApp) model.getExperience();
            sitemap = app.getSitemap();
        } catch (ClassCastException e) {
            LeanApp app = (LeanApp) model.getExperience();
            sitemap = app.getSitemap();
        }

        Map<String, BBLinkedSitemapChildItem> map = new HashMap<String, BBLinkedSitemapChildItem>();

        for (BBSiteMapItem item : sitemap) {
            Map<String, BBLinkedSitemapChildItem> initialMap = new HashMap<String, BBLinkedSitemapChildItem>();
            List<BBSiteMapItemChild> children = item.getChildren();

            // Each sitemap item's direct children are indexed as top-level records with no parent;
            // entries from later sitemap items overwrite earlier ones with the same item
            // reference.
            Map<String, BBLinkedSitemapChildItem> newMap = indexChildren(initialMap, children, true, null, item);
            map.putAll(newMap);
        }

        return map;
    }

    /**
     * Returns true when child is node or one of node's ancestors, found by following parent
     * references through the index; reaching a top-level node that is not child ends the walk with
     * false.
     */
    private static boolean isChildInTree(Map<String, BBLinkedSitemapChildItem> map, BBLinkedSitemapChildItem child, BBLinkedSitemapChildItem node) {
        boolean isRoot = false;

        if (node == null) {
            BBLogger.error("NavigationFlowResolver", "isChildInTree() received null node");
            return false;
        }

        if (child.getItemRef().equals(node.getItemRef())) {
            isRoot = true;
        } else if (!node.isRoot()) {
            BBLinkedSitemapChildItem parent = map.get(node.getParentSitemapItem().getItemRef());
            isRoot = isChildInTree(map, child, parent);
        }

        return isRoot;
    }

    static Map<String, BBLinkedSitemapChildItem> indexChildren(Map<String, BBLinkedSitemapChildItem> map,
                                                                      List<BBSiteMapItemChild> list, boolean isRoot, BBSiteMapItemChild parent, BBSiteMapItem sitemapItem) {

        for (BBSiteMapItemChild child : list) {

            BBLinkedSitemapChildItem index = new BBLinkedSitemapChildItem(child);
            // isRoot is true only on the first level; recursive calls pass false and the current
            // child as parent, so each record points to its direct parent.
            index.setRoot(isRoot);
            index.setSiteMapItem(sitemapItem);
            index.setParentSitemapItem(parent);

            ArrayList<BBSiteMapItemChild> siblingList = new ArrayList<>();
            // Siblings are the non-null entries of the same list whose href differs from this
            // child's; entries with a null href are always kept.
            if (!isRoot) {
                siblingList = new ArrayList<BBSiteMapItemChild>();
                for (BBSiteMapItemChild item : list) {
                    if (item != null) {
                        String href = item.getHref();
                        if (href == null) {
                            siblingList.add(item);
                        } else {
                            if (!href.equals(child.getHref())) {
                                siblingList.add(item);
                            }
                        }
                    }
                }
            }

            index.setSiblingSitemapItem(siblingList);
            // The recursion writes into the same map it was given and returns it, so descendants
            // are indexed depth-first and a repeated item reference keeps the last record.
            map.put(index.getItemRef(), index);

            if (!child.getChildren().isEmpty()) {
                Map<String, BBLinkedSitemapChildItem> subMap = indexChildren(map, child.getChildren(), false, child, sitemapItem);
                map.putAll(subMap);
            }
        }

        return map;
    }

    static boolean isExternal(final String href) {
        Uri uri = Uri.parse(href);

        // A relative href such as "page.html" has no scheme and counts as internal, as does any
        // file URI; any other scheme, such as https or mailto, counts as external.
        if (uri.getScheme() == null) {
            return false;
        }

        if ("file".equals(uri.getScheme())) {
            return false;
        }

        return true;
    }
}

/*
 * Parses lean app models from JSON through the static parse entry point. A well-formed object must
 * become a valid LeanApp whose version, pages, page preferences, navigation transitions and
 * sitemap are all read. A JSON array must still become a LeanApp, but one that is marked invalid
 * and carries an error message.
 */
package com.galdalor.android.core.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galdalor.android.model.Renderable;
import com.galdalor.android.model.inner.leanitems.LeanApp;
import com.galdalor.android.model.inner.leanitems.LeanPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModelParserTest {

    @Test
    public void leanModelIsReadIntoLeanAppWithPagesAndNavigation() {
        // One page with one preference and one transition, plus one sitemap entry. The preload
        // value is the string true, and it is asserted through hasPreload as a boolean.
        String model = "{\"version\":\"3.4\",\"pages\":[{\"id\":\"p1\",\"name\":\"Approvals\","
                + "\"preferences\":{\"preload\":\"true\"},"
                + "\"navigation\":{\"transitions\":[{\"event\":\"open-detail\",\"target\":\"p2\"}]}}],"
                + "\"sitemap\":[{\"name\":\"main\",\"itemType\":\"PAGE\"}]}";

        Renderable parsed = ModelParser.parse(model);

        assertTrue(parsed instanceof LeanApp);
        LeanApp app = (LeanApp) parsed;
        assertTrue(app.isValid());
        assertEquals("3.4", app.getVersion());
        assertEquals(1, app.getChildren().size());
        LeanPage page = (LeanPage) app.getChildren().get(0);
        assertEquals("p1", page.getId());
        assertEquals("Approvals", page.getName());
        assertTrue(page.hasPreload());
        assertEquals("p2", page.getNavigation().getTransitions().get(0).getTarget());
        assertEquals("main", app.getSitemap().get(0).getName());
    }

    @Test
    public void modelThatIsNotAnObjectGivesAnInvalidAppWithTheError() {
        // A top-level array instead of an object. parse returns an invalid LeanApp here rather
        // than throwing, which is why the unchecked cast below holds.
        Renderable parsed = ModelParser.parse("[1]");

        LeanApp app = (LeanApp) parsed;
        assertFalse(app.isValid());
        assertNotNull(app.getErrorMessage());
    }
}

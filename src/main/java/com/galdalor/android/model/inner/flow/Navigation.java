package com.galdalor.android.model.inner.flow;

import java.util.List;

/**
 * The flow transitions of a page.
 */
public class Navigation {

    /**
     * The public field and the getter expose the same list, which is null until assigned.
     */
    public List<Transition> transitions;

    public List<Transition> getTransitions() {
        return transitions;
    }
}

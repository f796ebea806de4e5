package com.galdalor.android.model.inner.flow;

/**
 * A flow transition of a page: the event that triggers it, its target and its {@link TransitionType}.
 */
public class Transition {

    public String event;
    public String target;
    /**
     * type is plain text, not a TransitionType value. All three fields are public and start as
     * null.
     */
    public String type;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

package com.galdalor.android.model;

/**
 * POJO, which holds an application status and a link.
 */
@Deprecated
public class BBStatus {
    
    @Deprecated
    public enum AppStatus {OK, DEPRECATED, OBSOLETE, UNAVAILABLE};
    public AppStatus status;
    public String link;
    /**
     * Constructor
     * 
     * @param status
     * @param link
     */
    public BBStatus(AppStatus status, String link) {
        this.status = status;
        this.link = link;
    }
    /**
     * @return the link
     */
    public String getLink() {
        return link;
    }
    /**
     * @return application status
     */
    public AppStatus getStatus() {
        return status;
    }
    
    public void setStatus(AppStatus status) {
        this.status = status;
    }
    
    /**
     * The no-argument form starts as UNAVAILABLE with an empty link, so neither field is ever null
     * after construction.
     */
    public BBStatus() {
        status = AppStatus.UNAVAILABLE;
        link = "";
    }
}

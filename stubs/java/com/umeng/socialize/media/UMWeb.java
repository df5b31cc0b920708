// Stands in for Umeng share's web page (com.umeng.socialize.media): a link with title,
// description and thumbnail.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** A plain-text share carries no thumbnail. */
    public void setThumb(UMImage thumb) {
    }
}

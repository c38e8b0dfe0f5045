package com.company.chaozhiyang.helper;

/**
 * EventBus event for the open web page (WebActivity.onMsgSuccess).
 */
public class WebEvent {

    private final String url;

    /**
     * The url is carried unchanged to the subscribers.
     */
    public WebEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

package com.company.chaozhiyang.helper;

/**
 * EventBus event for a push message; extra is its JSON payload ({type, url}).
 */
public class MsgEvent {

    private final String extra;

    /**
     * The JSON is carried unparsed; each subscriber parses it.
     */
    public MsgEvent(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}

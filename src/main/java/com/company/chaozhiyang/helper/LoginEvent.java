package com.company.chaozhiyang.helper;

/**
 * EventBus event posted by WXEntryActivity with the WeChat sign-in result: the poster's tag, the
 * state or response name, and the authorization code.
 */
public class LoginEvent {

    private final String type;
    private final String state;
    private final String code;

    /**
     * All fields are final, so the event cannot change after it is posted.
     */
    public LoginEvent(String type, String state, String code) {
        this.type = type;
        this.state = state;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}

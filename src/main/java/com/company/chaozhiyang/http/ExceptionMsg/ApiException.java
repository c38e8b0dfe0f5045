package com.company.chaozhiyang.http.ExceptionMsg;

/**
 * A failed request as the screens see it: the server's code and text, or a CustomException code
 * with the cause's message. The text is also the exception's message.
 */
public class ApiException extends Exception {
    private final int code;
    private final String displayMessage;

    /**
     * The text is also passed to super, so getMessage() and getDisplayMessage() return the same
     * string.
     */
    public ApiException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}

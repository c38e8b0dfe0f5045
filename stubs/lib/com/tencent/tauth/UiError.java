// Stand-in for the QQ Connect SDK (com.tencent.tauth), which no registry serves: QQ sign-in is a
// service that can't be reached here. Only the members the app calls.
package com.tencent.tauth;

/** A failed sign-in: a code and a message. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}

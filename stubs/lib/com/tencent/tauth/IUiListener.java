// Stand-in for the QQ Connect SDK (com.tencent.tauth), which no registry serves: QQ sign-in is a
// service that can't be reached here. Only the members the app calls.
package com.tencent.tauth;

/** Receives the outcome of a QQ sign-in. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}

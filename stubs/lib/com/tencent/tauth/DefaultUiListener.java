// Stand-in for the QQ Connect SDK (com.tencent.tauth), which no registry serves: QQ sign-in is a
// service that can't be reached here. Only the members the app calls.
package com.tencent.tauth;

/** An IUiListener whose callbacks do nothing until overridden. */
public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError e) {
    }

    @Override
    public void onCancel() {
    }
}

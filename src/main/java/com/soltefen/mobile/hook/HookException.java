/*
 * Unchecked exception that carries only a message; ViewHookManager throws it when a popup has no
 * content view to hook.
 */
package com.soltefen.mobile.hook;

public class HookException extends RuntimeException {
    public HookException(String detailMessage) {
        super(detailMessage);
    }
}

// Stand-in for the CCB pay SDK (com.ccb.ccbnetpay.util): hands a message from the SDK to the app on the thread it runs on.
package com.ccb.ccbnetpay.util;

public class SyncMessageReminder implements Runnable {

    private final int code;
    private final String message;
    private final OnSyncMessageReceivedListener listener;

    public SyncMessageReminder(int code, String message, OnSyncMessageReceivedListener listener) {
        this.code = code;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.receivedMessage(code, message);
        }
    }

    public interface OnSyncMessageReceivedListener {
        void receivedMessage(int code, String message);
    }
}

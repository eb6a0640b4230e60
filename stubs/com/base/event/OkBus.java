// Replacement for T-MVP's OkBus (com.base.event), which no registry serves: listeners by event id; each
// register appends, unRegister(id) drops every listener of that id. Events posted on the main thread are
// handed over at once; events posted elsewhere go to the main thread in order, since listeners touch views.
package com.base.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OkBus {

    private static final OkBus INSTANCE = new OkBus();
    private final Map<Integer, List<Event>> listeners = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OkBus getInstance() {
        return INSTANCE;
    }

    public synchronized void register(int id, Event event, int thread) {
        List<Event> list = listeners.get(id);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(id, list);
        }
        list.add(event);
    }

    public synchronized void unRegister(int id) {
        listeners.remove(id);
    }

    public void onEvent(int id) {
        onEvent(id, null);
    }

    public void onEvent(final int id, final Object obj) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(id, obj);
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    deliver(id, obj);
                }
            });
        }
    }

    private void deliver(int id, Object obj) {
        List<Event> list;
        synchronized (this) {
            List<Event> registered = listeners.get(id);
            if (registered == null) {
                return;
            }
            list = new ArrayList<>(registered);
        }
        for (Event event : list) {
            Message msg = Message.obtain();
            msg.what = id;
            msg.obj = obj;
            event.call(msg);
        }
    }
}

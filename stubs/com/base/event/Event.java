// Replacement for T-MVP's OkBus event interface (com.base.event), which no registry serves.
package com.base.event;

import android.os.Message;

public interface Event {

    void call(Message msg);
}

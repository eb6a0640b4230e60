package com.galrotro.yikao;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Sets up the Zego engine once per process, before any screen previews or records.
 */
public class ZegoApiManager {

    private static final ZegoApiManager INSTANCE = new ZegoApiManager();
    private ZegoLiveRoom zegoLiveRoom;

    public static ZegoApiManager getInstance() {
        return INSTANCE;
    }

    public void initSDK() {
        if (zegoLiveRoom == null) {
            zegoLiveRoom = new ZegoLiveRoom();
        }
    }
}

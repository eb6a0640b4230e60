// Stand-in for the Zego live-room SDK (com.zego.zegoliveroom.constants): capture and encode settings, which the
// stand-in's plain preview and recording do not use.
package com.zego.zegoliveroom.constants;

public class ZegoAvConfig {

    public ZegoAvConfig(int level) {
    }

    public void setVideoEncodeResolution(int width, int height) {
    }

    public void setVideoCaptureResolution(int width, int height) {
    }
}

// Stand-in for the Zego media-recorder SDK (com.zego.zegoavkit2.mediarecorder).
package com.zego.zegoavkit2.mediarecorder;

public enum ZegoMediaRecordType {
    BOTH
}

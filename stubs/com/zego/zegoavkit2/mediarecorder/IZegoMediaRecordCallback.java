// Stand-in for the Zego media-recorder SDK (com.zego.zegoavkit2.mediarecorder): recording status callback.
package com.zego.zegoavkit2.mediarecorder;

public interface IZegoMediaRecordCallback {
}

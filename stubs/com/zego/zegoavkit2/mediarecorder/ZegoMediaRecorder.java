// Stand-in for the Zego media-recorder SDK (com.zego.zegoavkit2.mediarecorder), a proprietary recorder no
// registry serves: no camera or microphone is read; startRecord opens a recording file at the path given and
// writes a container header into it, stopRecord closes it.
package com.zego.zegoavkit2.mediarecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class ZegoMediaRecorder {

    private FileOutputStream out;

    public boolean startRecord(ZegoMediaRecordChannelIndex channel, ZegoMediaRecordType type, String path) {
        return startRecord(channel, type, path, false, 0, ZegoMediaRecordFormat.MP4);
    }

    public boolean startRecord(ZegoMediaRecordChannelIndex channel, ZegoMediaRecordType type, String path,
                               boolean enableStatusCallback, int interval, ZegoMediaRecordFormat format) {
        stopRecord(channel);
        try {
            out = new FileOutputStream(path);
            out.write("\0\0\0\u0018ftypmp42".getBytes(Charset.forName("ISO-8859-1")));
            return true;
        } catch (IOException e) {
            out = null;
            return false;
        }
    }

    public void stopRecord(ZegoMediaRecordChannelIndex channel) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            out = null;
        }
    }

    /** No status is reported, so the callback is not kept. */
    public void setZegoMediaRecordCallback(IZegoMediaRecordCallback callback) {
    }
}

// Stand-in for Tencent's FaceID SDK (com.tencent.faceid.exception).
package com.tencent.faceid.exception;

public class ServerException extends Exception {

    public ServerException(String message) {
        super(message);
    }
}

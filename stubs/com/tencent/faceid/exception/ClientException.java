// Stand-in for Tencent's FaceID SDK (com.tencent.faceid.exception).
package com.tencent.faceid.exception;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }
}

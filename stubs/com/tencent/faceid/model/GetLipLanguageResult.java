// Stand-in for Tencent's FaceID SDK (com.tencent.faceid.model): the digits to read aloud.
package com.tencent.faceid.model;

public class GetLipLanguageResult {

    private final int code;
    private final String validateData;

    public GetLipLanguageResult(int code, String validateData) {
        this.code = code;
        this.validateData = validateData;
    }

    public String getValidateData() {
        return validateData;
    }

    @Override
    public String toString() {
        return "GetLipLanguageResult{code=" + code + ", validateData=" + validateData + "}";
    }
}

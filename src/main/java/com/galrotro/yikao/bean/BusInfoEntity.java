/*
 * Mutable holder of five string fields, each with its own getter and setter. It does not extend
 * ApiResponse, so it cannot be a reply type for BaseRepository.post: post casts the parsed object
 * to ApiResponse, and that cast would fail and end in onFailure.
 */
package com.galrotro.yikao.bean;

public class BusInfoEntity {

    private String merchantId;
    private String posId;
    private String bankId;
    private String pubNo;
    private String installNum;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getPubNo() {
        return pubNo;
    }

    public void setPubNo(String pubNo) {
        this.pubNo = pubNo;
    }

    public String getInstallNum() {
        return installNum;
    }

    public void setInstallNum(String installNum) {
        this.installNum = installNum;
    }
}

/*
 * Reply of system/getCCBConfig/. Gson fills the four string fields from JSON keys of the same
 * names. There are no setters, so only that parsing sets them.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class CCBConfig extends ApiResponse<CCBConfig> {

    private String merchantId;
    private String posId;
    private String branchId;
    private String pub;

    public String getMerchantId() {
        return merchantId;
    }

    public String getPosId() {
        return posId;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getPub() {
        return pub;
    }
}

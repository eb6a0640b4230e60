// Replacement for the maker's template library (com.galrotro.template), which no registry serves:
// the reply envelope that the app's beans extend. Field names clash with no bean field.
package com.galrotro.template.api;

import java.io.Serializable;
import java.util.List;

public class ApiResponse<T> implements Serializable {

    /** 0 when the server did what was asked. */
    private int status;
    private String msg;
    private String info;
    private List<T> rows;

    public ApiResponse() {
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getInfo() {
        return info;
    }

    public List<T> getRows() {
        return rows;
    }
}

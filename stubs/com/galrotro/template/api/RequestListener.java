// Replacement for the maker's template library (com.galrotro.template): the callback of a data request.
package com.galrotro.template.api;

public interface RequestListener<T> {

    void onComplete(T result);

    void onFailure(ApiResponse result);
}

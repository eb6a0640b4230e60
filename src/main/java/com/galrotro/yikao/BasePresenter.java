/*
 * Marker interface with no methods that gives presenters a shared supertype.
 */
package com.galrotro.yikao;

public interface BasePresenter {
}

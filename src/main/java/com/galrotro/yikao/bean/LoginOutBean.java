/*
 * Adds no fields; only ApiResponse's own fields, used without a type argument.
 */
package com.galrotro.yikao.bean;

import com.galrotro.template.api.ApiResponse;

public class LoginOutBean extends ApiResponse {
}

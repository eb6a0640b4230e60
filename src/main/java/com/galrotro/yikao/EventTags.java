/*
 * Integer codes that tag events. Every value is different, so receivers can switch on them.
 */
package com.galrotro.yikao;

public interface EventTags {
    int HIDE_SOFT_INPUT = 1;
    int HIDE_DIALOG = 2;
    int PAY_RESULT = 32;
    int GET_HEAD_IMG = 33;
    int ON_IDENTIFY_SUCCESS = 34;
    int CHANGE_MAIN_FRAGMENT = 35;
    int CHOOSE_SEX = 36;
    int CLOSE_MSG = 37;
    int GET_IMAGE_URL = 24;
    int GET_ID_CARD_MSG = 25;
}

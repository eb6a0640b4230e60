package com.galrotro.yikao.test;

/**
 * Opened only by its route, "tip": the same plain screen with its back as TestActivity.
 */
public class TipActivity extends TestActivity {
}

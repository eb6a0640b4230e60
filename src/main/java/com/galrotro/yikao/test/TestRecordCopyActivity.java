package com.galrotro.yikao.test;

/**
 * Opened only by its route, "test_record_copy": the same plain screen with its back as TestActivity.
 */
public class TestRecordCopyActivity extends TestActivity {
}

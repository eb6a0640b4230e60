package com.galrotro.yikao.utils;

import java.io.File;
import java.io.IOException;

/**
 * Deletes and creates files.
 */
public class DeleteFileUtil {

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static boolean delete(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        return file.isFile() ? file.delete() : deleteDirectory(path);
    }

    public static boolean deleteDirectory(String path) {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() ? !deleteDirectory(file.getPath()) : !file.delete()) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Creates an empty file and its folders; false when it exists already or cannot be made.
     */
    public static boolean createFile(File file) {
        if (file.exists()) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}

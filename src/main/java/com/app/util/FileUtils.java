/*
 * Deletes a file by path if it exists; the boolean result of delete is discarded, so a failed
 * delete goes unreported.
 */
package com.app.util;

import java.io.File;

public class FileUtils {
    public static void deleteFile(String filePath) {
        File fileToDelete = new File(filePath);
        if (fileToDelete.exists()) {
            fileToDelete.delete();
        }

    }
}

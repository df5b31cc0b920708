/*
 * Extracts a zip file into a directory one entry at a time: each entry's resolved path is checked
 * against the target, its parent directories are created, and file data is copied through a 1 MiB
 * buffer. unzip returns true only when the whole archive was read, false after an IOException, and
 * rethrows anything else after closing its streams.
 */
package com.raldador.youzi.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    private static String ensureDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Adds a trailing slash so entry names can be appended by plain concatenation: "/data/out"
        // becomes "/data/out/".
        return dirPath.endsWith("/") ? dirPath : (dirPath + "/");
    }

    /**
     * Canonical paths resolve ".." and links: with base "/data/out/", entry "../x" resolves to
     * "/data/x", lacks the prefix and throws. Adding the separator stops "/data/out2/x" from
     * passing as a child of "/data/out".
     */
    private static void checkEntryInside(String basePath, String entryName) throws IOException {
        String base = new File(basePath).getCanonicalPath();
        String target = new File(basePath + entryName).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!target.equals(base) && !target.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + entryName);
        }
    }

    private static void createParentDirs(String entryName, String basePath) {
        // Creates each prefix but the last part: "a/b/c.txt" creates a/ and a/b/. A directory
        // entry "a/b/" splits into only a and b, so just a/ is made here and the mkdirs in unzip
        // makes the rest.
        String[] parts = entryName.split("/");
        if (parts.length <= 1) {
            return;
        }
        for (int i = 0; i < parts.length - 1; i++) {
            basePath = basePath + parts[i] + "/";
            File dir = new File(basePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }

    public static boolean unzip(String destDir, String zipFile) {
        ZipInputStream zipIn = null;
        BufferedOutputStream out = null;
        boolean success = false;
        String outputPath = ensureDirectory(destDir);
        try {
            zipIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
            byte[] buf = new byte[1048576];
            while (true) {
                ZipEntry entry = zipIn.getNextEntry();
                if (entry == null) {
                    break;
                }
                String entryName = entry.getName();
                CommonUtils.logDebugTagged("ZipUtils", "ze.getName() = " + entryName);
                // Runs before anything is created for the entry; a rejected entry aborts
                // extraction with false, leaving entries already written in place.
                checkEntryInside(outputPath, entryName);
                createParentDirs(entryName, outputPath);
                if (entry.isDirectory()) {
                    new File(outputPath + entryName).mkdirs();
                } else {
                    CommonUtils.logDebugTagged("ZipUtils", "unzip file = " + outputPath + entryName);
                    out = new BufferedOutputStream(new FileOutputStream(outputPath + entryName));
                    while (true) {
                        int read = zipIn.read(buf);
                        if (read != -1) {
                            out.write(buf, 0, read);
                        } else {
                            out.flush();
                            out.close();
                            break;
                        }
                    }
                }
            }
            // Reached only when every entry was extracted; close failures after this are logged
            // and do not change the result.
            success = true;
            try {
                zipIn.closeEntry();
                zipIn.close();
                if (null != out) {
                    out.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (null != zipIn) {
                    zipIn.closeEntry();
                    zipIn.close();
                }
                if (null != out) {
                    out.close();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        } catch (Throwable th) {
            try {
                if (null != zipIn) {
                    zipIn.closeEntry();
                    zipIn.close();
                }
                if (null != out) {
                    out.close();
                }
            } catch (IOException e4) {
                e4.printStackTrace();
            }
            throw th;
        }
        return success;
    }
}

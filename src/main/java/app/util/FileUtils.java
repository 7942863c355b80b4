/*
 * Static storage helpers built on StatFs and java.io.File: partition capacity, free space,
 * recursive size and delete over a file tree, byte counts with B, K, M or G suffixes, and a path
 * check against the app's files directories. The only shared state is the two DecimalFormat fields
 * that formatSize picks between.
 */
package app.util;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.obleza.common.base.BaseApplication;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {
   public static DecimalFormat integerFormat = new DecimalFormat("#0");
   public static DecimalFormat decimalFormat = new DecimalFormat("#0.#");

   public static long getTotalBytes() {
      StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
      // Widening blockSize to long makes the product long, so large partitions don't overflow int.
      long blockSize = (long)stat.getBlockSize();
      return stat.getBlockCount() * blockSize;
   }

   public static long getAvailableBytes(File dir) {
      StatFs stat = new StatFs(dir.getPath());
      long blockSize = (long)stat.getBlockSize();
      return stat.getAvailableBlocks() * blockSize;
   }

   /**
    * Sums file lengths recursively; a null dir, or one whose listFiles returns null (a plain file
    * or unreadable directory), gives 0.
    */
   public static long getDirectorySize(File dir) {
      long total = 0L;
      if (dir == null) {
         return 0L;
      } else {
         File[] children = dir.listFiles();
         if (children == null) {
            return 0L;
         } else {
            File[] files = dir.listFiles();
            int count = files.length;

            long size;
            for(int i = 0; i < count; total += size) {
               File child = files[i];
               if (child != null && child.isDirectory()) {
                  size = getDirectorySize(child);
               } else if (child != null && child.isFile()) {
                  size = child.length();
               } else {
                  size = 0L;
               }

               ++i;
            }

            return total;
         }
      }
   }

   /**
    * Deletes depth-first so each directory is empty before its own delete; it returns false at the
    * first failure, leaving later entries in place, and for null or missing paths.
    */
   public static boolean deleteRecursively(File file) {
      boolean deleted;
      if (file != null && file.isDirectory()) {
         // list() is null for an unreadable directory; then only the directory's own delete is
         // tried.
         String[] names = file.list();
         if (names != null) {
            int i = 0;

            for(int count = names.length; i < count; ++i) {
               String name = names[i];
               if (!deleteRecursively(new File(file, name))) {
                  return false;
               }
            }
         }

         deleted = file.delete();
      } else if (file != null && file.isFile()) {
         deleted = file.delete();
      } else {
         deleted = false;
      }

      return deleted;
   }

   /**
    * Picks the unit by powers of 1024: 1536 bytes gives 1.5K, or 2K with integerOnly; G is the
    * largest unit, so 2 TiB prints as 2048G.
    */
   public static String formatSize(long bytes, boolean integerOnly) {
      DecimalFormat format;
      if (integerOnly) {
         format = integerFormat;
      } else {
         format = decimalFormat;
      }

      String result;
      // Zero and negative sizes fail this test and fall through to K, so 0 prints as 0K.
      if (bytes < 1024L && bytes > 0L) {
         result = String.valueOf(format.format((double)bytes)) + "B";
      } else if (bytes < 1048576L) {
         result = String.valueOf(format.format((double)bytes / (double)1024)) + "K";
      } else if (bytes < 1073741824L) {
         result = String.valueOf(format.format((double)bytes / (double)1048576)) + "M";
      } else {
         result = String.valueOf(format.format((double)bytes / (double)1073741824)) + "G";
      }

      return result;
   }

   // True for an empty path or for the app's own external or internal files directory.
   public static boolean isAppDirectory(String path) {
      if (TextUtils.isEmpty((CharSequence)path)) {
         return true;
      } else {
         File externalDir = BaseApplication.getAppContext().getExternalFilesDir((String)null);
         String externalPath;
         // Without external storage the path is empty, which a non-empty path never equals, so
         // only the internal directory can match.
         if (externalDir == null) {
            externalPath = "";
         } else {
            externalPath = externalDir.getAbsolutePath();
         }

         String internalPath = BaseApplication.getAppContext().getFilesDir().getAbsolutePath();
         return path.equals(externalPath) || path.equals(internalPath);
      }
   }
}

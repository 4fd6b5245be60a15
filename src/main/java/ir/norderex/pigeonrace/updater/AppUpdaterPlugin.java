/*
 * Downloads an APK into the app cache directory on one worker thread and opens the system package
 * installer for it. download checks the url, claims the isDownloading flag so only one transfer
 * runs at a time, and hands off to doDownload. doDownload streams to a file, emits
 * "downloadProgress" and then "downloadComplete" or "downloadError", and releases the flag in its
 * finally. The finished file is kept in lastDownloadedFile so install can run without a path.
 * clearCache, canInstall and requestInstallPermission stand alone, covering the cache folder and
 * the unknown-sources install permission.
 */
package ir.norderex.pigeonrace.updater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.getcapacitor.a1_2;
import com.getcapacitor.j0_2;
import com.getcapacitor.u0_2;
import com.getcapacitor.v0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import q1.b_2;

@b_2(name = "AppUpdater")
public class AppUpdaterPlugin extends u0_2 {

  /**
   * A single thread runs tasks in order; together with isDownloading, at most one download is
   * active.
   */
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  private final AtomicBoolean isDownloading = new AtomicBoolean(false);

  /**
   * Volatile because the worker thread writes it and install reads it on the calling thread.
   */
  private volatile File lastDownloadedFile = null;

  // حذف تمام APK های قدیمی از cache (اختیاری: بجز فایلی که نامش داده شده)
  private int deleteApkFiles(String keepName) {
    File dir = getContext().getCacheDir();
    // The suffix match ignores case, so "Update.APK" counts; listFiles can return null, which the
    // check below handles.
    File[] apks = dir.listFiles((d, name) -> name.toLowerCase().endsWith(".apk"));
    int deleted = 0;
    if (apks != null) {
      for (File f : apks) {
        if (keepName != null && f.getName().equals(keepName)) continue;
        // Only successful deletes are counted, e.g. three APKs with one kept and one undeletable
        // give 1.
        if (f.delete()) deleted++;
      }
    }
    return deleted;
  }

  private void doDownload(String urlStr, v0_2 call) {
    HttpURLConnection conn = null;
    InputStream in = null;
    FileOutputStream out = null;

    try {
      // نام فایل
      String fileName = urlStr.substring(urlStr.lastIndexOf('/') + 1);
      // Falls back to "update.apk" when the URL ends in a slash or its last segment is not an
      // .apk, e.g. ".../latest".
      if (fileName.isEmpty() || !fileName.toLowerCase().endsWith(".apk")) {
        fileName = "update.apk";
      }

      // پاکسازی فایل‌های قبلی (بجز همین نام)
      deleteApkFiles(fileName);

      // مسیر مقصد
      File cacheDir = getContext().getCacheDir();
      // deleteApkFiles spared this name, so a leftover file of the same name is deleted on the
      // next line before writing.
      File outFile = new File(cacheDir, fileName);

      // اگر فایل با همین نام مانده، حذفش کن (برای اطمینان)
      if (outFile.exists()) outFile.delete();

      URL url = new URL(urlStr);
      conn = (HttpURLConnection) url.openConnection();
      conn.setConnectTimeout(15000);
      conn.setReadTimeout(15000);
      // HttpURLConnection follows redirects only within the same protocol, so an http to https hop
      // is not followed.
      conn.setInstanceFollowRedirects(true);
      conn.connect();

      int code = conn.getResponseCode();
      // Any status but 200, including other 2xx codes, fails the download.
      if (code != HttpURLConnection.HTTP_OK) {
        throw new Exception("خطای HTTP کد " + code);
      }

      long total = conn.getContentLength(); // ممکن است -1 باشد
      in = conn.getInputStream();
      out = new FileOutputStream(outFile);

      byte[] buf = new byte[8192];
      long readTotal = 0;
      int n;
      // -2 differs from both -1 (unknown size) and 0, so the first chunk always sends a progress
      // event.
      int lastPercent = -2; // مقدار اولیه

      while ((n = in.read(buf)) != -1) {
        out.write(buf, 0, n);
        readTotal += n;

        int percent = -1;
        if (total > 0) {
          // E.g. 500 of 1000 bytes gives 50; the cap holds 100 back until the stream ends, and
          // with unknown size percent stays -1, so only one event fires.
          percent = (int) Math.min(99, (readTotal * 100L) / total); // تا وقتی کامل نشده، 99 حداکثر
        }
        if (percent != lastPercent) {
          lastPercent = percent;
          j0_2 prog = new j0_2();
          prog.put("percent", percent);
          prog.put("bytesRead", readTotal);
          // An unknown length of -1 is reported as 0.
          prog.put("totalBytes", Math.max(total, 0));
          notifyListeners("downloadProgress", prog);
        }
      }

      out.flush();
      // Set only after the whole body is written, so install never picks a partial file from this
      // run.
      lastDownloadedFile = outFile;

      // پیام تکمیل
      j0_2 progDone = new j0_2();
      progDone.put("percent", 100);
      progDone.put("bytesRead", readTotal);
      // With unknown length this reports the bytes actually read, e.g. total -1 and 4096 read give
      // 4096.
      progDone.put("totalBytes", Math.max(total, readTotal));
      notifyListeners("downloadProgress", progDone);

      j0_2 done = new j0_2();
      done.l("path", outFile.getAbsolutePath());
      notifyListeners("downloadComplete", done);

      j0_2 resp = new j0_2();
      resp.l("path", outFile.getAbsolutePath());
      call.z(resp);

    } catch (Exception e) {
      String msg = e.getMessage() == null ? "خطای ناشناخته در دانلود" : e.getMessage();
      j0_2 errEvt = new j0_2();
      errEvt.l("message", msg);
      notifyListeners("downloadError", errEvt);
      call.t("دانلود ناموفق بود: " + msg, e);
    } finally {
      // Released on success and on failure alike, so the next download request is accepted.
      isDownloading.set(false);
      try {
        if (in != null) in.close();
      } catch (Exception ignored) {}
      try {
        if (out != null) out.close();
      } catch (Exception ignored) {}
      if (conn != null) conn.disconnect();
    }
  }

  @a1_2
  public void download(v0_2 call) {
    String urlStr = call.p("url");
    if (urlStr == null || urlStr.isEmpty()) {
      call.s("پارامتر url الزامی است");
      return;
    }
    // Overlapping requests are turned away; only doDownload's finally clears this flag.
    if (!isDownloading.compareAndSet(false, true)) {
      call.s("یک دانلود دیگر در حال اجراست");
      return;
    }
    executor.execute(() -> doDownload(urlStr, call));
  }

  @a1_2
  public void clearCache(v0_2 call) {
    // A null keep name deletes every cached APK, including lastDownloadedFile, which then fails
    // install's exists check.
    int deleted = deleteApkFiles(null);
    j0_2 r = new j0_2();
    r.put("deletedCount", deleted);
    call.z(r);
  }

  @a1_2
  public void canInstall(v0_2 call) {
    boolean can = getContext().getPackageManager().canRequestPackageInstalls();
    j0_2 r = new j0_2();
    r.put("value", can);
    call.z(r);
  }

  @a1_2
  public void requestInstallPermission(v0_2 call) {
    Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
    settings.setData(Uri.parse("package:" + getContext().getPackageName()));
    settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    getContext().startActivity(settings);
    call.y();
  }

  @a1_2
  public void install(v0_2 call) {
    // path یا null (استفاده از آخرین فایل دانلودشده)
    String pathStr = call.p("path");
    // An explicit path takes priority over the last download.
    File apk = (pathStr != null) ? new File(pathStr) : lastDownloadedFile;
    if (apk == null || !apk.exists()) {
      call.s("فایل APK پیدا نشد؛ اول باید دانلود انجام بشه");
      return;
    }

    Context ctx = getContext();

    // چک مجوز نصب (Unknown Sources)
    if (!ctx.getPackageManager().canRequestPackageInstalls()) {
      // A fixed code string lets the caller tell this case apart and call
      // requestInstallPermission.
      call.s("NO_INSTALL_PERMISSION");
      return;
    }

    try {
      // The authority is the package name plus ".fileprovider".
      Uri apkUri = FileProvider.h(ctx, ctx.getPackageName() + ".fileprovider", apk);

      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // Grants the installer read access to the content URI built above.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      ctx.startActivity(intent);

      call.y();
    } catch (Exception e) {
      call.t("باز کردن نصب‌کننده ناموفق بود: " + e.getMessage(), e);
    }
  }
}

/*
 * Hosts the web page's chrome behaviour for a ByWebView: fullscreen video, progress and title
 * forwarding, and file-input uploads answered by a camera shot or a gallery pick. A page's file
 * request arrives through onShowFileChooser or an openFileChooser overload. That request stores
 * the WebView's callback in a field and opens an action sheet through getPhoto. The stored
 * callback is answered when the owning activity passes its onActivityResult arguments to
 * handleFileChooser, which hands the URIs back and clears the callback. takePhoto sets imageUri
 * before launching the camera, and handleFileChooser falls back to it. onShowCustomView and
 * onHideCustomView share mCustomView and videoFullView, so each show is paired with a hide.
 */
package com.pridalix.wfus.view.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.telberia.library.permission.PermissionListener;
import com.telberia.library.permission.PermissionsUtil;
import com.pridalix.wfus.R;
import com.pridalix.wfus.utils.PhotoUtils;
import com.pridalix.wfus.view.dialog.ActionSheetDialog;

import java.io.File;
import java.lang.ref.WeakReference;

import me.jingbin.web.ByFullscreenHolder;
import me.jingbin.web.ByWebView;
import me.jingbin.web.OnTitleProgressCallback;

/**
 * @desc 功能描述: H5webView实现各种功能
 */
public class MyWebChromeClient extends WebChromeClient {
  /**
   * Receives progress and title updates; while it is null, nothing is forwarded.
   */
  private OnTitleProgressCallback onByWebChromeCallback;
  private View mProgressVideo;
  /**
   * Holds the page's fullscreen view while it is shown; a non-null value makes inCustomView report
   * true and makes onShowCustomView refuse a second view.
   */
  private View mCustomView;
  private CustomViewCallback mCustomViewCallback;
  /**
   * Created on the first fullscreen show and added to the window's decor view, then reused by
   * toggling its visibility.
   */
  private ByFullscreenHolder videoFullView;
  /**
   * Pending single-URI callback from the openFileChooser overloads, stored before the sheet opens.
   */
  private ValueCallback<Uri> mUploadMessage;
  /**
   * Pending multi-URI callback from onShowFileChooser; handleFileChooser answers it for both
   * camera and gallery results.
   */
  private ValueCallback<Uri[]> mUploadMessageForAndroid5;
  private static int RESULT_CODE_FILE_CHOOSER = 1;
  /**
   * Request code for the gallery pick; handleFileChooser matches it to answer
   * mUploadMessageForAndroid5.
   */
  private static int RESULT_CODE_FILE_CHOOSER_FOR_ANDROID_5 = 2;

  /**
   * The video and chooser entry points read the activity through this weak hold and return early
   * once it is gone or finishing; the dialog and camera code use the strong activity field
   * instead.
   */
  private WeakReference<Activity> mActivityWeakReference = null;
  private ByWebView mByWebView;

  private Uri imageUri;//拍照图片的保存地址
  private static final int PHOTO_REQUEST = 100;//拍照请求码
  private Activity activity;

  /**
   * Subfolder that takePhoto creates for captured images.
   */
  public static String DST_FOLDER_NAME = "wfwl";

  public MyWebChromeClient(Activity activity, ByWebView byWebView) {
    this.mActivityWeakReference = new WeakReference<>(activity);
    this.mByWebView = byWebView;
    this.activity = activity;
  }

  void setOnByWebChromeCallback(OnTitleProgressCallback onByWebChromeCallback) {
    this.onByWebChromeCallback = onByWebChromeCallback;
  }
  /**
   * Shows a non-cancelable sheet with a camera item and a gallery item. The camera item asks for
   * CAMERA permission and only shoots when it is granted; otherwise it shows a toast. The gallery
   * item launches the picker with RESULT_CODE_FILE_CHOOSER_FOR_ANDROID_5, so its result goes to
   * the multi-URI branch of handleFileChooser.
   */
  public void getPhoto() {
    new ActionSheetDialog(activity).builder().setCancelable(false)
            .setOnDialogDismissListener(new ActionSheetDialog.OnDialogDismissListener() {
              @Override
              public void onDismiss() {
                // 重置回调，否则WebView无法再次打开文件选择框
                if (mUploadMessageForAndroid5 != null) {
                  // Answering null tells WebView the pick ended with no file.
                  mUploadMessageForAndroid5.onReceiveValue(null);
                  mUploadMessageForAndroid5 = null;
                }
                if (mUploadMessage != null) {
                  mUploadMessage.onReceiveValue(null);
                  mUploadMessage = null;
                }
              }
            })
            .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Red,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                      @Override
                      public void onClick(int which) {
                        PermissionsUtil.getInstance()
                                .requestPermission(activity, new PermissionListener() {
                                  @Override
                                  public void permissionGranted(String[] permissions) {
                                    takePhoto();
                                  }

                                  @Override
                                  public void permissionDenied(String[] permissions) {
                                    Toast.makeText(activity, "权限被拒绝", Toast.LENGTH_LONG).show();
                                  }
                                }, false, new String[]{"android.permission.CAMERA"});
                      }
                    }).addSheetItem("从相册上传", ActionSheetDialog.SheetItemColor.Red,
            new ActionSheetDialog.OnSheetItemClickListener() {
              @Override
              public void onClick(int which) {
                PhotoUtils.openPic(activity, RESULT_CODE_FILE_CHOOSER_FOR_ANDROID_5);
              }
            }).show();
  }

  /**
   * Builds a fresh .jpg path and stores its URI in imageUri, then launches the camera with
   * PHOTO_REQUEST so handleFileChooser can fall back to that URI.
   */
  private void takePhoto() {
    String tmp_path = "";
    // From Android 11 the app-specific Downloads directory is used; older versions use the shared
    // external storage root.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      tmp_path = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + DST_FOLDER_NAME;
    } else {
      tmp_path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + DST_FOLDER_NAME;
    }
    File mkdir = new File(tmp_path);
    if (!mkdir.exists()) {
      mkdir.mkdirs();
    }
    // The file name is the current thread's running time in milliseconds; a value of 1234 gives
    // 1234.jpg inside the folder.
    File imgFile = new File(tmp_path + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
    imageUri = Uri.fromFile(imgFile);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// Android 7 上把外部uri共享权限赋予另一个应用  需要包装成ContentUri 注意需要在manifest定义provider
      // The authority is the runtime package name with ".fileprovider" appended.
      imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", imgFile);
    }

    PhotoUtils.takePicture(activity, imageUri, PHOTO_REQUEST);//启动拍照
  }


  @Override
  public void onShowCustomView(View view, CustomViewCallback callback) {
    Activity activity = mActivityWeakReference.get();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 强制横屏
    mByWebView.getWebView().setVisibility(View.INVISIBLE);
    // If a fullscreen view is already shown, the new one is dismissed at once through its callback
    // and nothing is added.
    if (mCustomView != null) {
      callback.onCustomViewHidden();
      return;
    }

    FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
    if (videoFullView == null) {
      videoFullView = new ByFullscreenHolder(activity);
      decor.addView(videoFullView);
    }
    // The view and its callback are kept so onHideCustomView can remove the view and notify the
    // page.
    videoFullView.addView(view);
    mCustomView = view;
    mCustomViewCallback = callback;
    videoFullView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onHideCustomView() {
    Activity activity = mActivityWeakReference.get();
    // With no custom view shown there is nothing to undo; this check also keeps
    // mCustomViewCallback from being used before any show.
    if (activity == null || activity.isFinishing() || mCustomView == null) {
      return;
    }

    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制竖屏
    mCustomView.setVisibility(View.GONE);
    if (videoFullView != null) {
      videoFullView.removeView(mCustomView);
      videoFullView.setVisibility(View.GONE);
    }
    // Cleared before the page is notified, so inCustomView already reports false.
    mCustomView = null;
    mCustomViewCallback.onCustomViewHidden();
    mByWebView.getWebView().setVisibility(View.VISIBLE);
  }

  @Override
  public View getVideoLoadingProgressView() {
    // Inflated once from the WebView's context and reused for every later video load.
    if (mProgressVideo == null) {
      LayoutInflater inflater = LayoutInflater.from(mByWebView.getWebView().getContext());
      mProgressVideo = inflater.inflate(R.layout.by_video_loading_progress, null);
    }
    return mProgressVideo;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    if (mByWebView.getProgressBar() != null) {
      mByWebView.getProgressBar().setWebProgress(newProgress);
    }

    // The WebView is shown again only at 100 percent, while it is INVISIBLE and the error view is
    // GONE; progress 100 with the error view visible leaves it hidden.
    if (mByWebView.getWebView() != null
            && mByWebView.getWebView().getVisibility() == View.INVISIBLE
            && mByWebView.getErrorView().getVisibility() == View.GONE
            && newProgress == 100) {
      // 加载完成且没有错误页时再显示WebView
      mByWebView.getWebView().setVisibility(View.VISIBLE);
    }
    if (onByWebChromeCallback != null) {
      onByWebChromeCallback.onProgressChanged(newProgress);
    }
  }

  /**
   * Reports whether a view from onShowCustomView is still shown.
   */
  boolean inCustomView() {
    return (mCustomView != null);
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    // 错误页显示时不回调标题
    if (onByWebChromeCallback != null) {
      // A null error view counts as not visible, so the title is still forwarded.
      if (mByWebView.getErrorView() == null || mByWebView.getErrorView().getVisibility() != View.VISIBLE) {
        onByWebChromeCallback.onReceivedTitle(title);
      }
    }
  }

  /**
   * These three overloads ignore the accept type and capture hints and share one path.
   */
  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
    openFileChooserImpl(uploadMsg);
  }

  public void openFileChooser(ValueCallback<Uri> uploadMsg) {
    openFileChooserImpl(uploadMsg);
  }

  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    openFileChooserImpl(uploadMsg);
  }

  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
    openFileChooserImplForAndroid5(filePathCallback);
    // Returning true tells WebView the callback will be answered later, by handleFileChooser or
    // the sheet's dismiss listener.
    return true;
  }

  /**
   * Stores the callback and opens the sheet only while the activity is alive.
   */
  private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
    Activity activity = mActivityWeakReference.get();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    mUploadMessage = uploadMsg;
    getPhoto();
  }

  private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {

    Activity activity = mActivityWeakReference.get();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    mUploadMessageForAndroid5 = uploadMsg;
    getPhoto();
  }

  /**
   * Answers the single-URI callback with the picked URI only on RESULT_OK with data, otherwise
   * with null, then clears it.
   */
  private void uploadMessage(Intent data, int resultCode) {
    if (mUploadMessage == null) {
      return;
    }
    Uri result = null;
    if (data != null && resultCode == Activity.RESULT_OK) {
      result = data.getData();
    }
    mUploadMessage.onReceiveValue(result);
    mUploadMessage = null;
  }

  /**
   * Like uploadMessage, but wraps the URI in a one-element array; a missing result becomes an
   * empty array rather than null.
   */
  private void uploadMessageForAndroid5(Intent data, int resultCode) {
    if (mUploadMessageForAndroid5 == null) {
      return;
    }
    Uri result = null;
    if (data != null && resultCode == Activity.RESULT_OK) {
      result = data.getData();
    }

    // Uri
    if (result != null) {
      mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
    } else {
      mUploadMessageForAndroid5.onReceiveValue(new Uri[0]);
    }
    mUploadMessageForAndroid5 = null;
  }

  /**
   * For PHOTO_REQUEST with RESULT_OK, a null intent yields imageUri. Otherwise it yields the
   * intent's data string, else its clip items, else imageUri; any other result code answers null.
   * For the gallery code the same data-string-then-clip order applies whenever an intent exists,
   * whatever the result code, and an absent intent answers null. Other request codes are ignored.
   */
  public void handleFileChooser(int requestCode, int resultCode, Intent data) {
    if (requestCode == PHOTO_REQUEST) {
      if (requestCode != PHOTO_REQUEST || mUploadMessageForAndroid5 == null) {
        return;
      }
      Uri[] results = null;
      if (resultCode == Activity.RESULT_OK) {
        if (data == null) { // 拍照未返回data时，使用自己生成的图片uri
          results = new Uri[]{imageUri};
        } else {
          String dataString = data.getDataString();
          ClipData clipData = data.getClipData();
          if (clipData != null) {
            // Sized to the clip item count, so three picked images give a three-element array.
            results = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
              ClipData.Item item = clipData.getItemAt(i);
              results[i] = item.getUri();
            }
          }
          // A data string replaces any array built from the clip items.
          if (dataString != null)
            results = new Uri[]{Uri.parse(dataString)};
          if (results == null)
            results = new Uri[]{imageUri};
        }
      }
      // Clearing after answering lets the next chooser request store a new callback.
      mUploadMessageForAndroid5.onReceiveValue(results);
      mUploadMessageForAndroid5 = null;
    } else if (requestCode == RESULT_CODE_FILE_CHOOSER_FOR_ANDROID_5) {
      if (mUploadMessageForAndroid5 == null) {
        return;
      }
      Uri[] results = null;
      if (data != null) {
        String dataString = data.getDataString();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
          results = new Uri[clipData.getItemCount()];
          for (int i = 0; i < clipData.getItemCount(); i++) {
            ClipData.Item item = clipData.getItemAt(i);
            results[i] = item.getUri();
          }
        }
        if (dataString != null)
          results = new Uri[]{Uri.parse(dataString)};
      }
      mUploadMessageForAndroid5.onReceiveValue(results);
      mUploadMessageForAndroid5 = null;
    }

  }

  @Override
  public void onPermissionRequest(PermissionRequest request) {
    super.onPermissionRequest(request);
  }

  ByFullscreenHolder getVideoFullView() {
    return videoFullView;
  }

  @Override
  public Bitmap getDefaultVideoPoster() {
    // Falls back to the bundled video icon when the platform supplies no poster.
    if (super.getDefaultVideoPoster() == null) {
      return BitmapFactory.decodeResource(mByWebView.getWebView().getResources(), R.mipmap.by_icon_video);
    }
    return super.getDefaultVideoPoster();
  }
}

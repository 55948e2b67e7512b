// Stand-in for zxing-lite 1.x (com.king.zxing): a scanner screen. The layout of getLayoutId()
// (a ViewfinderView overlay when there is none) is laid over the camera preview; the CaptureHelper
// reads codes from it. A read code goes to onResultCallback; unless that returns true, the screen
// finishes with the text as its result (extra SCAN_RESULT).
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
    public static final String KEY_RESULT = "SCAN_RESULT";

    private CaptureHelper captureHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getLayoutId() != 0) {
            getLayoutInflater().inflate(getLayoutId(), root, true);
        } else {
            root.addView(new ViewfinderView(this), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentView(root);
        captureHelper = new CaptureHelper(this, surfaceView, new CaptureHelper.OnResultListener() {
            @Override
            public void onResult(String text) {
                if (!onResultCallback(text)) {
                    Intent data = new Intent();
                    data.putExtra(KEY_RESULT, text);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        initCameraScan();
        captureHelper.onCreate();
    }

    /** The screen's layout, laid over the camera preview; 0 for the plain viewfinder. */
    public int getLayoutId() {
        return 0;
    }

    /** Called in onCreate, once the helper exists: the place to configure it. */
    public void initCameraScan() {
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    /** Return true to handle the text yourself; false lets the screen finish with it. */
    public boolean onResultCallback(String result) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    protected void onPause() {
        captureHelper.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        captureHelper.onDestroy();
        super.onDestroy();
    }
}

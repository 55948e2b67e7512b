/*
 * A non-cancelable dialog that shows HTML release notes and reports button presses through a
 * ConfrimCancleCallback. The mode string mParam1 chooses the controls. Mode "1" shows cancel and
 * ignore and closes on confirm; mode "2" hides cancel and stays open after confirm. The ignore
 * action stores the version, taken from the title, in Hawk so that later checks skip it. Mode,
 * title and notes go into the instance state and are read back in onCreate; the callback is not
 * saved, so after recreation no callback is invoked.
 */
package com.pridalix.wfus.update;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.utils.StringUtil;

import net.nightwhistler.htmlspanner.HtmlSpanner;

public class UpdateDiaLogFragment extends DialogFragment {
    ImageView mIvTop, mCancle;
    Button mCommit;
    DownloadManager downloadManager;
    TextView tvContent;
    TextView tv_ignore_version;
    private String mParam1 = "1";
    private String title = "";
    int bytesAndStatus[] = new int[]{-1, -1, 0};
    ConfrimCancleCallback callback;
    /**
     * Static, so it is shared by all instances; set in onCreate and cleared in onDestroyView.
     */
    public static boolean isShow ;

    /**
     * The framework uses this no-argument constructor when it recreates the fragment; the fields
     * then come from saved state.
     */
    public UpdateDiaLogFragment() {
    }

    public UpdateDiaLogFragment(String mParam, String title, String content, ConfrimCancleCallback callback) {
        this.mParam1 = mParam;
        this.callback = callback;
        // The content is kept in versionDetail, which is declared further down.
        this.versionDetail = content;
        this.title = title;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fields hold their defaults, so the saved values replace them; each
        // getString keeps the current value if a key is missing.
        if (savedInstanceState != null) {
            mParam1 = savedInstanceState.getString("mParam1", mParam1);
            title = savedInstanceState.getString("title", title);
            versionDetail = savedInstanceState.getString("versionDetail", versionDetail);
        }
        isShow = true ;
        // Called in onCreate because setStyle only takes effect before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialog);
        // The back key and taps outside cannot close the dialog; only its buttons do.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_update_dia_log, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

    }

    private String versionDetail;

    private void initView(View view) {
        mCancle = view.findViewById(R.id.cancle);
        mCommit = view.findViewById(R.id.confirm);

        tvContent = view.findViewById(R.id.tv_content);
        // Lets long release notes scroll inside the TextView.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_ignore_version = view.findViewById(R.id.tv_ignore_version);

        // With empty notes the text view keeps the text from its layout.
        if (!StringUtil.isEmpty(versionDetail)) {
            HtmlSpanner htmlSpanner = new HtmlSpanner();
            Spannable spanned = htmlSpanner.fromHtml(versionDetail);
            tvContent.setText(spanned);
        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so the views found in initView exist when the listeners
        // are attached.
        initData();
    }

    private void initData() {
        // For any mode other than "1" or "2", the controls keep the visibility set in the layout.
        if (mParam1.equals("1")) {
            mCancle.setVisibility(View.VISIBLE);
            tv_ignore_version.setVisibility(View.VISIBLE);
        } else if (mParam1.equals("2")) {
            mCancle.setVisibility(View.GONE);
        }
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode "1" closes the dialog before confirming; mode "2" keeps it open, so confirm
                // can be pressed again.
                if (mParam1.equals("1")) {
                    dismiss();
                } else if (mParam1.equals("2")) {

                }
                if (callback != null) {
                    callback.confirm();
                }
            }
        });

        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.cancle();
                }
            }
        });

        tv_ignore_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the suffix that updateApp appended, so that only the version remains.
                // updateApp compares this value with later offers.
                Hawk.put("ignore_version",UpdateDiaLogFragment.this.title.replace("版本更新",""));
                dismiss();
                if (callback != null) {
                    callback.cancle();
                }
            }
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in onCreate.
        outState.putString("mParam1", mParam1);
        outState.putString("title", title);
        outState.putString("versionDetail", versionDetail);
    }

    @Override
    public void onDestroyView() {
        isShow = false ;
        super.onDestroyView();
    }
}

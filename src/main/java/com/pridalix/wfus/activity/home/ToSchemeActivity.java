/*
 * Handles an intent whose data URI carries "id" and "modualsId" query parameters. It starts a
 * detail screen for that id and then finishes itself at once, acting only as a relay. Two fixed
 * codes pick the community or the news detail screen. Any other code is resolved through
 * TypeConstant.getTypePosition to a WfMode, whose detail class becomes the target.
 */
package com.pridalix.wfus.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.community.CommunityDetailActivity;
import com.pridalix.wfus.activity.news.NewsDetailActivity;
import com.pridalix.wfus.been.WfMode;
import com.pridalix.wfus.constant.TypeConstant;

import org.apache.commons.lang3.StringUtils;

public class ToSchemeActivity extends Activity {

    private String id;
    private String modulesCode;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_scheme);
        activity = this;
        id = getIntent().getData().getQueryParameter("id");
        modulesCode = getIntent().getData().getQueryParameter("modualsId");
        // Both parameters are required; if either is missing, nothing is started and the relay
        // just closes.
        if(modulesCode == null || id == null){
            finish();
            return;
        }

        if(StringUtils.equals("detail_communityDetail", modulesCode)){
            Intent intent = new Intent();
            intent.setClass(activity, CommunityDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("activity_tag", "ToSchemeActivity");
            activity.startActivity(intent);
        }else if(StringUtils.equals("detail_newsDetail", modulesCode)){
            Intent intent = new Intent();
            intent.setClass(activity, NewsDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("activity_tag", "ToSchemeActivity");
            activity.startActivity(intent);
        }else {
            // Only this branch forwards the code as "modualsId", because the target class varies
            // with it; every branch marks the launch with activity_tag "ToSchemeActivity".
            WfMode mode = TypeConstant.getTypePosition(modulesCode);
            Intent intent = new Intent();
            intent.putExtra("id", id);
            intent.putExtra("modualsId", modulesCode);
            intent.putExtra("activity_tag", "ToSchemeActivity");
            intent.setClass(activity, mode.getClassDetail());
            startActivity(intent);
        }
        finish();
    }
}

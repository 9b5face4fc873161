/*
 * Shows one work's image in a pager and, if the work has been evaluated, the teacher's name, the
 * evaluation time, text and class name. start passes the work id as the classguid extra, initView
 * reads it and fetches the detail, and refreshPageData repeats the fetch.
 */
package com.belbevan.www.meishu.utils.photo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belbevan.www.meishu.R;
import com.belbevan.www.meishu.app.data.api.model.ResultModel;
import com.belbevan.www.meishu.base.BaseActivity;
import com.belbevan.www.meishu.databinding.ActivityPhotoViewBinding;
import com.belbevan.www.meishu.di.HttpListener;
import com.belbevan.www.meishu.model.response.MyWordDetailsModel;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class PhotoViewActivity extends BaseActivity<ActivityPhotoViewBinding> implements View.OnClickListener {

    private MyImageAdapter adapter;
    private List<String> urls;
    private String classguid;

    /**
     * The key "classguid" must match the one read in initView.
     */
    public static void start(Context context, String classguid) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("classguid", classguid);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View contentView) {
        classguid = getIntent().getStringExtra("classguid");
        getData();

    }

    /**
     * Each response replaces the adapter with a new one over a fresh single-item list that holds
     * the image URL.
     */
    private void getData() {
        doNetWork(apiService.findWorkDetail(classguid), new HttpListener<ResultModel<MyWordDetailsModel>>() {
            @Override
            public void onData(ResultModel<MyWordDetailsModel> model) {
                urls = new ArrayList<>();
                urls.add(model.getData().getTImgUrl());
                adapter = new MyImageAdapter(urls, PhotoViewActivity.this);
                mBinding.viewPagerPhoto.setAdapter(adapter);
                setMainTitle(model.getData().getCourseName());

                if (model.getData().isIsEvaluation()) {
                    mBinding.containerPinglun.setVisibility(View.VISIBLE);
                    mBinding.tvNickname.setText(model.getData().getTeacherName());
                    // The valuation date is a string of epoch seconds scaled to milliseconds:
                    // "1600000000" becomes 1600000000000 ms, formatted in the device's default
                    // zone; a non-numeric value throws NumberFormatException.
                    mBinding.tvTime.setText(new DateTime(Long.parseLong(model.getData().getValuationDate()) * 1000).toString("yyyy-MM-dd HH:mm:ss"));
                    mBinding.tvContent.setText(model.getData().getTContent());
                    mBinding.tvTitle.setText(model.getData().getClassName());
                }
            }
        });
    }

    @Override
    protected void refreshPageData() {
        getData();
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Shows one Plate, passed in the intent as "plate", as a single vertical list view, and reports
 * which plates and games were exposed after each resume. onResume schedules exposureCheckAndReport
 * 500 ms later on a Timer thread. The check walks the children of moreInfoLinearLayout and asks
 * each GLLayout_Baase for its exposure map. It joins the ids into comma-separated strings and
 * sends them through reportIds under "exp" and "exg".
 */
package com.raldador.youzi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldador.youzi.bean.Plate;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.youzi.view.GLLayout_Baase;
import com.raldador.youzi.view.GLLayout_Vertical_List_Unfixed;
import com.raldador.zgyjlxs.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MoreInfoActivity extends BaseActivity {
    Plate plate;


    LinearLayout moreInfoLinearLayout;



    //视图创建之前调用~主要读取传递过来的数据,初始化变量
    @Override
    public void initViewBefore() {
        // Null when the extra is absent; initView and onResume both check for that.
        plate = (Plate) getIntent().getSerializableExtra("plate");
    }

    //视图创建之后调用~主要进行事件绑定
    @Override
    public void initView() {
        findViewById(R.id.btBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreInfoActivity.this.finish();
            }
        });
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        // Without a plate the title keeps its layout text, but addPlateViews is still called with
        // the null plate.
        if(plate !=null) {
            tvTitle.setText(plate.getName());
        }

        moreInfoLinearLayout = (LinearLayout) findViewById(R.id.moreInfoLinearLayout);
        addPlateViews(plate);

    }

    public void addPlateViews(Plate plate){
        GLLayout_Vertical_List_Unfixed GLLayout_Vertical_List_Unfixed_plate = new GLLayout_Vertical_List_Unfixed(this,plate);
        moreInfoLinearLayout.addView(GLLayout_Vertical_List_Unfixed_plate);
    }




    @Override
    public int getContentId() {
        return R.layout.activity_more_info;
    }

    //曝光检测上报相关配置
    @Override
    protected void onResume() {
        super.onResume();
        // A plate id of 0 is treated like a missing plate, and no exposure check is scheduled.
        if(plate==null || plate.getId() == 0L){
            return ;
        }
        // A new Timer is created on every resume, and its task runs on that timer's background
        // thread, not the UI thread.
        Timer checkExposureTimer = new Timer();
        checkExposureTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                exposureCheckAndReport();
            }
        }, 500);
    }

    //曝光检测上报方法
    public void exposureCheckAndReport() {
        View mChild;
        int childCount = moreInfoLinearLayout.getChildCount();
        CommonUtils.logDebugTagged("exposureReport","moreInfoLinearLayout.getChildCount(): "+childCount);
        StringBuilder plateIds = new StringBuilder();
        StringBuilder gameIds =new StringBuilder();
        for (int i = 0; i<childCount; i++) {
            mChild = moreInfoLinearLayout.getChildAt(i);
            if (mChild instanceof GLLayout_Baase) {
                HashMap<Long, List<Integer>> mHashMap  = ((GLLayout_Baase)mChild).collectExposure();
                if (mHashMap!=null && mHashMap.size() > 0) {
                    Iterator<Map.Entry<Long, List<Integer>>>  mEntryEt = mHashMap.entrySet().iterator();
                    // Only the first entry of each child's map is read.
                    if (mEntryEt.hasNext()) {
                        Map.Entry<Long, List<Integer>>  mapEntry = mEntryEt.next();
                        Long plateId = mapEntry.getKey();
                        List<Integer> gameMgr = mapEntry.getValue();
                        CommonUtils.logDebugTagged("exposureReport","onScrollStop2Sec: plateId= "+plateId+", exposure num = "+gameMgr.size());
                        // Every id gets a trailing comma: plate 12 with games 3 and 4 yields "12,"
                        // and "3,4,".
                        plateIds.append(plateId).append(",");
                        for (Integer gId:gameMgr) {
                            CommonUtils.logDebugTagged("exposureReport","onScrollStop2Sec: game id: "+gId);
                            gameIds.append(gId).append(",");
                        }
                    }
                }
            }
        }
        // Both reports are sent even when no child added any id and the strings are empty.
        GLLayout_Baase.reportIds(this, "exp", plateIds.toString());
        GLLayout_Baase.reportIds(this, "exg", gameIds.toString());
    }



}

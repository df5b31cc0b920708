/*
 * Builds the header strip for search and categories. It has a treasure-box entry, a search bar and
 * a "more" button that open other screens, plus a horizontal row of category tiles. init stores
 * the context, starts the category request, inflates the layout, wires the clicks and prepares the
 * row. getAllCategory's callback puts a ClassifyAdapter on that row when the reply is non-empty.
 * Tapping a tile sends the whole category list and the tapped index to ClassifyActivity. This
 * strip reports no exposure data.
 */
package com.raldador.youzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldador.youzi.activity.ClassifyActivity;
import com.raldador.youzi.activity.MainActivity;
import com.raldador.youzi.activity.SearchActivity;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.bean.GameClassify;
import com.raldador.youzi.util.CommonUtils;
import com.raldador.zgyjlxs.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class GLLayout_SearchClassify extends GLLayout_Baase {
    /**
     * Holds the last non-empty category list received; only the onNext callback in getAllCategory
     * assigns it.
     */
    List<GameClassify> classifies;
    RecyclerView classifyList;
    /**
     * Shared by the click handlers, the network subscriber and every adapter created in
     * getAllCategory.
     */
    Context context;

    public GLLayout_SearchClassify(Context context) {
        this(context, null);
    }

    public GLLayout_SearchClassify(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    void init(Context context) {
        // Must be set before getAllCategory runs, because the ProgressSubscriber and the adapter
        // built in onNext both read this field rather than the parameter.
        this.context = context;
        getAllCategory();
        View inflate = inflate(context, R.layout.layout_plate_search_classify, null);
        // 宝箱图标的点击事件
        inflate.findViewById(R.id.bgBoxView).setOnClickListener(v -> {
            // The background, receive label and box image all call the same
            // MainActivity.doBoxTask. When the view sits in any other Context, these taps do
            // nothing.
            if (context instanceof MainActivity) {
                ((MainActivity) context).doBoxTask();
            }
        });
        inflate.findViewById(R.id.receive).setOnClickListener(v -> {
            if (context instanceof MainActivity) {
                ((MainActivity) context).doBoxTask();
            }
        });
        inflate.findViewById(R.id.boxImg).setOnClickListener(v -> {
            if (context instanceof MainActivity) {
                ((MainActivity) context).doBoxTask();
            }
        });
        // The search bar is only a button here and opens SearchActivity with no extras.
        inflate.findViewById(R.id.searchBg).setOnClickListener(v -> {
            // 点击这里后跳转到搜索页面
            Intent intent = new Intent(context, SearchActivity.class);
            context.startActivity(intent);
        });
        inflate.findViewById(R.id.btMore).setOnClickListener(v -> {
            // 点击这里后跳转到全部分类页面
            Intent intent = new Intent(context, ClassifyActivity.class);
            context.startActivity(intent);
        });
        ImageView boxImg = inflate.findViewById(R.id.boxImg);
        // Glide.with(this) ties the load to this view's lifecycle, so Glide stops the request when
        // the view goes away.
        Glide.with(this).load(R.mipmap.icon_box_animation).into(boxImg);

        this.classifyList = inflate.findViewById(R.id.classifyRecyclerView);
        // Horizontal and not reversed, so tiles run left to right from the first category in the
        // reply.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        classifyList.setLayoutManager(layoutManager);

        // The inflated layout fills this container in both directions.
        addView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public HashMap<Long, List<Integer>> collectExposure() {
        return null;
    }

    /**
     * Binds a fixed list given at construction and has no setter. Fresh data only arrives through
     * a new adapter instance from getAllCategory.
     */
    static class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ClassifyViewHolder> {
        Context context;
        List<GameClassify> classifies;

        public ClassifyAdapter(Context context, List<GameClassify> classifies) {
            this.context = context;
            this.classifies = classifies;
        }

        @NonNull
        @Override
        public ClassifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_search_classify, parent, false);
            return new ClassifyViewHolder(view);
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindViewHolder(@NonNull ClassifyViewHolder holder, int position) {
            CommonUtils.loadCdnImage(context, classifies.get(position).getImage(), holder.icon);
            holder.title.setText(classifies.get(position).getName());
            // The icon and the title each have their own handler, but both end in openClassify
            // with the same bound position.
            holder.icon.setOnClickListener(v -> onImageClick(position, v));
            holder.title.setOnClickListener(v -> onNameClick(position, v));
        }

        private void onImageClick(int position, View v) {
            openClassify(position);
        }

        private void onNameClick(int position, View v) {
            openClassify(position);
        }

        /**
         * Puts the entire list into the intent, cast to Serializable, along with the tapped index.
         * This lets ClassifyActivity show every category and start at the one tapped.
         */
        public void openClassify(int position) {
            Intent intent = new Intent(context, ClassifyActivity.class);
            intent.putExtra("classifyList", (Serializable) classifies);
            intent.putExtra("clickPosition", position);
            context.startActivity(intent);
        }

        @Override
        public int getItemCount() {
            // One tile per category; getAllCategory only builds an adapter for a non-empty list,
            // so the count is at least one.
            return classifies.size();
        }

        static class ClassifyViewHolder extends RecyclerView.ViewHolder {
            public ClassifyViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.classifyImg);
                title = itemView.findViewById(R.id.classifyName);
            }

            ImageView icon;
            TextView title;
        }
    }

    // 获取全部分类信息
    public void getAllCategory() {
        // Requests the hot-tag list through instance 1 of HttpMethods. The callback is wrapped in
        // a ProgressSubscriber built from the stored context.
        HttpMethods.getInstance(1)
                .getHotTags(new ProgressSubscriber<>(context, new RequestCallback<List<GameClassify>>() {
                    @Override
                    public void onNext(List<GameClassify> result) {
                        // A null or empty reply only logs. The row keeps whatever adapter it
                        // already had, or none.
                        if (result != null && result.size() > 0) {
                            classifies = result;
                            classifyList.setAdapter(new ClassifyAdapter(context, result));
                        } else {
                            CommonUtils.logDebug(this, "getAllCategory onNext: classifyList = null,return!");
                        }
                    }

                    // Failures are ignored, and the row stays as it was.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, false, false));
    }
}

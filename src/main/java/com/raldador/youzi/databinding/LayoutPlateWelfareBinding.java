/*
 * Wraps the views of the layout_plate_welfare layout in one object whose fields give typed access
 * to each required child. inflate creates the tree and hands its root to bind. bind looks up every
 * id in a fixed order, casting each result to the field's type, and constructs the object only
 * after all lookups succeed. On the first missing id it stops and throws an exception naming that
 * id, so a returned instance never has a null field. The object holds only view references. It
 * keeps no other state, and calling bind twice on the same root gives two objects that point at
 * the same views.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raldador.youzi.widget.CustomProgressBar;
import com.raldador.youzi.widget.ZoomButton;
import com.raldador.zgyjlxs.R;

public final class LayoutPlateWelfareBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot; bind casts the given view to ConstraintLayout, so it
     * must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group holds no children of its own; setting its visibility or elevation
     * applies to the views it references by id. The same holds for currencyGroup, listGroup,
     * noviceGroup and progressGroup.
     */
    @NonNull
    public final Group backGroup;

    @NonNull
    public final ImageView bg;

    /**
     * Typed as plain View because bind looks it up without a cast, so any widget type at this id
     * is accepted; the same is true of the other View-typed fields.
     */
    @NonNull
    public final View bgBoxView;

    @NonNull
    public final ImageView boxImg;

    @NonNull
    public final ImageView btBack;

    /**
     * A project widget type; bind casts to it, so the layout must use this exact class, or a
     * subclass, at this id.
     */
    @NonNull
    public final ZoomButton btFinish;

    @NonNull
    public final TextView calendarText;

    @NonNull
    public final View calendarView;

    @NonNull
    public final TextView changeTitle;

    @NonNull
    public final Group currencyGroup;

    @NonNull
    public final TextView currencyText;

    /**
     * Also a project widget type, checked by the cast in bind in the same way.
     */
    @NonNull
    public final CustomProgressBar customProgressBar;

    @NonNull
    public final TextView dailyLabel;

    @NonNull
    public final RecyclerView dailyRecyclerView;

    @NonNull
    public final RelativeLayout dailyRelativeLayout;

    @NonNull
    public final TextView dailyTitle;

    @NonNull
    public final ImageView debrisBg;

    @NonNull
    public final ZoomButton debrisBtn;

    @NonNull
    public final CardView debrisCardView;

    @NonNull
    public final TextView debrisDesText;

    @NonNull
    public final ImageView debrisLabel;

    @NonNull
    public final TextView debrisTitleText;

    @NonNull
    public final ImageView exchange;

    @NonNull
    public final TextView getCurrencyCount;

    @NonNull
    public final View getCurrencyDialogBg;

    @NonNull
    public final RecyclerView goodsRecyclerView;

    @NonNull
    public final View hongbao;

    @NonNull
    public final ImageView imgCurrency;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView limitedTime;

    @NonNull
    public final Group listGroup;

    @NonNull
    public final View noviceBg;

    @NonNull
    public final ImageView noviceDoubleImg;

    @NonNull
    public final Group noviceGroup;

    @NonNull
    public final RecyclerView noviceRecyclerView;

    @NonNull
    public final RelativeLayout noviceRelativeLayout;

    @NonNull
    public final View noviceTitle;

    @NonNull
    public final Group progressGroup;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView receive;

    @NonNull
    public final TextView serialText;

    @NonNull
    public final View shoppingBg;

    @NonNull
    public final View signBg;

    @NonNull
    public final RecyclerView signRecyclerView;

    /**
     * Unlike every other field, its id is resolved from a different package's R class, so the
     * lookup depends on that id being present in the inflated layout.
     */
    @NonNull
    public final ImageView text;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View titleView;

    @NonNull
    public final ImageView toolImg;

    @NonNull
    public final TextView toolText;

    @NonNull
    public final View toolView;

    /**
     * view and view0 are the last two lookups in bind, so a missing view here is reported only
     * after all earlier ids were found.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view0;

    /**
     * Private and only reached from bind, after every argument has been checked for null; the
     * argument order must match the order in bind's constructor call.
     */
    private LayoutPlateWelfareBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group backGroup, @NonNull ImageView bg, @NonNull View bgBoxView,
            @NonNull ImageView boxImg, @NonNull ImageView btBack, @NonNull ZoomButton btFinish,
            @NonNull TextView calendarText, @NonNull View calendarView,
            @NonNull TextView changeTitle, @NonNull Group currencyGroup,
            @NonNull TextView currencyText, @NonNull CustomProgressBar customProgressBar,
            @NonNull TextView dailyLabel, @NonNull RecyclerView dailyRecyclerView,
            @NonNull RelativeLayout dailyRelativeLayout, @NonNull TextView dailyTitle,
            @NonNull ImageView debrisBg, @NonNull ZoomButton debrisBtn,
            @NonNull CardView debrisCardView, @NonNull TextView debrisDesText,
            @NonNull ImageView debrisLabel, @NonNull TextView debrisTitleText,
            @NonNull ImageView exchange, @NonNull TextView getCurrencyCount,
            @NonNull View getCurrencyDialogBg, @NonNull RecyclerView goodsRecyclerView,
            @NonNull View hongbao, @NonNull ImageView imgCurrency, @NonNull TextView label,
            @NonNull TextView limitedTime, @NonNull Group listGroup, @NonNull View noviceBg,
            @NonNull ImageView noviceDoubleImg, @NonNull Group noviceGroup,
            @NonNull RecyclerView noviceRecyclerView, @NonNull RelativeLayout noviceRelativeLayout,
            @NonNull View noviceTitle, @NonNull Group progressGroup,
            @NonNull TextView progressText, @NonNull TextView receive,
            @NonNull TextView serialText, @NonNull View shoppingBg, @NonNull View signBg,
            @NonNull RecyclerView signRecyclerView, @NonNull ImageView text,
            @NonNull TextView titleText, @NonNull View titleView, @NonNull ImageView toolImg,
            @NonNull TextView toolText, @NonNull View toolView, @NonNull View view,
            @NonNull View view0) {
        this.rootView = rootView;
        this.backGroup = backGroup;
        this.bg = bg;
        this.bgBoxView = bgBoxView;
        this.boxImg = boxImg;
        this.btBack = btBack;
        this.btFinish = btFinish;
        this.calendarText = calendarText;
        this.calendarView = calendarView;
        this.changeTitle = changeTitle;
        this.currencyGroup = currencyGroup;
        this.currencyText = currencyText;
        this.customProgressBar = customProgressBar;
        this.dailyLabel = dailyLabel;
        this.dailyRecyclerView = dailyRecyclerView;
        this.dailyRelativeLayout = dailyRelativeLayout;
        this.dailyTitle = dailyTitle;
        this.debrisBg = debrisBg;
        this.debrisBtn = debrisBtn;
        this.debrisCardView = debrisCardView;
        this.debrisDesText = debrisDesText;
        this.debrisLabel = debrisLabel;
        this.debrisTitleText = debrisTitleText;
        this.exchange = exchange;
        this.getCurrencyCount = getCurrencyCount;
        this.getCurrencyDialogBg = getCurrencyDialogBg;
        this.goodsRecyclerView = goodsRecyclerView;
        this.hongbao = hongbao;
        this.imgCurrency = imgCurrency;
        this.label = label;
        this.limitedTime = limitedTime;
        this.listGroup = listGroup;
        this.noviceBg = noviceBg;
        this.noviceDoubleImg = noviceDoubleImg;
        this.noviceGroup = noviceGroup;
        this.noviceRecyclerView = noviceRecyclerView;
        this.noviceRelativeLayout = noviceRelativeLayout;
        this.noviceTitle = noviceTitle;
        this.progressGroup = progressGroup;
        this.progressText = progressText;
        this.receive = receive;
        this.serialText = serialText;
        this.shoppingBg = shoppingBg;
        this.signBg = signBg;
        this.signRecyclerView = signRecyclerView;
        this.text = text;
        this.titleText = titleText;
        this.titleView = titleView;
        this.toolImg = toolImg;
        this.toolText = toolText;
        this.toolView = toolView;
        this.view = view;
        this.view0 = view0;
    }

    /**
     * Returns the same root view passed to bind, not a copy, so attaching or removing it changes
     * the live tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller is left to add getRoot() to a
     * container.
     */
    @NonNull
    public static LayoutPlateWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling this with attachToParent true and parent null throws a NullPointerException at
     * addView.
     */
    @NonNull
    public static LayoutPlateWelfareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are built for that container, but
        // attachment stays false so the code below controls it.
        View root = inflater.inflate(R.layout.layout_plate_welfare, parent, false);
        // Adding the root by hand only when asked means the binding is returned in both cases,
        // while the root is attached at most once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root from any source, such as a view inflated elsewhere, as long as it is a
     * ConstraintLayout containing every required id. findViewById searches the root and its
     * descendants, and returns the first match for each id.
     */
    @NonNull
    public static LayoutPlateWelfareBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the constructor call and
        // falling through to the exception after it.
        missingId: {
            // id is assigned before every lookup so the value left after a break is exactly the id
            // that was missing.
            id = R.id.backGroup;
            Group backGroup = (Group) rootView.findViewById(id);
            if (backGroup == null) {
                break missingId;
            }

            id = R.id.bg;
            ImageView bg = (ImageView) rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }

            // No cast here, so this check only tests for presence; the view's type is not checked.
            id = R.id.bgBoxView;
            View bgBoxView = rootView.findViewById(id);
            if (bgBoxView == null) {
                break missingId;
            }

            id = R.id.boxImg;
            ImageView boxImg = (ImageView) rootView.findViewById(id);
            if (boxImg == null) {
                break missingId;
            }

            id = R.id.btBack;
            ImageView btBack = (ImageView) rootView.findViewById(id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.btFinish;
            // A view with this id but of another type throws ClassCastException here rather than
            // the missing-view exception below.
            ZoomButton btFinish = (ZoomButton) rootView.findViewById(id);
            if (btFinish == null) {
                break missingId;
            }

            id = R.id.calendarText;
            TextView calendarText = (TextView) rootView.findViewById(id);
            if (calendarText == null) {
                break missingId;
            }

            id = R.id.calendarView;
            View calendarView = rootView.findViewById(id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.changeTitle;
            TextView changeTitle = (TextView) rootView.findViewById(id);
            if (changeTitle == null) {
                break missingId;
            }

            id = R.id.currencyGroup;
            Group currencyGroup = (Group) rootView.findViewById(id);
            if (currencyGroup == null) {
                break missingId;
            }

            id = R.id.currencyText;
            TextView currencyText = (TextView) rootView.findViewById(id);
            if (currencyText == null) {
                break missingId;
            }

            id = R.id.customProgressBar;
            CustomProgressBar customProgressBar = (CustomProgressBar) rootView.findViewById(id);
            if (customProgressBar == null) {
                break missingId;
            }

            id = R.id.dailyLabel;
            TextView dailyLabel = (TextView) rootView.findViewById(id);
            if (dailyLabel == null) {
                break missingId;
            }

            id = R.id.dailyRecyclerView;
            RecyclerView dailyRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (dailyRecyclerView == null) {
                break missingId;
            }

            id = R.id.dailyRelativeLayout;
            RelativeLayout dailyRelativeLayout = (RelativeLayout) rootView.findViewById(id);
            if (dailyRelativeLayout == null) {
                break missingId;
            }

            id = R.id.dailyTitle;
            TextView dailyTitle = (TextView) rootView.findViewById(id);
            if (dailyTitle == null) {
                break missingId;
            }

            id = R.id.debrisBg;
            ImageView debrisBg = (ImageView) rootView.findViewById(id);
            if (debrisBg == null) {
                break missingId;
            }

            id = R.id.debrisBtn;
            ZoomButton debrisBtn = (ZoomButton) rootView.findViewById(id);
            if (debrisBtn == null) {
                break missingId;
            }

            id = R.id.debrisCardView;
            CardView debrisCardView = (CardView) rootView.findViewById(id);
            if (debrisCardView == null) {
                break missingId;
            }

            id = R.id.debrisDesText;
            TextView debrisDesText = (TextView) rootView.findViewById(id);
            if (debrisDesText == null) {
                break missingId;
            }

            id = R.id.debrisLabel;
            ImageView debrisLabel = (ImageView) rootView.findViewById(id);
            if (debrisLabel == null) {
                break missingId;
            }

            id = R.id.debrisTitleText;
            TextView debrisTitleText = (TextView) rootView.findViewById(id);
            if (debrisTitleText == null) {
                break missingId;
            }

            id = R.id.exchange;
            ImageView exchange = (ImageView) rootView.findViewById(id);
            if (exchange == null) {
                break missingId;
            }

            id = R.id.getCurrencyCount;
            TextView getCurrencyCount = (TextView) rootView.findViewById(id);
            if (getCurrencyCount == null) {
                break missingId;
            }

            id = R.id.getCurrencyDialogBg;
            View getCurrencyDialogBg = rootView.findViewById(id);
            if (getCurrencyDialogBg == null) {
                break missingId;
            }

            id = R.id.goodsRecyclerView;
            RecyclerView goodsRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (goodsRecyclerView == null) {
                break missingId;
            }

            id = R.id.hongbao;
            View hongbao = rootView.findViewById(id);
            if (hongbao == null) {
                break missingId;
            }

            id = R.id.imgCurrency;
            ImageView imgCurrency = (ImageView) rootView.findViewById(id);
            if (imgCurrency == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = (TextView) rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.limitedTime;
            TextView limitedTime = (TextView) rootView.findViewById(id);
            if (limitedTime == null) {
                break missingId;
            }

            id = R.id.listGroup;
            Group listGroup = (Group) rootView.findViewById(id);
            if (listGroup == null) {
                break missingId;
            }

            id = R.id.noviceBg;
            View noviceBg = rootView.findViewById(id);
            if (noviceBg == null) {
                break missingId;
            }

            id = R.id.noviceDoubleImg;
            ImageView noviceDoubleImg = (ImageView) rootView.findViewById(id);
            if (noviceDoubleImg == null) {
                break missingId;
            }

            id = R.id.noviceGroup;
            Group noviceGroup = (Group) rootView.findViewById(id);
            if (noviceGroup == null) {
                break missingId;
            }

            id = R.id.noviceRecyclerView;
            RecyclerView noviceRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (noviceRecyclerView == null) {
                break missingId;
            }

            id = R.id.noviceRelativeLayout;
            RelativeLayout noviceRelativeLayout = (RelativeLayout) rootView.findViewById(id);
            if (noviceRelativeLayout == null) {
                break missingId;
            }

            id = R.id.noviceTitle;
            View noviceTitle = rootView.findViewById(id);
            if (noviceTitle == null) {
                break missingId;
            }

            id = R.id.progressGroup;
            Group progressGroup = (Group) rootView.findViewById(id);
            if (progressGroup == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = (TextView) rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.receive;
            TextView receive = (TextView) rootView.findViewById(id);
            if (receive == null) {
                break missingId;
            }

            id = R.id.serialText;
            TextView serialText = (TextView) rootView.findViewById(id);
            if (serialText == null) {
                break missingId;
            }

            id = R.id.shoppingBg;
            View shoppingBg = rootView.findViewById(id);
            if (shoppingBg == null) {
                break missingId;
            }

            id = R.id.signBg;
            View signBg = rootView.findViewById(id);
            if (signBg == null) {
                break missingId;
            }

            id = R.id.signRecyclerView;
            RecyclerView signRecyclerView = (RecyclerView) rootView.findViewById(id);
            if (signRecyclerView == null) {
                break missingId;
            }

            // Taken from a different R class than the ids around it. If that id resolves to
            // nothing in this layout, bind throws here, and the message names the id from that
            // other package.
            id = com.beizi.ad.R.id.text;
            ImageView text = (ImageView) rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.titleView;
            View titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.toolImg;
            ImageView toolImg = (ImageView) rootView.findViewById(id);
            if (toolImg == null) {
                break missingId;
            }

            id = R.id.toolText;
            TextView toolText = (TextView) rootView.findViewById(id);
            if (toolText == null) {
                break missingId;
            }

            id = R.id.toolView;
            View toolView = rootView.findViewById(id);
            if (toolView == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // Last required view; passing this check means all fifty-two lookups succeeded.
            id = R.id.view0;
            View view0 = rootView.findViewById(id);
            if (view0 == null) {
                break missingId;
            }

            // The root cast is done only here, after all child lookups, so a root of the wrong
            // type fails late with ClassCastException.
            return new LayoutPlateWelfareBinding((ConstraintLayout) rootView, backGroup, bg,
                    bgBoxView, boxImg, btBack, btFinish, calendarText, calendarView, changeTitle,
                    currencyGroup, currencyText, customProgressBar, dailyLabel, dailyRecyclerView,
                    dailyRelativeLayout, dailyTitle, debrisBg, debrisBtn, debrisCardView,
                    debrisDesText, debrisLabel, debrisTitleText, exchange, getCurrencyCount,
                    getCurrencyDialogBg, goodsRecyclerView, hongbao, imgCurrency, label, limitedTime,
                    listGroup, noviceBg, noviceDoubleImg, noviceGroup, noviceRecyclerView,
                    noviceRelativeLayout, noviceTitle, progressGroup, progressText, receive,
                    serialText, shoppingBg, signBg, signRecyclerView, text, titleText, titleView,
                    toolImg, toolText, toolView, view, view0);
        }
        // Turns the stored id into its resource name for the message; for example, a missing
        // signBg yields a name ending in id/signBg.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException stands for a required view that is absent, so callers see a
        // failure at bind time instead of a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.raldador.youzi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldador.youzi.AppRun;
import com.raldador.youzi.api.HttpMethods;
import com.raldador.youzi.api.callback.ProgressSubscriber;
import com.raldador.youzi.api.callback.RequestCallback;
import com.raldador.youzi.bean.PostBean;
import com.raldador.youzi.bean.UserInfo;
import com.raldador.zgyjlxs.R;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

/** The forum: the square, writing, reading, replying to and liking posts (jobs 20-25). */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    @BeforeClass
    public static void backend() {
        AppRun.startBackend();
    }

    /** Makes a new visitor the app's user (the did its requests carry) and logs them in. */
    static String login() {
        String did = UUID.randomUUID().toString().replace("-", "");
        MMKV.defaultMMKV().encode("umid", did);
        ForumTest.<UserInfo>call(s -> HttpMethods.getInstance(4).getSubChannelConfig("test", s));
        return did;
    }

    /** Runs one of the app's requests as its screens do and returns the result. */
    static <T> T call(Consumer<ProgressSubscriber<T>> request) {
        List<T> got = new ArrayList<>();
        Throwable[] failed = {null};
        request.accept(new ProgressSubscriber<>(RuntimeEnvironment.getApplication(), new RequestCallback<T>() {
            @Override
            public void onNext(T t) {
                got.add(t);
            }

            @Override
            public void onError(Throwable e) {
                failed[0] = e;
            }
        }));
        AppRun.waitFor(() -> !got.isEmpty() || failed[0] != null);
        if (failed[0] != null) throw new AssertionError(failed[0].getMessage(), failed[0]);
        return got.get(0);
    }

    static PostBean post(String text) {
        String me = MMKV.defaultMMKV().decodeString("umid");
        return call(s -> HttpMethods.getInstance(4).publishPost(me, 1, text, null, null, -1, null, -1, me, s));
    }

    /** The texts of the views with this id under root, in order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int n = 0; n < ((ViewGroup) root).getChildCount(); n++) out.addAll(texts(((ViewGroup) root).getChildAt(n), id));
        return out;
    }

    static Activity forum() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radioButton7).performClick();
        main.findViewById(R.id.squareView).performClick();
        return main;
    }

    @Test
    public void squareListsPostsInTheChosenSort() {
        String author = login();
        PostBean older = post("较早的帖子 " + author), newer = post("较新的帖子 " + author);
        call(s -> HttpMethods.getInstance(4).publishReply(author, 2, older.getPostId(), -1, -1, null, null, "顶", author, -1, null, s));
        login();
        Activity main = forum();
        View square = main.findViewById(R.id.compactSquareLayout);
        // Sort 0 (newest reply) first: the replied post leads.
        AppRun.waitFor(() -> texts(square, R.id.postContent).contains(older.getText()));
        List<String> shown = texts(square, R.id.postContent);
        assertTrue(shown.indexOf(older.getText()) < shown.indexOf(newer.getText()));
        main.findViewById(R.id.postSort).performClick();
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sort.getContentView().findViewById(R.id.newSave).performClick();
        AppRun.waitFor(() -> {
            List<String> now = texts(square, R.id.postContent);
            return now.indexOf(newer.getText()) >= 0 && now.indexOf(newer.getText()) < now.indexOf(older.getText());
        });
    }
}

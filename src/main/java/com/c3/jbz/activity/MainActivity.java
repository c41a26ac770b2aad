/*
 * Hosts five tab pages behind a RadioGroup. The checked button's position is the page index.
 * showTab hides every fragment in the manager, then shows or adds the one tagged "tab" plus that
 * index, and records it in current. Back presses and WeChat responses arriving over EventBus go to
 * current, which must implement OnBackLisenter and MainView for those casts. The EventBus
 * registration in onCreate is paired with the unregister in onDestroy.
 */
package com.c3.jbz.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.c3.jbz.R;
import com.c3.jbz.homepage.CoustomServiceFragment;
import com.c3.jbz.homepage.HomePageFragment;
import com.c3.jbz.homepage.MessageFragment;
import com.c3.jbz.homepage.OnBackLisenter;
import com.c3.jbz.homepage.PersonFragment;
import com.c3.jbz.homepage.ShopCartFragment;
import com.c3.jbz.view.MainView;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 底部五个标签页：首页、购物车、消息、客服、我的。页面第一次选中时创建，之后只显示/隐藏
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Prefix of each page's fragment tag. For example, the message page at index 2 is tagged
     * "tab2".
     */
    private static final String TAB_TAG = "tab";
    /**
     * The page last shown by showTab. The initial check in onCreate sets it before any back press
     * or event can use it.
     */
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // 微信的回复到达时本页可能已不在前台，所以在 onCreate 注册
        EventBus.getDefault().register(this);
        RadioGroup rgTabs = findViewById(R.id.rg_tabs);
        rgTabs.setOnCheckedChangeListener(this);
        // Checking the home button fires onCheckedChanged, so the first page is added here.
        rgTabs.check(R.id.rb_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index is the child position in the group, so the button order in the layout must
        // match the cases in newPage.
        showTab(group.indexOfChild(group.findViewById(checkedId)));
    }

    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hides all fragments the manager holds, not only the tab pages.
        for (Fragment fragment : fm.getFragments()) {
            ft.hide(fragment);
        }
        // After the activity is recreated, the manager may already hold the tagged page. It is
        // found here and shown again rather than duplicated.
        current = fm.findFragmentByTag(TAB_TAG + index);
        if (current == null) {
            current = newPage(index);
            ft.add(R.id.fl_content, current, TAB_TAG + index);
        } else {
            ft.show(current);
        }
        ft.commit();
    }

    /**
     * Any index other than 0 to 3 gives the person page.
     */
    private Fragment newPage(int index) {
        switch (index) {
            case 0:
                return new HomePageFragment();
            case 1:
                return new ShopCartFragment();
            case 2:
                return new MessageFragment();
            case 3:
                return new CoustomServiceFragment();
            default:
                return new PersonFragment();
        }
    }

    /**
     * super is not called, so the current page alone decides what back does.
     */
    @Override
    public void onBackPressed() {
        ((OnBackLisenter) current).onBackClick();
    }

    /**
     * 微信支付、分享的回复交给当前页面（发起请求的页面）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp baseResp) {
        ((MainView) current).handleWXRespEvent(baseResp);
    }

    @Override
    protected void onDestroy() {
        // Unregisters to match the register in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

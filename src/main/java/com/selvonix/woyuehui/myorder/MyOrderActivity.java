/*
 * Hosts the order screen: a toolbar with a back arrow and four tab labels, each switching a
 * fragment in the R.id.main_framlayout container. onCreate binds the views, then initTab fetches
 * any fragments the FragmentManager already holds under the tags tabWhole, tabPay, tabRoomIn and
 * tabValue, and opens tab 0. Every later switch goes through setTabSelection, which greys all
 * labels, hides each fragment that exists, then colours the chosen label and shows its fragment. A
 * fragment is created and added under its tag the first time its tab is opened. The four fragment
 * fields are the shared state: each is null until its tab is first opened or it is recovered by
 * tag.
 */
package com.selvonix.woyuehui.myorder;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.myorder.fragment.OrderNotPayFragment;
import com.selvonix.woyuehui.myorder.fragment.OrderNotRoomInFragment;
import com.selvonix.woyuehui.myorder.fragment.WaitValueFragment;
import com.selvonix.woyuehui.myorder.fragment.WholeOrderFragment;
import com.selvonix.woyuehui.utils.ActivityStackBaseManager;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.waitWhole)
    TextView waitWhole;
    @BindView(R.id.waitPay)
    TextView waitPay;
    @BindView(R.id.waitRoomIn)
    TextView waitRoomIn;
    @BindView(R.id.waitValue)
    TextView waitValue;

    private List<Fragment> orderFragments;
    private FragmentManager fragmentManager;
    /**
     * These fields hold the fragments actually placed in the container, and hideFragments and
     * setTabSelection test them for null. The locals of the same names in initTab are separate
     * objects.
     */
    private WholeOrderFragment wholeOrderFragment;
    private OrderNotPayFragment orderNotPayFragment;
    private OrderNotRoomInFragment orderNotRoomInFragment;
    private WaitValueFragment waitValueFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        // Registers this activity with the shared stack manager; onResume makes the same call
        // again.
        ActivityStackBaseManager.addActivity(this);
        toolbarCenterText.setText("我的订单");
        initTab();
    }


    private void initTab() {
        orderFragments = new ArrayList<>();

        WholeOrderFragment wholeOrderFragment = new WholeOrderFragment();
        OrderNotPayFragment orderNotPayFragment = new OrderNotPayFragment();
        OrderNotRoomInFragment orderPaiedFragment = new OrderNotRoomInFragment();
        WaitValueFragment waitValueFragment = new WaitValueFragment();

        orderFragments.add(wholeOrderFragment);
        orderFragments.add(orderNotPayFragment);
        orderFragments.add(orderPaiedFragment);
        orderFragments.add(waitValueFragment);

        fragmentManager = getSupportFragmentManager();
        // Looking up by tag lets fragments that the FragmentManager kept across a recreation be
        // reused instead of added twice. On a fresh start all four lookups return null, so tab 0
        // is created below.
        this.wholeOrderFragment = (WholeOrderFragment) fragmentManager.findFragmentByTag("tabWhole");
        this.orderNotPayFragment = (OrderNotPayFragment) fragmentManager.findFragmentByTag("tabPay");
        this.orderNotRoomInFragment = (OrderNotRoomInFragment) fragmentManager.findFragmentByTag("tabRoomIn");
        this.waitValueFragment = (WaitValueFragment) fragmentManager.findFragmentByTag("tabValue");
        // Tab 0, the whole-order tab, is selected at start, which adds its fragment to the
        // container.
        setTabSelection(0);
    }

    @OnClick({R.id.toolbarLeftImg, R.id.waitWhole, R.id.waitPay, R.id.waitRoomIn, R.id.waitValue})
    public void onViewClicked(View view) {
        // The indices 0 to 3 used here must match the cases in setTabSelection.
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.waitWhole:
                setTabSelection(0);
                break;
            case R.id.waitPay:
                setTabSelection(1);
                break;
            case R.id.waitRoomIn:
                setTabSelection(2);
                break;
            case R.id.waitValue:
                setTabSelection(3);
                break;
        }
    }


    /**
     * Any index other than 0, 1 or 2 falls to the default case, so both 3 and 7 open the waitValue
     * tab.
     */
    private void setTabSelection(int i) {
        // Order matters: all labels are reset to grey before one is highlighted. Every existing
        // fragment is hidden in the same transaction before one is shown, so only the chosen
        // fragment stays visible.
        clearSelection();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (i) {
            case 0:
                waitWhole.setTextColor(Color.argb(255, 23, 208, 144));
                // The first visit creates the fragment and adds it with its tag, so that initTab
                // can find it by tag after recreation. Later visits only show the existing
                // instance.
                if (wholeOrderFragment == null) {
                    wholeOrderFragment = new WholeOrderFragment();
                    transaction.add(R.id.main_framlayout, wholeOrderFragment, "tabWhole");
                } else
                    transaction.show(wholeOrderFragment);
                break;
            case 1:
                waitPay.setTextColor(Color.argb(255, 23, 208, 144));
                if (orderNotPayFragment == null) {
                    orderNotPayFragment = new OrderNotPayFragment();
                    transaction.add(R.id.main_framlayout, orderNotPayFragment, "tabPay");
                } else
                    transaction.show(orderNotPayFragment);
                break;
            case 2:
                waitRoomIn.setTextColor(Color.argb(255, 23, 208, 144));
                if (orderNotRoomInFragment == null) {
                    orderNotRoomInFragment = new OrderNotRoomInFragment();
                    transaction.add(R.id.main_framlayout, orderNotRoomInFragment, "tabRoomIn");
                } else
                    transaction.show(orderNotRoomInFragment);
                break;
            default:
                waitValue.setTextColor(Color.argb(255, 23, 208, 144));
                if (waitValueFragment == null) {
                    waitValueFragment = new WaitValueFragment();
                    transaction.add(R.id.main_framlayout, waitValueFragment, "tabValue");
                } else
                    transaction.show(waitValueFragment);
                break;

        }
        // The hides and the add or show take effect together when this transaction commits.
        transaction.commit();
    }


    /**
     * The null checks skip tabs that were never opened, since their fragments do not exist yet.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (wholeOrderFragment != null)
            transaction.hide(wholeOrderFragment);
        if (orderNotPayFragment != null)
            transaction.hide(orderNotPayFragment);
        if (orderNotRoomInFragment != null)
            transaction.hide(orderNotRoomInFragment);
        if (waitValueFragment != null)
            transaction.hide(waitValueFragment);

    }

    /**
     * This grey is the unselected colour; setTabSelection then gives one label the highlight
     * colour.
     */
    private void clearSelection() {
        waitWhole.setTextColor(Color.argb(255, 174, 174, 174));
        waitPay.setTextColor(Color.argb(255, 174, 174, 174));
        waitRoomIn.setTextColor(Color.argb(255, 174, 174, 174));
        waitValue.setTextColor(Color.argb(255, 174, 174, 174));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, in addition to the call in
        // onCreate.
        ActivityStackBaseManager.addActivity(this);
    }
}

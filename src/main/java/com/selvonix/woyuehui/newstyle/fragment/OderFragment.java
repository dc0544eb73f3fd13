/*
 * Hosts four order-list tabs in one frame and switches between them with hide and show
 * transactions on the child fragment manager. onCreateView inflates the layout and binds the tab
 * labels, underline views and frame. onViewCreated then recovers any child fragments already
 * attached under their class-name tags before initTab selects tab 0. Each click maps a label to an
 * index for setTabSelection, which greys every label, hides every known child, then highlights one
 * label and either shows its fragment or creates and adds it. The four fragment fields are the
 * shared state that lets later selections show a fragment rather than add it again.
 */
package com.selvonix.woyuehui.newstyle.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseFragment;
import com.selvonix.woyuehui.myorder.fragment.OrderNotPayFragment;
import com.selvonix.woyuehui.myorder.fragment.OrderNotRoomInFragment;
import com.selvonix.woyuehui.myorder.fragment.WaitValueFragment;
import com.selvonix.woyuehui.myorder.fragment.WholeOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OderFragment extends BaseFragment {
    private List<Fragment> orderFragments;
    /**
     * One field per tab. Each is null until its tab is first selected or until a tagged instance
     * is found after recreation. hideFragments and setTabSelection test these for null to choose
     * between add and show.
     */
    private WholeOrderFragment wholeOrderFragment;
    private OrderNotPayFragment orderNotPayFragment;
    private OrderNotRoomInFragment orderNotRoomInFragment;
    private WaitValueFragment waitValueFragment;

    private FragmentManager fragmentManager;
    @BindView(R.id.all_order)
    TextView all_order;
    @BindView(R.id.waitRoomIn)
    TextView waitRoomIn;
    @BindView(R.id.waitPay)
    TextView waitPay;
    @BindView(R.id.waitValue)
    TextView waitValue;
    @BindView(R.id.order_frameLayout)
    FrameLayout order_frameLayout;
    @BindView(R.id.line_all_order)
    View line_all_order;
    @BindView(R.id.line_waitRoomIn)
    View line_waitRoomIn;
    @BindView(R.id.line_waitPay)
    View line_waitPay;
    @BindView(R.id.line_waitValue)
    View line_waitValue;

    /**
     * Sets no arguments, so the fragment carries no Bundle.
     */
    public static OderFragment newInstance() {
        OderFragment odergeFragment = new OderFragment();
        return odergeFragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These lookups use the same class-name tags that setTabSelection passes to
        // transaction.add. After the fragment is recreated from saved state, the restored children
        // are therefore reused. Without the lookups, a null field would make selecting a tab add a
        // second copy on top of the restored one.
        fragmentManager = getChildFragmentManager();
        wholeOrderFragment = (WholeOrderFragment) fragmentManager.findFragmentByTag(WholeOrderFragment.class.getName());
        orderNotPayFragment = (OrderNotPayFragment) fragmentManager.findFragmentByTag(OrderNotPayFragment.class.getName());
        orderNotRoomInFragment = (OrderNotRoomInFragment) fragmentManager.findFragmentByTag(OrderNotRoomInFragment.class.getName());
        waitValueFragment = (WaitValueFragment) fragmentManager.findFragmentByTag(WaitValueFragment.class.getName());
        initTab();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so it is not attached to container here.
        // Binding happens before onViewCreated, which needs the bound labels and underlines
        // through initTab.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.order_fragment, null);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Ends by selecting tab 0, so the all-orders list is the one visible when the view first
     * appears.
     */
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


        fragmentManager = getChildFragmentManager();
        setTabSelection(0);
    }

    /**
     * The indices here must match the cases in setTabSelection: all_order is 0, waitPay is 1,
     * waitRoomIn is 2 and waitValue is 3.
     */
    @OnClick({R.id.waitPay, R.id.waitRoomIn, R.id.waitValue, R.id.all_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.waitPay:
//待支付
                setTabSelection(1);
                break;
            case R.id.waitRoomIn:
//待入住
                setTabSelection(2);
                break;
            case R.id.waitValue:
//待评价
                setTabSelection(3);
                break;
            case R.id.all_order:
                //全部订单
                setTabSelection(0);
                break;
            default:
                break;
        }
    }


    /**
     * A key of 0 selects all orders, 1 not paid and 2 awaiting check-in. 3 and any other value
     * fall to the default branch. Hiding every known child before showing or adding one keeps the
     * other tabs hidden. Example: with tab 0 showing, a first click on waitPay hides
     * wholeOrderFragment, finds orderNotPayFragment null, then creates it and adds it with its
     * class-name tag. A second click on waitPay only shows it.
     */
    private void setTabSelection(int key) {
        clearSelection();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (key) {
            case 0:

                all_order.setTextColor(getResources().getColor(R.color.text_red_color));
                line_all_order.setVisibility(View.VISIBLE);
                // Adding with the class-name tag is what lets onViewCreated find this instance
                // again after recreation.
                if (wholeOrderFragment == null) {
                    wholeOrderFragment = new WholeOrderFragment();
                    transaction.add(R.id.order_frameLayout, wholeOrderFragment, WholeOrderFragment.class.getName());

                } else {
                    transaction.show(wholeOrderFragment);

                }


                break;
            case 1:

                line_waitPay.setVisibility(View.VISIBLE);
                waitPay.setTextColor(getResources().getColor(R.color.text_red_color));
                if (orderNotPayFragment == null) {
                    orderNotPayFragment = new OrderNotPayFragment();
                    transaction.add(R.id.order_frameLayout, orderNotPayFragment, OrderNotPayFragment.class.getName());

                } else {
                    transaction.show(orderNotPayFragment);
                }

                break;
            case 2:
                waitRoomIn.setTextColor(getResources().getColor(R.color.text_red_color));
//"待入住"
                line_waitRoomIn.setVisibility(View.VISIBLE);
                if (orderNotRoomInFragment == null) {
                    orderNotRoomInFragment = new OrderNotRoomInFragment();
                    transaction.add(R.id.order_frameLayout, orderNotRoomInFragment, OrderNotRoomInFragment.class.getName());

                } else {
                    transaction.show(orderNotRoomInFragment);
                }

                break;
            default:
                waitValue.setTextColor(getResources().getColor(R.color.text_red_color));

                line_waitValue.setVisibility(View.VISIBLE);
                if (waitValueFragment == null) {
                    waitValueFragment = new WaitValueFragment();
                    transaction.add(R.id.order_frameLayout, waitValueFragment, WaitValueFragment.class.getName());

                } else {
                    transaction.show(waitValueFragment);
                }

                break;
        }
        // commit schedules the transaction rather than applying it at once, so a newly added child
        // is attached after this method returns.
        transaction.commit();
    }

    /**
     * A null field means that tab has never been added, so there is nothing to hide for it.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (wholeOrderFragment != null) {
            transaction.hide(wholeOrderFragment);
        }

        if (orderNotPayFragment != null) {
            transaction.hide(orderNotPayFragment);
        }

        if (orderNotRoomInFragment != null) {
            transaction.hide(orderNotRoomInFragment);
        }


        if (waitValueFragment != null) {
            transaction.hide(waitValueFragment);
        }
    }


    /**
     * Sets all four labels to opaque grey (RGB 174, 174, 174) and makes every underline INVISIBLE
     * rather than GONE, so the tab bar keeps its size. setTabSelection then highlights a single
     * label again.
     */
    private void clearSelection() {
        all_order.setTextColor(Color.argb(255, 174, 174, 174));
        waitPay.setTextColor(Color.argb(255, 174, 174, 174));
        waitRoomIn.setTextColor(Color.argb(255, 174, 174, 174));
        waitValue.setTextColor(Color.argb(255, 174, 174, 174));
        line_all_order.setVisibility(View.INVISIBLE);
        line_waitRoomIn.setVisibility(View.INVISIBLE);
        line_waitPay.setVisibility(View.INVISIBLE);
        line_waitValue.setVisibility(View.INVISIBLE);


    }
}

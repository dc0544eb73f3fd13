// Stand-in for YViewPager: a plain support ViewPager (the library's vertical paging is not needed under the host).
package cn.youngkaaa.yviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class YViewPager extends ViewPager {
    public YViewPager(Context context) {
        super(context);
    }

    public YViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
